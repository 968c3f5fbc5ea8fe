/*
 * Draws the image, then a circular stroke outline inset inside the view. The outline colour
 * follows the image tint when one is set.
 */
package co.tallato.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.tallato.widgets.util.Util

class CircleBorderImageView : AppCompatImageView {

    private var strokePaint: Paint = Paint()

    var strokeColor = Color.BLACK

    var strokeWidth = Util.dpToPx(2.0)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokePaint.color = currentTintedColor
        // Integer arithmetic keeps the whole stroke inside the view. For example, 100×80 with a
        // stroke of 6 gives 80/2 − 6 = 34.
        val radius = Math.min(width, height) / 2 - strokeWidth
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius.toFloat(), strokePaint)
    }

    private val currentTintedColor: Int
        get() {
            // A set tint overwrites strokeColor with its default colour, and the value persists
            // even if the tint is later removed.
            strokeColor = if (imageTintList == null) strokeColor else imageTintList?.defaultColor ?: Color.BLACK
            return strokeColor
        }

    /**
     * Assigning strokeWidth directly changes only the radius inset. This method also updates the
     * paint and redraws.
     */
    fun setBorderStrokeWidth(sizeInPx: Int) {
        strokePaint.strokeWidth = sizeInPx.toFloat()
        strokeWidth = sizeInPx
        invalidate()
    }
}
