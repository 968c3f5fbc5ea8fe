/*
 * Keeps the map camera locked on the device position while following is on, and tears that state
 * down again. The location callback zooms to each fix that is accurate enough, using the latest
 * heading from bearingListener. The lifecycle observer registered in init stops following on pause
 * and recenters on resume. Within this class every stop goes through stopFollowing. It clears the
 * follow flags, notifies followingStateChange, restores the camera, cancels the location and
 * heading requests, and animates the position layer, when present, back to the normal route width.
 */
package de.talnolor.maps.utils

import app.location2.service.DefaultLocationService
import android.content.Context
import android.hardware.SensorManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.hci.HciUtils
import app.config.ConfigStore
import app.location2.HeadingTracker
import app.location2.LocationCallback2
import app.location2.LocationFix
import app.cache.expiry.CachePolicyBuilder as LocationRequest
import app.map.component.BearingUpdateMode
import app.map.component.MapOptions
import app.map.livemap.EmptyClickListener
import app.map.overlay2.AbstractMarkerLayer
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.maps.screen.BasicMapScreen

class FollowCurrentPositionHandler(
    @JvmField val mapScreen: BasicMapScreen,
    @JvmField val context: Context,
    @JvmField val positionLayer: AbstractMarkerLayer?,
    private val recenterCamera: () -> Unit,
    @JvmField val followingStateChange: (Boolean) -> Unit
) {
    companion object {
        @JvmField
        val maxQuickWalkAccuracy = MainConfig.instance.source.getInt("QUICK_WALK_BUTTON_FLYOUT_MAX_ACCURACY", 50)
    }

    @JvmField val routeWidth = context.resources.getDimension(R.dimen.haf_map_route_width)
    @JvmField val routeWidthInFollowMode = context.resources.getDimension(R.dimen.haf_map_route_width_in_follow_mode)
    @JvmField val animationDuration = context.resources.getInteger(R.integer.haf_map_animation_duration).toLong()
    /**
     * One-shot flag: compassListener clears it after showing the dialog, so it must be set true
     * again before another warning can appear.
     */
    @JvmField var showLowCompassAccuracyWarning: Boolean = false
    private var pausedInFollowMode: Boolean = false
    /**
     * Time in ms of the first fix in the current run of inaccurate fixes; null while fixes are
     * accurate and after stopFollowing.
     */
    @JvmField var firstInaccurateFixTime: Long? = null
    @JvmField var followingPosition = false
    /**
     * Latest heading from bearingListener, 0 until the first reading arrives; applied to every
     * camera move in onFix.
     */
    private var bearing: Float = 0f

    @JvmField val bearingListener: HeadingTracker.BearingListener = object : HeadingTracker.BearingListener {
        override fun onBearing(bearing: Float, totalRotation: Float) {
            this@FollowCurrentPositionHandler.bearing = bearing
        }
    }

    @JvmField val compassListener: HeadingTracker.AccuracyListener = object : HeadingTracker.AccuracyListener {
        override fun onAccuracy(accuracy: Int) {
            // Reacts only to the three lowest sensor accuracy states; medium and high readings
            // leave the flag armed.
            if (showLowCompassAccuracyWarning && (accuracy == SensorManager.SENSOR_STATUS_NO_CONTACT
                        || accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE
                        || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW)
            ) {
                AlertDialog.Builder(context)
                    .setMessage(R.string.haf_low_compass_accuracy)
                    .setPositiveButton(R.string.haf_ok, EmptyClickListener.INSTANCE)
                    .show()
                showLowCompassAccuracyWarning = false
            }
        }
    }

    private val lifeCyclerObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Records whether following was on, so only a resume after pausing in follow mode
            // recenters the camera.
            pausedInFollowMode = followingPosition
            stopFollowing()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (pausedInFollowMode) {
                pausedInFollowMode = false
                recenterCamera()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Unregisters itself so no further lifecycle events reach this handler after the
            // screen is destroyed.
            mapScreen.lifecycle.removeObserver(this)
        }
    }

    @JvmField val locationProvider: LocationRequest = LocationRequest(object : LocationCallback2 {
        override fun onFix(locationFix: LocationFix?) {
            // Null fixes are ignored and leave the inaccuracy timer untouched.
            if (locationFix == null) {
                return
            }
            if (followingPosition) {
                // With the default limit of 50, a fix with accuracy 30 moves the camera and resets
                // the timer, while one with 80 starts or advances it.
                if (isAccurateEnough(locationFix)) {
                    firstInaccurateFixTime = null
                    mapScreen.zoomTo(MapOptions().apply {
                        points = arrayOf(locationFix.point)
                        bearing = this@FollowCurrentPositionHandler.bearing
                        enabled = true
                        zoomLevel = 20f
                        tilt = 90f
                    })
                } else {
                    // Give up once fixes have been too inaccurate for 7 s since the first inaccurate one
                    if (firstInaccurateFixTime == null) {
                        firstInaccurateFixTime = System.currentTimeMillis()
                    } else if (System.currentTimeMillis() - firstInaccurateFixTime!! >= 7000L) {
                        stopFollowing()
                        mapScreen.showHint(R.string.haf_location_not_accurate_enough_for_quick_walk)
                    }
                }
            }
        }

        override fun onError(error: LocationCallback2.LocationError?) {
            // Other errors keep following active; only a lost service connection ends it.
            if (error == LocationCallback2.LocationError.SERVICE_DISCONNECTED) {
                stopFollowing()
            }
        }

        override fun onTimeout() {}
    }).setPriority(100)

    /**
     * Inclusive: a fix exactly at the limit counts as accurate.
     */
    private fun isAccurateEnough(locationFix: LocationFix) = locationFix.accuracy <= maxQuickWalkAccuracy

    init {
        // Ties pause and resume handling to the screen's lifecycle from construction until
        // onDestroy removes the observer.
        mapScreen.lifecycle.addObserver(lifeCyclerObserver)
    }

    fun stopFollowing() {
        // The guard makes repeated calls no-ops, so onPause, onError and the inaccuracy timeout
        // can all call it without repeating callbacks, camera resets or animations.
        if (followingPosition) {
            followingPosition = false
            firstInaccurateFixTime = null
            followingStateChange.invoke(false)
            recenterCamera.invoke()
            DefaultLocationService.getLocationProvider(context).stopRequest(locationProvider)
            mapScreen.mapComponent?.setBearingUpdateMode(BearingUpdateMode.REGULAR)
            HeadingTracker.getInstance(context).removeRequest(bearingListener)
            HeadingTracker.getInstance(context).listeners.remove(compassListener)
            positionLayer?.let {
                // Shrinks the route line from the follow-mode width back to the normal width over
                // the configured duration.
                HciUtils.animateFloatValue(it, routeWidthInFollowMode, routeWidth, animationDuration)
            }
            // The marker offset is reset only when the custom marker option is on, which is the
            // default here.
            if (ConfigStore.instance.source.getBoolean("QUICK_WALK_CUSTOM_POSITION_MARKER", true)) {
                mapScreen.setPositionMarkerOffset(0, 0)
            }
        }
    }
}
