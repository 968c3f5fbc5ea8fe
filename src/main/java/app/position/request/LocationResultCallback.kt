package app.position.request

import de.talnolor.data.Location

/** Hears the device's position as a location (null when none was found) with a status code. */
interface LocationResultCallback {
    fun onLocationResult(location: Location?, status: Int)
}
