/*
 * Copies a MapCircle's values into mutable fields, builds a CircleOverlay around the component,
 * and reports as its scale a value allocated from a generator shared by every instance for the
 * circle's z-index.
 */
package app.map.marker

import app.map.LineStyle
import app.map.MapCircle
import app.map.component.ZIndexGenerator
import app.map.overlay.CircleOverlay
import app.map.overlay.MapOverlay
import app.map.signet.ScaleSource
import de.talnolor.data.GeoPoint
import de.talnolor.haconmap.component.HaconMapComponent

class CircleComponent(val mapComponent: HaconMapComponent, val circle: MapCircle) : ScaleSource {
    var center: GeoPoint? = null
    var lineWidth: Float
    var color: Int
    var strokeWidth: Float
    var radius: Float
    var style: LineStyle?
    val overlay: MapOverlay

    init {
        center = circle.center
        // lineWidth is taken from the circle's radius, not its width; strokeWidth below is the one
        // that takes the width.
        lineWidth = circle.radius.toFloat()
        color = circle.colorBg
        circle.baseLayer
        strokeWidth = circle.width.toFloat()
        // radius holds what SCALE allocates for the circle's z-index, and getScale returns it.
        radius = SCALE.allocate(circle.zIndex)
        circle.highlight
        style = circle.style
        // Created after all other fields are assigned, since it receives this component itself.
        overlay = CircleOverlay(this)
    }

    override fun getScale(): Float {
        return radius
    }

    companion object {
        /**
         * One generator in the companion, shared by all CircleComponent instances.
         */
        val SCALE = ZIndexGenerator(1005f)
    }
}
