package app.route.convert

/**
 * The mapper that each app.request2.RequestClient holds beside its request building. Nothing in
 * the app calls it yet, so it holds no members.
 */
class RequestMapper
