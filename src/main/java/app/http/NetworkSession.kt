package app.http

/**
 * HciTransport sends through a session; the app's session is the blocking HttpRequest.
 */
typealias NetworkSession = HttpRequest

typealias HttpNetworkSession = HttpRequest
