/*
 * Adds a CircleComponent to a GoogleMap when loaded and removes it on stop or overlay clear. The
 * circle's options are built from the component's stroke width, z-index, optional line style,
 * stroke color, center and radius, and the resulting Circle is stored back on the component.
 */
package app.googlemap.marker

import android.content.Context
import app.hci.HciUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

class CircleMapObject(override val component: CircleComponent) : GoogleMapObject(component) {
    
    override fun onLoaded(context: Context, map: GoogleMap) {
        val circleOptions = CircleOptions()
            .strokeWidth(component.strokeWidth)
            .zIndex(component.zIndex)
        val style = component.pattern
        component.circle =
            map.addCircle(
                circleOptions
                    .strokePattern(if (style == null) null else HciUtils.toStrokePattern(style))
                    .strokeColor(component.color)
                    .center(LatLng(component.center.latitude, component.center.longitude))
                    .radius(component.radius.toDouble())
            )
    }
    
    override fun onStop() {
        component.circle?.remove()
    }
    
    override fun clearOverlay() {
        component.circle?.remove()
    }
    
}
