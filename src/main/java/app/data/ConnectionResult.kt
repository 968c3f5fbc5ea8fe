package app.data

/**
 * The connections that a connection search found.
 */
class ConnectionResult(val list: ConnectionList) {
    /** The number of connections, counted up to the first index the list holds none for. */
    val connectionCount: Int
        get() {
            var count = 0
            try {
                while (list.getConnection(count) != null) {
                    count++
                }
            } catch (e: IndexOutOfBoundsException) {
            }
            return count
        }

    fun getConnection(index: Int): Connection? = list.getConnection(index)
}
