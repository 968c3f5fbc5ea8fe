/*
 * Draws the device position as a flat bitmap marker on the map. Each fix first goes through the
 * parent's camera handling, then creates the marker once or moves it, and turns it to the bearing
 * when one is given. The marker is removed before the parent detaches the location source.
 */
package de.talnolor.googlemap.component

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Shows the device's position with the given icon, at the given z-index, in place of the map's
 * own marker.
 */
class GoogleMapCustomLocationMarkerHelper(val icon: Bitmap, val zIndex: Int) : GoogleMapMyLocationMarkerRotationHelper() {
    var marker: Marker? = null

    override fun onLocation(location: android.location.Location) {
        super.onLocation(location)
        val map = map ?: return
        val position = LatLng(location.latitude, location.longitude)
        val shown = marker
        if (shown == null) {
            marker = map.addMarker(MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(icon))
                .anchor(0.5f, 0.5f).flat(true).zIndex(zIndex.toFloat()))
        } else {
            shown.position = position
        }
        if (location.hasBearing()) {
            // Without a bearing the marker keeps its last rotation.
            marker?.rotation = location.bearing
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        marker?.remove()
        marker = null
        super.onDestroy(owner)
    }
}
