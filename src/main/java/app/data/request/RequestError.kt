package app.data.request

/** The error that a request reports. */
typealias RequestError = app.request.RequestResult
