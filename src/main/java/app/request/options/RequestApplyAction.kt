/*
 * Wraps a fixed request in a no-argument function that runs later. The commit comes first because
 * setMode may start a search from requestHolder.value.
 */
package app.request.options

import app.connection.request.JourneyRequest
import app.request.StartLocationSetter.Mode
import de.talnolor.app.MainConfig

/** Commits [request] and, for [MainConfig.SearchTrigger.ANY_INPUT], notifies the location listener. */
class RequestApplyAction(private val owner: TripPlannerFragment, private val request: JourneyRequest) : () -> Unit {
    override fun invoke() {
        owner.requestHolder.commit(request)
        if (owner.searchTrigger === MainConfig.SearchTrigger.ANY_INPUT) {
            owner.locationListener.setMode(Mode.ANY)
        }
    }
}
