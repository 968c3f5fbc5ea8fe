/*
 * Draws an overlay drawable across the bottom fadingHeight pixels of the text view whenever the
 * text layout is taller than the view, so cut-off text fades out. The drawable comes from the
 * fadingDrawable attribute or, failing that, a top-to-bottom gradient from startColor to endColor,
 * installed in init through setOverlayDrawable. onLayout keeps its bounds on the bottom strip, and
 * the drawable-state overrides keep a stateful drawable in step with the view's state.
 */
package de.talnolor.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import de.talnolor.android.R

/**
 * A [TextView][android.widget.TextView] that shows an Overlay
 * Image at the bottom, if the text view's view port is
 * too small to show all lines of the text.
 */
class FadingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private lateinit var overlayDrawable: Drawable
    /**
     * Defaults to 0, which gives the overlay zero-height bounds, so nothing shows.
     */
    private var fadingHeight = 0
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (overlayDrawable.isStateful && overlayDrawable.setState(drawableState)) {
            invalidate()
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        overlayDrawable.jumpToCurrentState()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout: Layout = layout
        // layout.height covers every text line. Example: 300 px of text in a 200 px view draws the
        // overlay.
        if (layout.height > height) {
            overlayDrawable.draw(canvas)
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: height 200 and fadingHeight 48 give bounds from y=152 to 200.
        overlayDrawable.setBounds(0, height - fadingHeight, width, height)
    }

    fun setOverlayDrawable(drawable: Drawable) {
        unscheduleDrawable(drawable)
        // As callback, the view receives the drawable's invalidation requests; the current
        // drawable state is applied right away.
        drawable.callback = this
        if (drawable.isStateful) {
            val state = drawableState
            drawable.state = state
        }
        overlayDrawable = drawable
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FadingTextView, 0, 0)
        val drawable: Drawable
        if (a.hasValue(R.styleable.FadingTextView_fadingDrawable)) {
            // use a Drawable that has been specified in the xml
            drawable = a.getDrawable(R.styleable.FadingTextView_fadingDrawable)!!
        } else {
            // build a Drawable from a start and end color
            val startColor = a.getColor(R.styleable.FadingTextView_startColor, 0x00000000)
            // Both colors default to transparent, so without attributes the gradient draws nothing
            // visible.
            val endColor = a.getColor(R.styleable.FadingTextView_endColor, 0x00000000)
            drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor))
        }
        setOverlayDrawable(drawable)
        fadingHeight = a.getDimensionPixelSize(R.styleable.FadingTextView_fadingHeight, 0)
        a.recycle()
    }
}
