/*
 * Runs a one-off walking search from the device's current position to a given destination and
 * shows the first result on a map screen. A QuickWalkTask is run as a Runnable: it starts a
 * location lookup in the background, then blocks on its latch until a callback ends the flow,
 * whether a failed or cancelled lookup, a request error or cancel, or a search result.
 * QuickWalkController.cancel flags the held task, cancels its request and releases the latch.
 */
package app.livemap.controller

import app.ConnectionRequests
import app.config.permission.PermissionRequester
import app.data.ConnectionResult
import app.data.RequestTime
import app.map.MapViewListener
import app.data.request.RequestError
import app.data.request.connection.ConnectionRequest
import app.data.request.connection.ConnectionRequestAdapter
import app.data.request.connection.ConnectionRequestParams
import app.data.request.connection.ConnectionRequestTask
import app.position.request.LocationResultCallback
import app.util2.AppExecutors
import app.util2.CurrentLocationResolver
import de.talnolor.android.R
import de.talnolor.data.Location
import de.talnolor.maps.screen.BasicMapScreen
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

class QuickWalkController(val mapScreen: BasicMapScreen) {

    var task: QuickWalkTask? = null

    /**
     * Counting down releases a run() blocked in await, and extra count-downs do nothing once the
     * count is zero; clearing task makes a second cancel a no-op.
     */
    fun cancel() {
        task?.let {
            it.cancelled = true
            it.request?.cancel()
            it.latch.countDown()
        }
        task = null
    }

    /**
     * Resolves the current position and searches a walk from there to the destination,
     * showing the first result on the map screen.
     */
    class QuickWalkTask(
        private val destination: Location,
        private val mapScreenWeakReference: WeakReference<BasicMapScreen>
    ) : ConnectionRequestAdapter(), Runnable, LocationResultCallback {

        var request: ConnectionRequestTask? = null
        var cancelled = false
        val latch = CountDownLatch(1)

        /**
         * Every path that does not start a request counts the latch down at once; once a request
         * starts, the latch is released later by onResult, onError or onCancel.
         */
        override fun onLocationResult(location: Location?, status: Int) {
            if (location == null) {
                mapScreenWeakReference.get()?.showNotification(R.string.haf_map_notification_quick_walk_error)
                latch.countDown()
            } else if (!cancelled) {
                val context = mapScreenWeakReference.get()?.context
                if (context != null) {
                    val params = ConnectionRequestParams(location, destination, RequestTime())
                    params.requestTag = "RQ_QUICK_WALK"
                    val requestTask = ConnectionRequests.create(context, params)
                    request = requestTask
                    if (requestTask != null) {
                        // The listener is added while holding the request task's monitor and
                        // before start, so it is in place for anything the started task reports.
                        synchronized(requestTask) {
                            requestTask.listeners.add(this)
                        }
                        requestTask.start()
                    } else {
                        latch.countDown()
                    }
                } else {
                    latch.countDown()
                }
            } else {
                latch.countDown()
            }
        }

        override fun onError(error: RequestError?) {
            latch.countDown()
            mapScreenWeakReference.get()?.showNotification(R.string.haf_map_notification_quick_walk_error)
        }

        override fun onCancel() {
            latch.countDown()
        }

        override fun run() {
            // If the screen is already gone, run returns at once without waiting; otherwise await
            // blocks the thread running this task until a callback or cancel counts down.
            mapScreenWeakReference.get()?.let { screen ->
                val resolver = CurrentLocationResolver(
                    screen.requireActivity(), screen, PermissionRequester(screen.requireActivity()), this, 0
                )
                resolver.showProgress = false
                resolver.showErrors = false
                AppExecutors.background.execute(resolver)
                try {
                    latch.await()
                } catch (e: InterruptedException) {
                    request?.cancel()
                }
            }
        }

        override fun onResult(type: ConnectionRequest.ResultType?, result: ConnectionResult?) {
            val screen = mapScreenWeakReference.get()
            // Only a SEARCH result with at least one connection is shown, and nothing is shown
            // after cancel; the latch is released in every case.
            if (!cancelled && screen != null && type == ConnectionRequest.ResultType.SEARCH && result != null &&
                result.connectionCount > 0
            ) {
                screen.setSelectedLocation(null)
                val connection = result.getConnection(0)
                val mapData = screen.createLayer(connection, null as MapViewListener?)
                if (connection != null && connection.sectionCount > 0) {
                    screen.showConnectionSection(connection, connection.getSection(0), mapData, true)
                }
            }
            latch.countDown()
        }
    }
}
