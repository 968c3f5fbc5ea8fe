/*
 * Holds the paint, arc bounds, offset, reusable pixel point and screen density that
 * MyLocationOverlay.draw uses when the overlay is a HeadingOverlay. The density scales the dot and
 * arrow sizes.
 */
package app.map.overlay

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import de.talnolor.haconmap.view.MapView

class HeadingOverlay(ctx: Context, mapView: MapView) : MyLocationOverlay(ctx, mapView) {
    val density: Float
    val paint: Paint
    val arcBounds: RectF
    val offset: PointF
    var pixel: Point
    
    init {
        paint = Paint()
        arcBounds = RectF()
        offset = PointF()
        pixel = Point()
        val metrics = ctx.resources.displayMetrics
        density = metrics.density
    }
}
