/*
 * Checks and requests location access for the activity; the answer to a request reaches the
 * activity's permission result callback under the given request code.
 */
package app.config.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks the activity for the location permission when the app does not hold it yet.
 */
class PermissionRequester(val activity: Activity) {
    /**
     * True when either fine or coarse location is granted, so approximate location alone is
     * enough.
     */
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Both permissions are asked together, so the user may grant only coarse.
     */
    fun requestLocationPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), requestCode)
    }
}
