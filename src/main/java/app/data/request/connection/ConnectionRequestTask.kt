/*
 * Forwards one search of a SearchEventSource to the ConnectionRequestAdapter listeners. start
 * registers a ResultForwarder on the service and runs the search, and the forwarder turns each
 * service callback into an adapter call on a copy of listeners. Result lists are wrapped in a
 * ConnectionResult, or passed on as null when the service gives none.
 */
package app.data.request.connection

import app.connection.request.SearchEventListener
import app.connection.request.SearchEventSource
import app.data.Connection
import app.data.ConnectionList
import app.data.ConnectionResult
import app.request.RequestResult

/**
 * Runs one connection search of the given search service and hands its answer to the listeners.
 */
class ConnectionRequestTask(val service: SearchEventSource) {
    val listeners: MutableList<ConnectionRequestAdapter> = ArrayList()

    fun start() {
        // Each start adds another forwarder, so starting the same task twice makes adapters hear
        // every later event once per forwarder; the search itself runs outside the lock.
        synchronized(service) {
            service.listeners.add(ResultForwarder())
        }
        service.search()
    }

    fun cancel() {
        service.cancel()
    }

    /**
     * The copy is taken under the task's own monitor, so forwarding walks a snapshot and not the
     * live list.
     */
    private fun listenersNow(): List<ConnectionRequestAdapter> = synchronized(this) { ArrayList(listeners) }

    inner class ResultForwarder : SearchEventListener {
        override fun onEventAt(event: SearchEventListener.SearchEventType?, list: ConnectionList?) {
            // SEARCH maps to SEARCH, both refresh kinds map to REFRESH, and every other event,
            // null included, maps to SCROLL.
            val type = if (event == SearchEventListener.SearchEventType.SEARCH) ConnectionRequest.ResultType.SEARCH
            else if (event == SearchEventListener.SearchEventType.REFRESH_ALL || event == SearchEventListener.SearchEventType.REFRESH_SINGLE) ConnectionRequest.ResultType.REFRESH
            else ConnectionRequest.ResultType.SCROLL
            val result = list?.let { ConnectionResult(it) }
            listenersNow().forEach { it.onResult(type, result) }
        }

        override fun onEvent(event: SearchEventListener.SearchEventType?) {}

        override fun onSearchDone(c: Connection?, list: ConnectionList?) {}

        /**
         * The start of any event reaches the adapters as onCancel.
         */
        override fun onEventStarted(event: SearchEventListener.SearchEventType?) {
            listenersNow().forEach { it.onCancel() }
        }

        override fun onData(data: ByteArray?) {}

        override fun onError2(result: RequestResult?) {
            listenersNow().forEach { it.onError(result) }
        }

        override fun onComplete() {}

        override fun onCancel() {
            listenersNow().forEach { it.onCancel() }
        }
    }
}
