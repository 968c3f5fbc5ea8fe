/*
 * Draws a checkmark through BMWLIcons.drawCheckmarkMaterial, scaled AspectFit into a frame that
 * fills the view. The stroke width and colour come from the markWidth and markColor attributes.
 * Selecting or deselecting the view runs a 200 ms animator that moves checkLength between 0 and 50
 * and invalidates the view on every frame, so onDraw shows the partly drawn mark.
 */
package co.tallato.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import co.tallato.R
import co.tallato.stylekit.BMWLIcons

class CheckMarkView : View {

    private var anim: ValueAnimator? = null
    private var checkLength: Float = 0.toFloat()
    /**
     * Stays null until the first onSizeChanged and is then rebuilt to match the new size.
     */
    private var targetFrame: RectF? = null
    private var materialWidth: Float = 0.toFloat()
    private var materialColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        val array = context.obtainStyledAttributes(
                attrs, R.styleable.CheckMarkView, defStyle, 0)

        materialWidth = array.getDimension(
                R.styleable.CheckMarkView_markWidth, 0f)
        // If markColor is not set, the colour falls back to colorPrimary. If markWidth is not set,
        // the width is 0.
        materialColor = array.getColor(
                R.styleable.CheckMarkView_markColor, ContextCompat.getColor(context, R.color.colorPrimary))

        // The typed array must be recycled after reading, and no value can be read from it
        // afterwards.
        array.recycle()
    }

    fun setMaterialWidth(materialWidth: Float) {
        // Does not invalidate, so the new width appears only at the next redraw.
        this.materialWidth = materialWidth
    }

    fun setMaterialWidth(materialWidth: Int) = setMaterialWidth(materialWidth.toFloat())

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        targetFrame = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        BMWLIcons.drawCheckmarkMaterial(canvas, targetFrame, BMWLIcons.ResizingBehavior.AspectFit, materialColor, checkLength, materialWidth)
    }

    fun setCheckMarkColor(color: Int) {
        materialColor = color
        invalidate()
    }

    /**
     * JvmName renames the accessors so the generated setter does not clash with the
     * setCheckMarkColor function on the JVM.
     */
    var checkMarkColor: Int
        @JvmName("checkMarkColorValue") get() = materialColor
        @JvmName("checkMarkColorAssign") set(value) = setCheckMarkColor(value)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (anim != null && anim != null) {
            // Stops the previous animation so only one animator writes checkLength at a time.
            anim!!.cancel()
        }

        if (selected) {
            // The new animation always starts from the end value, 0 or 50, not from the current
            // checkLength. Reversing midway therefore jumps first.
            anim = ValueAnimator.ofFloat(0f, MAX_CHECK_LENGTH.toFloat())
            if (anim != null) {
                anim!!.addUpdateListener { animation -> checkLength = animation.animatedValue as Float; invalidate() }
            }
        } else {
            anim = ValueAnimator.ofFloat(MAX_CHECK_LENGTH.toFloat(), 0f)
            if (anim != null) {
                anim!!.addUpdateListener { animation -> checkLength = animation.animatedValue as Float; invalidate() }
            }
        }
        if (anim != null) {
            anim!!.interpolator = AccelerateDecelerateInterpolator()
        }
        if (anim != null) {
            anim!!.duration = 200
        }
        if (anim != null) {
            anim!!.start()
        }
    }

    companion object {

        private const val MAX_CHECK_LENGTH = 50
    }
}
