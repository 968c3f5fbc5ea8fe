package de.talnolor.googlemap.component

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.location2.AndroidLocationFix
import app.location2.LocationFix
import app.location2.LocationProvider
import app.location2.service.DefaultLocationService
import app.map.component.BearingUpdateMode
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource

/**
 * Feeds the map's my-location layer from the app's location provider. ACTIVE_COMPASS turns the
 * camera with the bearing of the device's position; REGULAR leaves the camera's bearing alone.
 */
open class GoogleMapMyLocationMarkerRotationHelper : DefaultLifecycleObserver {
    var map: GoogleMap? = null
    var context: Context? = null
    var locationSource: LocationSource? = null
    var rotationMode = BearingUpdateMode.REGULAR

    /** Gives the map a location source that reads the app's location provider. */
    fun registerLocationSource() {
        val context = context ?: return
        val source = ProviderLocationSource(DefaultLocationService.getLocationProvider(context), this)
        locationSource = source
        map?.setLocationSource(source)
    }

    /** Asks the provider for the position once and shows it. */
    open fun start() {
        (locationSource as? ProviderLocationSource)?.update()
    }

    open fun onRotationModeChanged(mode: BearingUpdateMode) {
        rotationMode = mode
        start()
    }

    /** Called with each position that the location source hands to the map. */
    open fun onLocation(location: android.location.Location) {
        val map = map ?: return
        if (rotationMode == BearingUpdateMode.ACTIVE_COMPASS && location.hasBearing()) {
            val camera = map.cameraPosition
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                com.google.android.gms.maps.model.CameraPosition.builder(camera).bearing(location.bearing).build()))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (locationSource as? ProviderLocationSource)?.deactivate()
        locationSource = null
        map?.setLocationSource(null)
    }

    class ProviderLocationSource(val provider: LocationProvider, val helper: GoogleMapMyLocationMarkerRotationHelper) : LocationSource {
        var listener: LocationSource.OnLocationChangedListener? = null

        override fun activate(listener: LocationSource.OnLocationChangedListener) {
            this.listener = listener
            update()
        }

        override fun deactivate() {
            listener = null
        }

        fun update() {
            provider.wrapCallback(LocationProvider.FixCallback { fix: LocationFix? ->
                if (fix is AndroidLocationFix) {
                    listener?.onLocationChanged(fix.location)
                    helper.onLocation(fix.location)
                }
            }).run()
        }
    }
}
