/*
 * Adds a CircleComponent's overlay to a MapView's overlay list on load and removes it on stop,
 * keeping the map reference only in between.
 */
package app.map.marker

import android.content.Context
import app.map.overlay.MapOverlay
import de.talnolor.haconmap.view.MapView

class CircleLayer(override val component: CircleComponent) : MapObjectAdapter(component) {

    private var map: MapView? = null

    override fun onLoaded(context: Context, map: MapView) {
        this.map = map
        map.overlayManager.overlays.add(component.overlay)
    }

    override fun onStop() {
        // If onLoaded has not run, map is null and nothing is removed.
        map?.overlayManager?.overlays?.remove(component.overlay)
        map = null
    }

    override fun getOverlay(): MapOverlay? = component.overlay

    override fun clearOverlay() {
        component.overlay.onAdd()
    }
}
