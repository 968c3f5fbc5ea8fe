/*
 * Resolves a Trip into a matched one by searching for it, offline or online, when its identity
 * does not already come from that source. load either hands the trip back at once on the main
 * thread, or starts a search through startRequest whose results go to a JourneyRequestCallback.
 * The callback stores the outcome in the controller's shared result field. When nothing matches,
 * it retries once with a derived name, and when trace is set it loads missing trip details. It
 * hands the caller's ResultCallback at most one LoadResult.
 */
package app.search.task

import android.content.Context
import app.core.common.CommonUtils
import app.data.DateTime
import app.data.Identity
import app.data.Trip
import app.data.Mover
import app.data.LoadResult
import app.core.data.listener.RequestListener2
import app.request.RequestResult
import app.request.RequestResult.ErrorCode
import app.http.DefaultTaskFactory
import app.core.util.AppUtils

class JourneyRequestController(
    val context: Context,
    val journey: Trip,
    val offline: Boolean
) {
    /**
     * Written by the callback as matches or errors arrive. The value delivered to the
     * ResultCallback is read from here, so a later error replaces an earlier match.
     */
    var result: LoadResult<Trip>? = null

    fun interface ResultCallback {
        fun onResult(result: LoadResult<Trip>)
    }

    fun isRequestNeeded(): Boolean {
        val station = journey.getIdentity()
        // Offline mode needs a request unless the identity is KERNEL, and online mode unless it is
        // HCI. A missing identity always needs one.
        return if (offline) station?.getKind() != Identity.Kind.KERNEL
        else station?.getKind() != Identity.Kind.HCI
    }

    fun load(trace: Boolean, callback: ResultCallback) {
        if (isRequestNeeded()) {
            val requestCallback = JourneyRequestCallback(trace, callback)
            val name = journey.getName()
            // A trip without a name cannot be searched, so ONLINE_MATCH_FAILED is reported, posted
            // to the main thread like the success path.
            if (name.isNullOrEmpty()) AppUtils.runOnMainThread {
                requestCallback.onError2(RequestResult(ErrorCode.ONLINE_MATCH_FAILED, null, null))
            } else startRequest(name, requestCallback)
        } else {
            AppUtils.runOnMainThread {
                val res: LoadResult<Trip> = LoadResult.success(journey)
                callback.onResult(res)
            }
        }
    }

    fun startRequest(name: String?, listener: SearchResultListener) {
        // Does nothing for an empty name. Both load and the retry path check their name before
        // calling.
        if (name.isNullOrEmpty()) return
        val params = JourneySearchParams()
        params.inputOverride = name
        val station = journey.getIdentity()
        var dep = station?.getLocation()
        var date = station?.getRoute()
        // If the identity lacks a location or route, the trip's stop list supplies them: its first
        // stop and its departure date.
        if (dep == null || date == null) {
            val lastStop = journey.getAllStops()
            if (lastStop != null) {
                dep = lastStop.getStop(0)
                date = lastStop.getDepartureDate()
            }
        }
        if (dep != null && date != null) {
            params.startLocation = dep.getLocation()
            var utc = dep.getDepartureTime()
            // A negative departure time counts as absent, so arrival is used. For example,
            // departure -1 and arrival 600 give utc 600 and noTime false. If both are negative,
            // noTime is set.
            if (utc < 0) utc = dep.getArrivalTime()
            val time: DateTime = DateTime.fromHhmm(date.getDosDays(), utc)
            params.setRequestTime(DateTime(time), false)
            params.noDate = false
            params.noTime = utc < 0
        } else {
            // Without both a place and a date, the search runs on the name alone.
            params.noDate = true
            params.noTime = true
        }
        // Offline searches use LocalSearchTask and online ones JourneyMatchTask, both fed the same
        // params.
        val task: SearchTask = if (offline) LocalSearchTask(
            context,
            params
        ) else JourneyMatchTask(context, params)
        // The listener is registered under the task's lock before execute starts it.
        synchronized(task) { task.listeners.add(listener) }
        task.execute()
    }

    inner class JourneyRequestCallback(
        val trace: Boolean,
        val callback: ResultCallback
    ) : SearchResultListener, RequestListener2 {

        var retried: Boolean = false

        var delivered: Boolean = false

        override fun onResults(journeys: List<Mover>) {
            // Only a single match counts as success. It is stored here, but delivery is left to
            // onComplete.
            if (journeys.size == 1) {
                result = LoadResult.success(journeys[0])
            } else if (journeys.isEmpty() && !retried) {
                retried = true
                val current = journey
                var searchName = current.getNumber()
                if (searchName.isNullOrEmpty()) {
                    searchName = current.getName()
                    if (searchName != null) {
                        // This keeps only the trailing digits: "ICE 123" gives "123". "123" or
                        // "ICE" gives "", and an empty name gives ONLINE_MATCH_FAILED.
                        var i = searchName.length
                        while (i > 0 && searchName[i - 1].isDigit()) i--
                        searchName = if (i > 0 && i < searchName.length) searchName.substring(i) else ""
                    } else searchName = ""
                }
                // The retry reuses this callback, so retried stays set and a second empty result
                // fails instead of looping.
                if (searchName.isNullOrEmpty()) onError2(RequestResult(ErrorCode.ONLINE_MATCH_FAILED, null, null))
                else startRequest(searchName, this)
            } else onError2(RequestResult(ErrorCode.ONLINE_MATCH_FAILED, null, null))
        }

        override fun onError2(code: RequestResult) {
            // Errors overwrite any stored match and are delivered immediately.
            result = LoadResult.error(CommonUtils.getErrorText(context, code), null)
            deliverResult()
        }

        override fun onComplete() {
            result?.data?.let {
                // With trace on and the trip not fully loaded, details are loaded with this
                // callback as listener and the method returns without delivering.
                if (trace && !it.isFullyLoaded()) {
                    it.loadDetails(DefaultTaskFactory.getInstance(context), this)
                    return
                }
            }
            deliverResult()
        }

        fun deliverResult() {
            // The delivered flag keeps the caller from seeing more than one result, even when an
            // error, completion and cancel all arrive. Nothing is sent while result is still null.
            if (delivered) return
            result?.let {
                delivered = true
                callback.onResult(it)
            }
        }

        override fun onCancel() {
            // Cancellation is reported to the caller as a CANCELLED error.
            onError2(RequestResult(ErrorCode.CANCELLED, null, null))
        }

        override fun cancel() {
            // Cancelling only delivers whatever result is already stored, if any.
            deliverResult()
        }

        override fun onRequest(code: RequestResult) {
            // Any status passed to onRequest is turned into an error result and delivered.
            onError2(code)
        }

        override fun onData(bs: ByteArray?) {}
    }
}
