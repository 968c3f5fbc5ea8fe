/*
 * Builds a route marker's PolylineOverlay lazily on load, adds it to the map, and on stop removes
 * and discards it so the next load builds a fresh one.
 */
package app.map.marker

import android.content.Context
import app.map.overlay.MapOverlay
import app.map.overlay.PolylineOverlay
import de.talnolor.haconmap.view.MapView

class LazyCircleLayer(override val component: RouteMarker) : MapObjectAdapter(component) {
    private var loadedMap: MapView? = null

    override fun onLoaded(context: Context, map: MapView) {
        loadedMap = map
        // An overlay already present is not rebuilt or added again, so repeated onLoaded calls add
        // it once.
        if (component.overlay == null) {
            // Invisible markers keep points, stroke width and line color but get border width 0
            // instead of the marker's own border values.
            component.overlay = if (component.visible) {
                PolylineOverlay(
                    component.points,
                    component.strokeWidth,
                    component.lineColor,
                    component.borderWidth,
                    component.backgroundColor
                )
            } else {
                // opaque black (0xFF000000)
                PolylineOverlay(
                    component.points,
                    component.strokeWidth,
                    component.lineColor,
                    0f,
                    -16777216
                )
            }
            // zIndex and line style are applied before the overlay is added to the map.
            component.overlay!!.zIndex = component.zIndex
            component.overlay!!.applyLineStyle(component.lineStyle)
            map.overlayManager.overlays.add(component.overlay!!)
        }
    }

    override fun onStop() {
        val markerOverlay = component.overlay
        if (markerOverlay != null) loadedMap?.overlayManager?.overlays?.remove(markerOverlay)
        // Cleared even when no map was loaded, so the next onLoaded always builds a new overlay.
        component.overlay = null
    }

    override fun getOverlay(): MapOverlay? = component.overlay

    override fun clearOverlay() {
        component.clearOverlay()
    }
}
