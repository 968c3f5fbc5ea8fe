package app.util2

/**
 * When the app last asked for a fresh position (milliseconds); screens ask again only when that
 * is long enough ago.
 */
object TimedDataLoader {
    @JvmField
    var lastRefreshMillis = 0L
}
