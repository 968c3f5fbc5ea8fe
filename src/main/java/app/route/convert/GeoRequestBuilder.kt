package app.route.convert

/**
 * The converter that app.request2.JourneyGeoRequestClient holds for its geo requests. Nothing in
 * the app calls it yet, so it holds no members.
 */
class GeoRequestBuilder
