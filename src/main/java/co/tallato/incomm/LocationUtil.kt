/*
 * Keeps one process-wide fused location session for a fragment: it checks the device location
 * settings, then requests high-accuracy updates every minute for a caller's callback.
 * startLocationUpdates stops any earlier session, rebuilds the request through init, and on a
 * settings failure either launches the system resolution dialog under the caller's request code or
 * logs that it can't be resolved. stopLocationUpdates removes the stored callback. openSettings
 * offers a dialog that opens this app's details screen. State lives in the singleton's fields, so
 * startLocationUpdates must have set the client before stopLocationUpdates runs with a non-null
 * callback.
 */
package co.tallato.incomm

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Looper
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.fragment.app.Fragment
import co.tallato.BuildConfig
import co.tallato.R
import co.tallato.widgets.util.showMaterialDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import timber.log.Timber

object LocationUtil {
    /**
     * stopLocationUpdates acts only when this is non-null; nothing here sets it back to null after
     * removal.
     */
    private var locationCallback: LocationCallback? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    /**
     * 60 * 1000 ms is one minute, and the fastest interval is the same, so updates shouldn't
     * arrive more often than once a minute.
     */
    private const val updateIntervalInMilliseconds: Long = 60 * 1000
    private const val fastestUpdateIntervalInMilliseconds: Long = 60 * 1000

    // Initialize location request and location settings request
    fun init(locationCallback: LocationCallback?) {
        this.locationCallback = locationCallback
        locationRequest = LocationRequest().apply {
            interval = updateIntervalInMilliseconds
            fastestInterval = fastestUpdateIntervalInMilliseconds
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // Wraps this same request, so the settings check tests exactly what will later be
        // requested.
        locationSettingsRequest = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
        }.build()
    }

    // Check for device location settings and start location update
    fun startLocationUpdates(
        fragment: Fragment?,
        requestCode: Int,
        locationCallback: LocationCallback?
    ) {
        // Runs first, even when the fragment turns out to be null or detached and the method
        // returns without starting a new session.
        stopLocationUpdates()
        fragment ?: return
        val activity = fragment.activity ?: return
        // Replaces the stored callback only after the fragment and activity checks pass; the stop
        // call above still used the old one.
        init(locationCallback)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        settingsClient = LocationServices.getSettingsClient(activity)
        // Listeners are tied to the activity, so they are dropped when it stops.
        settingsClient.checkLocationSettings(locationSettingsRequest)
            ?.addOnSuccessListener(activity) {
                // Uses the looper of the thread running this listener, and the stored callback
                // must be non-null or the !! throws.
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    this.locationCallback!!, Looper.myLooper()!!
                )
            }
            ?.addOnFailureListener(activity) { e ->
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            val resolvable = e as ResolvableApiException
                            // The user's choice comes back to this fragment's activity-result
                            // handling under requestCode; starting updates again from there is the
                            // caller's job.
                            fragment.startIntentSenderForResult(
                                resolvable.resolution.intentSender, requestCode, null,
                                0, 0, 0, null
                            )
                        } catch (sie: IntentSender.SendIntentException) {
                            Timber.tag("Location").i(
                                "PendingIntent unable to execute request."
                            )
                        }
                    }
                    // Only logged; nothing is shown to the user on this path.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage =
                            "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings."
                        Timber.tag("Location").e(errorMessage)
                    }
                }
            }
    }

    // Stop location Updates
    fun stopLocationUpdates() {
        if (locationCallback != null) {
            // Removal is asynchronous, so the log line after this chain runs before either
            // listener fires.
            fusedLocationClient.removeLocationUpdates(locationCallback!!)
                .addOnFailureListener { e ->
                    val errorMessage = "Location updates failed with exception " + e.localizedMessage
                    Timber.tag("Location").e(errorMessage)
                }.addOnSuccessListener {
                    val message = "Location updates Stopped Success"
                    Timber.tag("Location").e(message)
                }
            Timber.tag("Location").e("Location updates stopped")
        }
    }

    /**
     * Returns without showing anything when the fragment is null or has no context.
     */
    fun openSettings(fragment: Fragment?) {
        val context = fragment?.context ?: return
        showMaterialDialog(
            context,
            R.string.dialog_title_location_service_disabled,
            R.string.dialog_message_location_service_disabled,
            R.string.location_service_setting_dialog_positive_title,
            R.string.location_service_setting_dialog_negative_title,
            { _: MaterialDialog, _: DialogAction ->
                val intent = Intent(
                    ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + BuildConfig.APPLICATION_ID)
                )
                fragment.startActivity(intent)
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }
}
