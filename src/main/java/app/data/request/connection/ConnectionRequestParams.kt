package app.data.request.connection

import app.connection.request.JourneyRequest
import app.data.RequestTime
import de.talnolor.data.Location

/**
 * A departure search from start to target at the given time; requestTag names who asked.
 */
class ConnectionRequestParams(start: Location?, target: Location?, time: RequestTime?) :
    JourneyRequest(start, target, time, true) {
    var requestTag: String? = null
}
