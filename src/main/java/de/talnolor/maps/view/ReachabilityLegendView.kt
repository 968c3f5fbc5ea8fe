/*
 * Draws a legend for travel-time zones: a prefix label, a row of coloured cells each labelled with
 * a minute range, and a suffix label kept beside the last cell, all inside a flex layout.
 * updateLegend builds that row from maxDuration at construction and rebuilds it after every
 * setMaxDuration call. setLoading swaps a progress indicator for the header and content. onMeasure
 * sets the view's height to the summed heights of the divider, content and header, as returned by
 * measureChildHeight. That total is clamped between the minimum height and the space the parent
 * offers.
 */
package de.talnolor.maps.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.widget.TextViewCompat
import app.util2.setVisibleOrGone
import com.google.android.flexbox.FlexboxLayout
import de.talnolor.android.R
import kotlin.math.max
import kotlin.math.min

class ReachabilityLegendView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val loadingIndicator: ProgressBar?
    private val headerView: TextView?
    private val contentLayout: FlexboxLayout?
    private val divider: View?

    private val cellColors = intArrayOf(
        Color.parseColor("#FF8BFD8C"),
        Color.parseColor("#FF8DFBFB"),
        Color.parseColor("#FFFDFE8F"),
        Color.parseColor("#FFFCCE87"),
        Color.parseColor("#FFFB9F8F")
    )
    private val cellRadius = resources.getDimension(R.dimen.haf_reachability_cell_radius)
    /**
     * GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
     * bottom-left. This array therefore rounds the two left corners, giving the first cell a
     * rounded start edge. The colour array above has one entry per cell position, so cellCount
     * must not exceed its five entries.
     */
    private val topCornerRadii = floatArrayOf(cellRadius, cellRadius, 0f, 0f, 0f, 0f, cellRadius, cellRadius)
    /**
     * Rounds the two right corners for the last cell; middle cells get no radii and keep square
     * corners.
     */
    private val bottomCornerRadii = floatArrayOf(0f, 0f, cellRadius, cellRadius, cellRadius, cellRadius, 0f, 0f)

    /**
     * Upper bound in minutes of the last cell; declared before init so the first updateLegend call
     * already sees 20.
     */
    private var maxDuration = 20
    private val cellCount: Int = 5

    init {
        // Inflates with attachToRoot true, so the layout's views are children of this view before
        // the findViewById lookups; any id missing from the layout leaves its field null, which
        // the null-safe calls below tolerate.
        LayoutInflater.from(context).inflate(R.layout.haf_view_reachability_legend, this, true)
        orientation = VERTICAL
        loadingIndicator = findViewById(R.id.progress_map_reachability_loading)
        headerView = findViewById(R.id.text_map_reachability_legend_header)
        contentLayout = findViewById(R.id.text_map_reachability_legend_content)
        divider = findViewById(R.id.divider)

        updateLegend()
    }

    private fun updateLegend() {
        // Clearing first makes each call from setMaxDuration replace the row instead of appending
        // a second one.
        contentLayout?.removeAllViews()
        contentLayout?.addView(TextView(context).apply {
            setText(R.string.haf_map_reachable_minutes_prefix)
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = resources.getDimension(R.dimen.haf_tiny).toInt()
            }
            TextViewCompat.setTextAppearance(this, R.style.HaCon_Text_Flyout_Reachability_SubText)
        })
        // Integer division: the default 20 over 5 cells gives 4, labelling 0–4, 4–8, 8–12, 12–16
        // and 16–20. A value of 22 also gives 4, so the last label still ends at 20. Any value
        // below 5 gives 0–0 in every cell.
        val minutesPerCell = maxDuration / cellCount
        for (i in 0 until cellCount) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.haf_view_reachability_legend_cell, contentLayout, false) as TextView
            contentView.text = context.getString(R.string.haf_reachability_cell_text_placeholder, i * minutesPerCell, (i + 1) * minutesPerCell)
            val drawable = GradientDrawable()
            val isFirst = i == 0
            val isLast = i == cellCount - 1
            when {
                isFirst -> drawable.cornerRadii = topCornerRadii
                isLast -> drawable.cornerRadii = bottomCornerRadii
            }
            drawable.setColor(cellColors[i])
            contentView.background = drawable

            // The last cell and the suffix share one horizontal child, so the flex layout can only
            // wrap them together and the suffix never lands on a line apart from that cell.
            if (isLast) {
                contentLayout?.apply {
                    addView(LinearLayout(context).apply {
                        orientation = HORIZONTAL
                        addView(contentView)
                        addView(TextView(context).apply {
                            setText(R.string.haf_map_reachable_minutes_suffix)
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                marginStart = resources.getDimension(R.dimen.haf_tiny).toInt()
                            }
                            TextViewCompat.setTextAppearance(this, R.style.HaCon_Text_Flyout_Reachability_SubText)
                        })
                    })
                }
            } else {
                contentLayout?.addView(contentView)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the children's total height, at least the minimum height, at most the available height
        val calculatedHeight = measureChildHeight(divider, widthMeasureSpec) + measureChildHeight(contentLayout, widthMeasureSpec) +
                measureChildHeight(headerView, widthMeasureSpec)
        // An UNSPECIFIED parent imposes no limit, so only the minimum height and the children's
        // total decide. Example: children total 300 px, minimum 100, parent offers 250, giving an
        // exact height of 250.
        val availableHeight = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else View.MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(min(availableHeight, max(minimumHeight, calculatedHeight)), View.MeasureSpec.EXACTLY))
    }

    fun setLoading(isLoading: Boolean) {
        // Divider visibility is left unchanged in both states.
        loadingIndicator.setVisibleOrGone(isLoading)
        headerView.setVisibleOrGone(!isLoading)
        contentLayout.setVisibleOrGone(!isLoading)
    }

    fun setMaxDuration(duration: Int) {
        // Rebuilds every cell immediately; updateLegend shows how the duration is split across the
        // cells.
        maxDuration = duration
        updateLegend()
    }

    /**
     * Measures one child at the parent's width minus its start and end margins, keeping the
     * parent's width mode and leaving the height unbounded. It returns the measured height plus
     * the top and bottom margins, and a null view contributes 0.
     */
    private fun measureChildHeight(view: View?, parentWidthMeasureSpec: Int): Int {
        if (view == null) {
            return 0
        }
        val parentWidth = View.MeasureSpec.getSize(parentWidthMeasureSpec)
        val parentWidthMode = View.MeasureSpec.getMode(parentWidthMeasureSpec)
        val layoutParams = view.layoutParams
        val childWidth = parentWidth -
                if (layoutParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(layoutParams) else 0
        val layoutParams2 = view.layoutParams
        view.measure(View.MeasureSpec.makeMeasureSpec(
            childWidth -
                    if (layoutParams2 is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(layoutParams2) else 0,
            parentWidthMode
        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val childHeight = view.measuredHeight
        val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        return childHeight + topMargin + bottomMargin
    }
}
