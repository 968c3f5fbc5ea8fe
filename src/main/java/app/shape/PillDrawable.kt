/*
 * Draws a horizontal pill outline made of two straight edges joined by semicircular ends, each
 * with a radius of half the drawable's height, and widens the side padding whenever the size is
 * set.
 */
package app.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import kotlin.math.max

class PillDrawable(context: Context) : SignetDrawable(context) {
    override fun drawSignet(canvas: Canvas) {
        val height = rect.bottom - rect.top
        val radius = height.toFloat() / 2f
        val path = Path()
        path.moveTo(rect.left + radius, rect.top)
        path.lineTo(rect.right - radius, rect.top)
        // Each rounded end is drawn inside a square of the pill's height
        val left = rect.left
        val right = rect.right
        rect.left = right - radius * 2
        // Starting at 270 degrees (the top) and sweeping 180 degrees clockwise traces the right
        // end down to the bottom edge.
        path.arcTo(rect, 270.0f, 180.0f, false)
        rect.left = left
        path.lineTo(rect.right - radius, rect.bottom)
        rect.right = rect.left + radius * 2
        path.arcTo(rect, 90.0f, 180.0f, false)

        canvas.drawPath(path, paint)
    }

    override fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        // Each side keeps at least a third of the intrinsic height as padding, so a height of 30
        // gives at least 10.
        padding.left = max(padding.left, intrinsicHeight / 3)
        padding.right = max(padding.right, intrinsicHeight / 3)
    }
}
