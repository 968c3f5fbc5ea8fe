package de.talnolor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.max
import kotlin.math.min

/**
 * A [ViewPager] that dynamically adjust its height to the currently
 * set view set by [setCurrentView].
 */
class DynamicHeightViewPager : ViewPager {
    /**
     * Sets the [View] that is used to adjust the size of the
     * pager during [measuring][onMeasure]. The provided view
     * must be a child of one of the shown pages. If set to null,
     * the pager behaves completely like an ordinary ViewPager.
     *
     * @param currentView The current view shown in the pager
     */
    var currentView: View? = null
        set(currentView) {
            // Reassigning the same view skips a needless layout pass.
            if (field == currentView) return
            field = currentView
            requestLayout()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Only currentView is measured. Example: exact width 1080 with 16 + 16 padding gives the child
     * 1048. A child 600 high with 20 vertical padding yields 620, capped at the spec size.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a current view, the pager sizes itself as a plain ViewPager.
        if (currentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val view = currentView!!
        val parentHorizontalPadding = paddingStart + paddingEnd
        val parentVerticalPadding = paddingBottom + paddingTop
        // The parent's modes are kept, and only the sizes are reduced by padding. The pager
        // therefore honours the same kind of constraint its parent imposed.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // adjust width measurement based on the width padding of the parent
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                max(MeasureSpec.getSize(widthMeasureSpec) - parentHorizontalPadding, 0),
                widthMode)

        // adjust height measurement based on the height padding of the parent
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                max(MeasureSpec.getSize(heightMeasureSpec) - parentVerticalPadding, 0),
                heightMode)

        // measure the current view with the adjusted measurements
        view.measure(childWidthMeasureSpec, childHeightMeasureSpec)

        // calculate our width based on the clamped measured size and the padding of the parent
        val adjustedWidth = min(MeasureSpec.getSize(widthMeasureSpec),
                view.measuredWidth + parentHorizontalPadding)

        // calculate our height based on the clamped measured size and the padding of the parent
        val adjustedHeight = if (heightMode == MeasureSpec.UNSPECIFIED)
                view.measuredHeight + parentVerticalPadding
                else min(MeasureSpec.getSize(heightMeasureSpec),
                view.measuredHeight + parentVerticalPadding)

        // call super with the adjusted width and height values
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(adjustedWidth, widthMode),
                MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.EXACTLY))
    }
}
