package app.data.request.connection

/**
 * A connection search as ConnectionRequestTask runs it; ResultType tells which kind of answer a
 * listener hears.
 */
object ConnectionRequest {
    enum class ResultType {
        SEARCH, REFRESH, SCROLL
    }
}
