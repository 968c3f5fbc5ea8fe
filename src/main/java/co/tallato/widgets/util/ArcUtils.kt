package co.tallato.widgets.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

/**
 * Draws arcs given by their centre and radius rather than by a bounding rectangle.
 */
object ArcUtils {

    /**
     * Draws the arc of the circle around [center] with [radius], from [startAngle] over
     * [sweepAngle] degrees (clockwise, 0 at three o'clock), with [paint].
     */
    @JvmStatic
    fun drawArc(canvas: Canvas, center: PointF, radius: Float, startAngle: Int, sweepAngle: Int, paint: Paint) {
        val oval = RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius)
        canvas.drawArc(oval, startAngle.toFloat(), sweepAngle.toFloat(), false, paint)
    }
}
