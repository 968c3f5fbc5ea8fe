/*
 * Draws a row of dots that follows an attached ViewPager or RecyclerView, with the current item's
 * dot in the centre and dots shrinking toward both edges. Pager or scroll callbacks update
 * intermediateSelectedItemPosition and offsetPercent, then invalidate. onDraw turns each item
 * index into an x offset from the view centre, and that offset alone picks the dot's radius and
 * paint. Each attach method detaches the other source, so at most one is attached at a time.
 */
package co.tallato.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.tallato.R
import kotlin.math.abs

class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val interpolator = DecelerateInterpolator()
    private var dotCount = DEFAULT_DOT_COUNT
    private var fadingDotCount = DEFAULT_FADING_DOT_COUNT
    /**
     * The radii and the separation are whole pixels because dpToPx truncates, so at 160 dpi the
     * 5.5 dp selected radius becomes 5 px.
     */
    private var selectedDotRadiusPx = DEFAULT_SELECTED_DOT_RADIUS_DP.dpToPx(resources)
    private var dotRadiusPx = DEFAULT_DOT_RADIUS_DP.toFloat().dpToPx(resources)
    private var dotSeparationDistancePx = DEFAULT_DOT_SEPARATION_DISTANCE_DP.toFloat().dpToPx(resources)
    private var dotColor = ContextCompat.getColor(context, R.color.gray_theme_label)
    private var selectedDotColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val selectedDotPaint = Paint()
    private val dotPaint = Paint()
    private var viewPager: ViewPager? = null
    private var recyclerView: RecyclerView? = null
    private var selectedItemPosition: Int = 0
    private var intermediateSelectedItemPosition: Int = 0
    /**
     * Fraction of one dot step added to every dot's x offset, which slides the row between two
     * positions during a scroll.
     */
    private var offsetPercent: Float = 0.0f
    private lateinit var internalRecyclerScrollListener: InternalRecyclerScrollListener
    /**
     * Last position sent to listener; starting at -1 makes the first scroll report whatever
     * position it finds.
     */
    private var position = -1

    var listener: OnFocusChangedListener? = null
    private var supportRtl: Boolean = false

    /**
     * XML attributes override the defaults above, and the paints are set up afterwards so they use
     * the colours read from XML.
     */
    init {
        attrs?.let { attributeSet ->
            val typed = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.IndefinitePagerIndicator,
                0,
                0
            )

            dotCount = typed.getInteger(R.styleable.IndefinitePagerIndicator_ipi_dotCount, dotCount)
            fadingDotCount = typed.getInt(R.styleable.IndefinitePagerIndicator_ipi_fadingDotCount, fadingDotCount)
            dotRadiusPx = typed.getDimensionPixelSize(R.styleable.IndefinitePagerIndicator_ipi_dotRadius, dotRadiusPx)
            selectedDotRadiusPx = typed.getDimensionPixelSize(R.styleable.IndefinitePagerIndicator_ipi_selectedDotRadius, selectedDotRadiusPx)
            dotColor = typed.getColor(R.styleable.IndefinitePagerIndicator_ipi_dotColor, dotColor)
            selectedDotColor = typed.getColor(R.styleable.IndefinitePagerIndicator_ipi_selectedDotColor, selectedDotColor)
            dotSeparationDistancePx = typed.getDimensionPixelSize(R.styleable.IndefinitePagerIndicator_ipi_dotSeparation, dotSeparationDistancePx)
            supportRtl = typed.getBoolean(R.styleable.IndefinitePagerIndicator_ipi_isRtlSupported, false)
        }

        selectedDotPaint.apply {
            style = Paint.Style.FILL
            color = selectedDotColor
            isAntiAlias = true
        }

        dotPaint.apply {
            style = Paint.Style.FILL
            color = dotColor
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemCount = pagerItemCount
        for (i in 0 until itemCount) {
            val xCoordinate = getDotXCoordinate(i)
            canvas.drawCircle(
                width / 2 + xCoordinate,
                getDotYCoordinate().toFloat(),
                getRadius(xCoordinate),
                getPaint(xCoordinate)
            )
        }
    }

    /**
     * Ignores the measure specs: the width fits dotCount dots plus fadingDotCount dots on each
     * side, and the height fits one selected dot.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(calculatedWidth, selectedDotRadiusPx * 2)
    }

    /**
     * The offset from the view centre is measured in steps of one dot diameter plus separation.
     * With 18 px steps, dot 3 with item 1 centred and offsetPercent -0.5 is at 18*2 + 18*(-0.5) =
     * 27 px.
     */
    private fun getDotXCoordinate(pagerPosition: Int): Float {
        val dotOffset = pagerPosition - intermediateSelectedItemPosition
        return (dotSeparationDistancePx + dotRadiusPx * 2) * dotOffset + (dotSeparationDistancePx + dotRadiusPx * 2) * offsetPercent
    }

    private fun getDotYCoordinate(): Int {
        return selectedDotRadiusPx
    }

    /**
     * Picks the radius from distance to the centre: within half a step the dot is the selected
     * one, up to dotCount/2 steps it keeps the normal radius, and beyond that it shrinks along the
     * interpolator toward zero near the view edge.
     */
    private fun getRadius(xCoordinate: Float): Float {
        val absoluteXCoordinate = abs(xCoordinate)
        val dotWidthDiv2Min = (dotSeparationDistancePx + dotRadiusPx * 2) / 2
        val dotWidthDiv2Max = ((dotSeparationDistancePx + dotRadiusPx * 2) * (dotCount / 2f))
        // We add 0.01f to make sure the item is fully fades out
        val progress = (absoluteXCoordinate - dotWidthDiv2Max) / (calculatedWidth / 2.01f - dotWidthDiv2Max)
        // With 18 px steps, 5 dots and 1 fading dot the width is 116 px. Then |x| below 9 gives
        // the selected radius and 9 to 45 gives the normal one. At |x| = 54, progress is (54 - 45)
        // / (57.7 - 45) ≈ 0.71, so the radius is the interpolated value at 0.29 times dotRadiusPx.
        return when {
            absoluteXCoordinate < dotWidthDiv2Min -> selectedDotRadiusPx.toFloat()
            absoluteXCoordinate > dotWidthDiv2Max -> interpolator.getInterpolation(1 - progress) * dotRadiusPx
            else -> dotRadiusPx.toFloat()
        }
    }

    /**
     * Uses the same half-step threshold as getRadius, so only the dot drawn at the selected radius
     * gets the selected colour.
     */
    private fun getPaint(xCoordinate: Float): Paint {
        val absoluteXCoordinate = abs(xCoordinate)
        val dotWidthDiv2 = (dotSeparationDistancePx + dotRadiusPx * 2) / 2
        return if (absoluteXCoordinate < dotWidthDiv2) {
            selectedDotPaint
        } else {
            dotPaint
        }
    }

    private val calculatedWidth: Int
        get() = (fadingDotCount * 2 + dotCount - 1) * (dotSeparationDistancePx + dotRadiusPx * 2) + dotRadiusPx * 2

    /**
     * Detaches any ViewPager and any previous RecyclerView, then makes a fresh listener. The ?.
     * call does not read the lateinit listener when no RecyclerView was attached.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = null

        this.recyclerView?.removeOnScrollListener(internalRecyclerScrollListener)
        this.recyclerView = recyclerView
        internalRecyclerScrollListener = InternalRecyclerScrollListener()
        this.recyclerView?.addOnScrollListener(internalRecyclerScrollListener)
    }

    fun attachToViewPager(viewPager: ViewPager?) {
        recyclerView?.removeOnScrollListener(internalRecyclerScrollListener)
        recyclerView = null

        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        viewPager?.addOnPageChangeListener(this)
        // A null viewPager detaches the indicator and selects the first position.
        selectedItemPosition = viewPager?.currentItem ?: 0
    }

    /**
     * Reads the count from whichever source is attached, or 0 when none is, so nothing is drawn.
     * An attached source must already have an adapter, or the !! throws.
     */
    private val pagerItemCount: Int
        get() =
            if (recyclerView != null) {
                recyclerView!!.adapter!!.itemCount
            } else if (viewPager != null) {
                viewPager!!.adapter!!.count
            } else {
                0
            }

    /**
     * In left-to-right mode the offset is negated, so the row slides left as the next page comes
     * in. With supportRtl set in an RTL layout, the position is mirrored and the offset stays
     * positive.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if(supportRtl && isRtl()){
            intermediateSelectedItemPosition = getRTLPosition(position)
            offsetPercent = 1 * positionOffset
        } else {
            intermediateSelectedItemPosition = position
            offsetPercent = -1 * positionOffset
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        intermediateSelectedItemPosition = selectedItemPosition
        selectedItemPosition = if (supportRtl && isRtl())
            getRTLPosition(position) else position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun isRtl(): Boolean{
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
    }

    /**
     * Mirrors an index: with 5 items, 0 maps to 4 and 4 maps to 0.
     */
    private fun getRTLPosition(position : Int) : Int {
       return pagerItemCount-position-1
    }

    inner class InternalRecyclerScrollListener: RecyclerView.OnScrollListener(){

        private var previousMostVisibleChild: View? = null

        /**
         * Centres the row on the most visible child and uses its left edge as the offset, so a
         * 1080 px child at left -270 gives -0.25. The selection moves only when the child at the
         * scroll's leading edge differs from the previous most visible child, and listener hears
         * about each change once.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val mostVisibleChild = getMostVisibleChild()
            mostVisibleChild?.let { child ->
                setIntermediateSelectedItemPosition(child)
                offsetPercent = child.left.toFloat() / child.measuredWidth
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val shownChildIndex = if (dx >= 0)
                layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()

            if (previousMostVisibleChild != layoutManager.findViewByPosition(shownChildIndex)) {
                selectedItemPosition = intermediateSelectedItemPosition
            }

            if (position != selectedItemPosition) {
                position = selectedItemPosition
                listener?.onFocusChanged(position)
            }

            previousMostVisibleChild = mostVisibleChild
            invalidate()
        }

        private fun getMostVisibleChild(): View? {
            var mostVisibleChild: View? = null
            var maxVisiblePercent = 0f
            // Walks the children from last to first and keeps ties with >=, so among equally
            // visible children the lowest index wins. Null is returned only when there are no
            // children.
            for (i in recyclerView?.layoutManager?.childCount!! - 1 downTo 0 ) {
                val child = recyclerView?.layoutManager?.getChildAt(i)
                child?.let {
                    val visiblePercent = calculatePercentVisible(child)
                    if (visiblePercent >= maxVisiblePercent) {
                        maxVisiblePercent = visiblePercent
                        mostVisibleChild = child
                    }
                }
            }
            return mostVisibleChild
        }

        /**
         * Measures horizontal visibility only. A child inside both edges counts as 1, and a child
         * cut on the right counts its shown part. A child cut on the left counts right/width, so
         * right 810 of width 1080 gives 0.75.
         */
        private fun calculatePercentVisible(child: View): Float {
            val childLeft = child.left
            val childRight = child.right
            val childWidth = child.width
            if (childLeft >= 0) {
                // left side is in the RecyclerView
                return if (childRight <= recyclerView!!.width) {
                    // the whole view is visible
                    1f
                } else {
                    // we can only see the left portion
                    (recyclerView!!.width - childLeft) / childWidth.toFloat()
                }
            }
            return childRight / childWidth.toFloat()
        }

        private fun setIntermediateSelectedItemPosition(mostVisibleChild: View) {
            val holder = recyclerView?.findContainingViewHolder(mostVisibleChild)
            val adapterPosition = holder?.adapterPosition
            // Mirrors the position whenever the layout is RTL, without checking supportRtl. The
            // child must belong to this RecyclerView, or the !! throws.
            intermediateSelectedItemPosition = if (isRtl()) {
                getRTLPosition(adapterPosition!!)
            } else {
                adapterPosition!!
            }
        }
    }

    interface OnFocusChangedListener {
        fun onFocusChanged(position: Int)
    }

    companion object {
        /**
         * Scales by densityDpi over the 160 dpi baseline and truncates, so 5.5 dp at 480 dpi gives
         * 16 px.
         */
        private fun Float.dpToPx(resources: Resources) = (this * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        private const val DEFAULT_DOT_COUNT = 5
        private const val DEFAULT_FADING_DOT_COUNT = 1
        private const val DEFAULT_DOT_RADIUS_DP = 4
        private const val DEFAULT_SELECTED_DOT_RADIUS_DP = 5.5f
        private const val DEFAULT_DOT_SEPARATION_DISTANCE_DP = 10
    }
}
