package app.map.marker

import android.content.Context
import app.map.overlay.MapOverlay
import de.talnolor.haconmap.view.MapView

class CircleLayer(override val component: CircleComponent) : MapObjectAdapter(component) {

    override fun onLoaded(context: Context, map: MapView) {
        // The overlay is created once with the component, so each add hands this same instance to
        // the map.
        map.overlayManager.overlays.add(component.overlay)
    }

    override fun onStop() {
        component.overlay.onAdd()
    }

    override fun getOverlay(): MapOverlay? = component.overlay

    override fun clearOverlay() {
        component.overlay.onAdd()
    }
}
