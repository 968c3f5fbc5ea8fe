package co.tallato.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import co.tallato.R
import co.tallato.widgets.util.ArcUtils
import co.tallato.widgets.util.Util

/**
 * FrameLayout that draws a spinning gradient ring behind its children and listens to its own
 * animator.
 */
class ProgressViewLayout : FrameLayout, ValueAnimator.AnimatorUpdateListener {

    // Paint used for drawing the arc
    private var progressPaint: Paint

    // Center of the view
    private val center: PointF = PointF()

    // Gradient used for the arc
    private var shader: Shader? = null

    // Start angle of the arc in degrees, driven by the animator
    private var startAngle: Int = 0

    /**
     * Always a full circle, so the ring is closed and only its rotation changes.
     */
    private val sweepAngle: Int = 360

    // Radius of the view, minus the stroke width
    private var radius: Float = 0.toFloat()

    // Adjustable color for the progress arc
    var strokeColor: Int = Color.BLACK

    // Adjustable color for the trail arc
    var trailColor: Int = 0

    // Adjustable width for the arcs
    var  strokeWidth: Int = Util.dpToPx(2.0).toInt()

    // Animator driving the endless spin
    private var arcAnimator: ValueAnimator? = null

    // Rotation matrix applied to the gradient
    private var rotationMatrix: Matrix? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        progressPaint = Paint()
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ProgressViewLayout, 0, 0)
        // Index 0 is the base color, index 1 the trail color
        strokeColor = typedArray.getColor(R.styleable.ProgressViewLayout_pvl_baseColor, strokeColor)
        trailColor = typedArray.getColor(R.styleable.ProgressViewLayout_pvl_trailColor, trailColor)

        progressPaint.flags = Paint.ANTI_ALIAS_FLAG
        progressPaint.color = strokeColor
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth.toFloat()
        arcAnimator = ValueAnimator.ofInt(0, 360)
        arcAnimator?.let { it.duration = 1000L}
        arcAnimator?.interpolator = LinearInterpolator()
        // One turn per second, linear so the speed stays even, repeated until cancelled.
        arcAnimator?.repeatCount = ValueAnimator.INFINITE
        arcAnimator?.addUpdateListener(this)
        rotationMatrix = Matrix()

        // The TypedArray goes back to the pool here, so it must not be read after this line.
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Calculate the center of the progress dial for drawing
        center.x = w / 2f
        center.y = h / 2f

        // Calculate the radius, minus the stroke width
        radius = Math.min(w, h) / 2f - strokeWidth

        // Prepare the progress meter shader and local transform Matrix
        rotationMatrix = Matrix().apply {
            // rotate so the first color stop is pointed straight up
            postRotate(270f, center.x, center.y)
        }
        shader = progressGradient()
        progressPaint.shader = shader
    }

    /** The sweep from the trail colour to the stroke colour, its first stop pointed straight up. */
    private fun progressGradient() = SweepGradient(
            center.x, center.y,
            intArrayOf(trailColor, strokeColor, strokeColor),
            null).apply { setLocalMatrix(rotationMatrix) }

    override fun dispatchDraw(canvas: Canvas) {
        // The ring is drawn before the children, so the children appear on top of it.
        ArcUtils.drawArc(canvas, center, radius, startAngle, sweepAngle, progressPaint)
        super.dispatchDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animator runs only while attached, so a detached view is not invalidated every
        // frame.
        arcAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        arcAnimator?.cancel()
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        startAngle = valueAnimator.animatedValue as Int
        shader?.let {
            // setRotate replaces the whole matrix rather than adding to it, so the gradient sits
            // at exactly startAngle each frame.
            rotationMatrix?.setRotate(startAngle.toFloat(), center.x, center.y)
            it.setLocalMatrix(rotationMatrix)
        }
        invalidate()
    }

    /**
     * The new colors are applied to the gradient now and kept for the one onSizeChanged builds.
     */
    fun setProgressColor(color: Int, colorEnd: Int) {
        this.trailColor = colorEnd
        this.strokeColor = color
        shader = progressGradient()
        progressPaint.shader = shader
        invalidate()
        requestLayout()
    }

}
