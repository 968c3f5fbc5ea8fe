/*
 * Holds the drawable state of one map circle, copied from a MapCircle when constructed, along with
 * the Google Maps Circle once one is added. Its z-index comes from the companion's shared
 * ZIndexGenerator, created with 1005f. The same value is also reported as the scale.
 */
package app.googlemap.marker

import app.map.LineStyle
import app.map.MapCircle
import app.map.component.MapComponent
import app.map.component.ZIndexGenerator
import app.map.signet.ScaleSource
import com.google.android.gms.maps.model.Circle
import de.talnolor.data.GeoPoint

class CircleComponent(val mapComponent: MapComponent, val circleData: MapCircle) :
    ScaleSource {
    var center: GeoPoint
    var radius: Float
    var color: Int
    private val fillColor: Int
    var strokeWidth: Float
    var pattern: LineStyle?
    var circle: Circle? = null
    var zIndex = 0f
    private val highlight: Boolean
    
    init {
        center = circleData.center
        radius = circleData.radius
        color = circleData.colorBg
        fillColor = circleData.baseLayer
        strokeWidth = circleData.width
        // The source's z-index is passed through the shared generator, so the stored value is
        // whatever allocate returns.
        zIndex = Z_INDEX_GENERATOR.allocate(circleData.zIndex)
        highlight = circleData.highlight
        pattern = circleData.style
    }
    
    override fun getScale(): Float {
        return zIndex
    }
    
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CircleComponent) return false
        // Only the map component and source data are compared, so changing center, radius or other
        // mutable fields leaves equality and hashCode unchanged.
        return mapComponent == o.mapComponent && circleData == o.circleData
    }
    
    override fun hashCode(): Int {
        return 31 * mapComponent.hashCode() + circleData.hashCode()
    }
    
    override fun toString(): String {
        return "GoogleMapCircleComponent(mapComponent=$mapComponent, circle=$circleData)"
    }
    
    companion object {
        @JvmField
        val Z_INDEX_GENERATOR = ZIndexGenerator(1005f)
    }
}
