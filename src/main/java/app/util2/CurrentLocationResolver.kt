package app.util2

import android.app.Activity
import android.widget.Toast
import app.config.permission.PermissionRequester
import app.location2.LocationFix
import app.location2.LocationProvider
import app.location2.service.DefaultLocationService
import app.position.request.LocationResultCallback
import de.talnolor.android.R
import de.talnolor.data.Location

/**
 * Finds the device's position and hands it to the callback as a location of type 98 (the current
 * position), or null when there is none or the location permission is missing; the permission is
 * asked for then. showErrors tells the user when no position was found.
 */
class CurrentLocationResolver(
    val activity: Activity,
    val host: Any?,
    val permissions: PermissionRequester,
    val callback: LocationResultCallback,
    val requestCode: Int
) : Runnable {
    var showProgress = true
    var showErrors = true

    override fun run() {
        if (!permissions.hasLocationPermission()) {
            activity.runOnUiThread { permissions.requestLocationPermission(requestCode) }
            callback.onLocationResult(null, requestCode)
            return
        }
        DefaultLocationService.getLocationProvider(activity).wrapCallback(LocationProvider.FixCallback { fix: LocationFix? ->
            val location = fix?.point?.let { point ->
                Location(activity.getString(R.string.haf_current_position), point.longitudeE6, point.latitudeE6).also {
                    it.setType(98)
                    it.setWasCurrentPosition(true)
                }
            }
            if (location == null && showErrors) {
                activity.runOnUiThread {
                    Toast.makeText(activity, R.string.haf_error_current_position_show_settings, Toast.LENGTH_LONG).show()
                }
            }
            callback.onLocationResult(location, requestCode)
        }).run()
    }
}
