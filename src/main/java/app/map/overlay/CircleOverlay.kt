/*
 * Draws a CircleComponent on the custom MapView canvas as a stroked circle. At each draw the
 * Mercator projection converts the geographic center to pixels and the radius from meters. Paint
 * settings and z-index are fixed when the overlay is constructed.
 */
package app.map.overlay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import app.hci.HciUtils
import app.map.gesture.MercatorProjection
import app.map.marker.CircleComponent
import de.talnolor.haconmap.view.MapView

class CircleOverlay(val circle: CircleComponent) : MapOverlay() {
    private val paint: Paint
    private val point = Point()
    
    init {
        paint = Paint()
        paint.strokeWidth = circle.strokeWidth
        paint.color = circle.color
        paint.style = Paint.Style.STROKE
        // A null style sets no path effect, so the stroke is solid.
        paint.pathEffect = circle.circle.style?.let { HciUtils.toDashPathEffect(it) }
        zIndex = circle.getScale()
    }
    
    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        // Nothing is drawn in the shadow pass.
        if (shadow) return
        val projection = mapView.projection as MercatorProjection
        val pixel = projection.geoToPoint(circle.center, point)
        val radius = projection.metersToPixels(circle.radius)
        canvas.drawCircle(pixel.x.toFloat(), pixel.y.toFloat(), radius, paint)
    }
    
}
