/*
 * Lays out view holders from an adapter in four stacked sections, each under its own header, and
 * animates between two modes. In the normal stack, items overlap at a fixed gap. In selected mode,
 * the chosen item and every item before it pack to the top, and the remaining items move below the
 * view. ViewDataObserver receives the adapter's change notifications through
 * AdapterDataObservable, then resizes, rebinds and re-stacks the sections. Clicks switch modes
 * through resetStack and setSelectedItem, and onMeasure sizes the layout for the mode that
 * isSelectedFlag records. Item positions depend on measured heights, so most entry points wait for
 * a layout pass through postResetStack.
 */
package co.tallato.widgets.stackview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.database.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import co.tallato.R
import co.tallato.widgets.stackview.interpolators.SpringInterpolator
import co.tallato.widgets.util.AnimationUtil
import co.tallato.widgets.util.Util

import java.util.LinkedList

import timber.log.Timber

class StackViewLayout(context: Context) : RelativeLayout(context) {

    /*view holders of each stack section*/
    internal val firstItems = LinkedList<ViewHolder>()
    /**
     * Like firstItems, each list holds its section's holders in adapter order; index i is bound to
     * adapter position i, and the last entry is the one drawn fully uncovered in the normal stack.
     */
    internal val secondItems = LinkedList<ViewHolder>()
    internal val thirdItems = LinkedList<ViewHolder>()
    internal val fourthItems = LinkedList<ViewHolder>()
    /**
     * Nothing shown here sets this to false, so setSelectedItem runs the selection animation
     * whenever it is called.
     */
    private var multiSelectEnabled: Boolean = true
    /**
     * Set by doMultiSelectAnimation to FIRST..FOURTH for the section holding the chosen view; it
     * keeps its last value after the stack is reset.
     */
    var selectedSection = 0
        private set
    /**
     * Index of the selected view inside its own section list, not across all sections;
     * getSelectedItemIndex exposes it only while isSelectedFlag is true.
     */
    private var selectedItemIndex = 0
    /**
     * True once a selection has been reported to the observers and not yet undone; it makes
     * multiSelectAnimationFinished report each selection once and makes resetStack's end report
     * the matching unselect.
     */
    private var selectedStateFlag: Boolean = false
    /**
     * A no-op observer until setAdapter or setSelectionObserver replaces it, so callbacks can be
     * invoked without null checks.
     */
    private var stackSelectionObserver: StackSelectionObserver = object : StackSelectionObserver {
        override fun onStackItemUnSelected(sectionType: Int, position: Int) {}

        override fun onStackItemSelected(sectionType: Int, position: Int) {}
    }
    /**
     * Never replaced here, so onMultiAnimationEnded has no effect beyond the call.
     */
    private val multiSelectCallback: MultiSelectCallback = object : MultiSelectCallback {
        override fun onMultiAnimationEnded(section: Int, index: Int, absoluteIndex: Int, singleItem: Boolean) {}
    }
    /**
     * The view most recently passed to doMultiSelectAnimation; refreshStack and
     * setSupplementaryViewLayout reselect it to rebuild selected mode after a dimension change.
     */
    private var selectedItemView: View? = null
    private val clickListener = ViewClickListener()
    private val observer = ViewDataObserver()
    /**
     * Elevation the selected view had when it was chosen; restoreSelectedItemElevation writes it
     * back as card elevation when the stack is reset.
     */
    private var selectedItemElevation: Float = 0.toFloat()
    private var adapter: ObservableBaseStackAdapter<ViewHolder>? = null


    /*animations for views*/
    private var selectedAnimators: AnimatorSet? = null
    private var stackAnimators: AnimatorSet? = null
    /**
     * Runs the whole selection sequence; kept in a field so cancelAnimations can stop it when a
     * reset or another selection starts.
     */
    private var choreographer: AnimatorSet? = null


    /*flags for animations*/
    private var isSelectedFlag: Boolean = false

    /*configuration variables*/
    private var MINIMUM_SCALE_FACTOR = 0.975f
    private var MINIMUM_SCALE_FACTOR_FOCUSED = 0.975f
    /**
     * Vertical offset between consecutive items in the normal stack, and the amount each item in a
     * section adds to its height in onMeasure.
     */
    private val stackGapNormalPx = STACK_GAP_NORMAL
    /**
     * Vertical offset between the items packed at the top in selected mode; setStackGapSelectedPx
     * changes it without re-running any animation.
     */
    private var stackGapSelectedPx = STACK_GAP_SELECTED
    private var showFirstHeader = true
    private val showSecondHeader = true
    private var disableFirstSectionAnimation: Boolean = false

    /*configurable ui views*/
    private lateinit var firstHeader: TextView
    private lateinit var supplementaryView: View
    private lateinit var secondHeader: TextView
    private lateinit var thirdHeader: TextView
    private lateinit var fourthHeader: TextView
    private val showThirdHeader = true
    private val showFourthHeader = true

    /**
     * Created at construction and dropped in onDetachedFromWindow.
     */
    private var viewCache: ViewCache? = null


    /**
     * Child order is fixed here: third header at index 0, then the first, second and fourth
     * headers, then the supplementary view at index 4. expandViewList and
     * setSupplementaryViewLayout rely on these indices.
     */
    init {
        val inflater = LayoutInflater.from(context)
        isSelectedFlag = false
        selectedStateFlag = false
        firstHeader = inflater.inflate(R.layout.section_header, this, false) as TextView
        secondHeader = inflater.inflate(R.layout.section_header, this, false) as TextView
        thirdHeader = inflater.inflate(R.layout.section_header, this, false) as TextView
        fourthHeader = inflater.inflate(R.layout.section_header, this, false) as TextView

        addView(thirdHeader)
        addView(firstHeader)
        addView(secondHeader)
        addView(fourthHeader)
        supplementaryView = inflater.inflate(R.layout.default_focused_action_layout, this, false)
        // The supplementary view starts transparent; resetStack keeps its alpha at 0.
        supplementaryView?.alpha = 0f
        addView(supplementaryView)
        /*do not animate yet, let them load within a frame first*/
        postResetStack()
        // The stack reset is posted, not run, so the cache is created before any reset animation
        // is built.
        viewCache = ViewCache.newInstance()
    }

    /*initialize here*/
    private fun initItems() {
        //clear all items
        for (viewHolder in firstItems) {
            removeView(viewHolder.rootView)
            viewHolder.release()
        }
        for (viewHolder in secondItems) {
            removeView(viewHolder.rootView)
            viewHolder.release()
        }
        for (viewHolder in thirdItems) {
            removeView(viewHolder.rootView)
            viewHolder.release()
        }
        for (viewHolder in fourthItems) {
            removeView(viewHolder.rootView)
            viewHolder.release()
        }

        firstItems.clear()
        secondItems.clear()
        thirdItems.clear()
        fourthItems.clear()

        // Each holder is bound before its null check, so bind calls can receive null when the
        // adapter creates no view.
        var viewHolder: ViewHolder?
        if (adapter != null) {
            // One holder is created and bound per adapter position; a count of zero leaves the
            // section empty, and its header then reports a height of zero.
            val firstSectionCount = adapter!!.firstSectionCount
            for (i in 0 until firstSectionCount) {
                viewHolder = createViewHolderFromAdapter(FIRST)
                adapter?.bindFirstSectionView(viewHolder, i)
                if (viewHolder != null) {
                    firstItems.add(viewHolder)
                }
            }
        }

        if (adapter != null) {
            val secondSectionCount = adapter!!.secondSectionCount
            for (i in 0 until secondSectionCount) {
                viewHolder = createViewHolderFromAdapter(SECOND)
                adapter?.bindSecondSectionView(viewHolder, i)
                if (viewHolder != null) {
                    secondItems.add(viewHolder)
                }
            }
        }

        if (adapter != null) {
            val thirdSectionCount = adapter!!.thirdSectionCount
            for (i in 0 until thirdSectionCount) {
                viewHolder = createViewHolderFromAdapter(THIRD)
                adapter?.bindThirdSection(viewHolder, i)
                if (viewHolder != null) {
                    thirdItems.add(viewHolder)
                }
            }
        }

        if (adapter != null) {
            val fourthSectionCount = adapter!!.fourthSectionCount
            for (i in 0 until fourthSectionCount) {
                viewHolder = createViewHolderFromAdapter(FOURTH)
                adapter?.bindFourthSection(viewHolder, i)
                if (viewHolder != null) {
                    fourthItems.add(viewHolder)
                }
            }
        }
    }

    /*this method exists for refreshing the stack upon dimension changes like scale factor and stack gap*/
    private fun refreshStack() {
        // Reapplies the current mode with the new dimensions: the selected view is selected again,
        // or the whole stack is re-animated.
        if (isSelectedFlag) {
            if (selectedItemView != null) {
                setSelectedItem(selectedItemView!!)
            }
        } else {
            resetStack()
        }
    }

    /*initial animate of items, slide from bottom to top*/
    private fun resetStack(endRunnable: Runnable? = null) {
        // Clears selected mode at once, before the animation runs, so clicks and onMeasure treat
        // the layout as a normal stack from this point.
        isSelectedFlag = false
        // Running animators are stopped with their listeners removed first, so an interrupted
        // selection never reaches multiSelectAnimationFinished.
        cancelAnimations()

        restoreSelectedItemElevation()
        val allAnimators = LinkedList<Animator>()
        var headerAnimator: ObjectAnimator?

        /*animate all four headers together as part of the animation*/

        val firstHeaderObjectAnimator = AnimationUtil.calcPropertyHolderYandAlpha(0f, 1.0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(firstHeader, *firstHeaderObjectAnimator)
        allAnimators.add(headerAnimator)

        // Reading firstHeaderHeight here also sets the header's visibility from whether its
        // section has items.
        val firstEnd = addStackAnimatorsToViews(firstHeaderHeight, allAnimators, firstItems)

        val secondHeaderObjectAnimator = AnimationUtil.calcPropertyHolderYandAlpha(firstEnd.toFloat(), 1.0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(secondHeader, *secondHeaderObjectAnimator)
        allAnimators.add(headerAnimator)

        val secondEnd = addStackAnimatorsToViews(firstEnd + secondHeaderHeight, allAnimators, secondItems)


        val thirdHeaderObjectAnimator = AnimationUtil.calcPropertyHolderYandAlpha(secondEnd.toFloat(), 1.0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(thirdHeader, *thirdHeaderObjectAnimator)
        allAnimators.add(headerAnimator)

        val thirdEnd = addStackAnimatorsToViews(secondEnd + thirdHeaderHeight, allAnimators, thirdItems)


        val fourthHeaderObjectAnimator = AnimationUtil.calcPropertyHolderYandAlpha(thirdEnd.toFloat(), 1.0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(fourthHeader, *fourthHeaderObjectAnimator)
        allAnimators.add(headerAnimator)


        /*reset for placeholder animation*/
        val fourthEnd = thirdEnd + fourthHeaderHeight
        val placeholderHolder = AnimationUtil.calcPropertyHolderYandAlpha(fourthEnd.toFloat(), 0f)
        val placeholderAnimator = ObjectAnimator.ofPropertyValuesHolder(supplementaryView, *placeholderHolder)
        allAnimators.add(placeholderAnimator)


        addStackAnimatorsToViews(fourthEnd, allAnimators, fourthItems)

        /*view is shown at proper elevation and alpha*/
        signalViewShownWhenNormal()

        stackAnimators = AnimatorSet()
        stackAnimators?.duration = 400L
        stackAnimators?.interpolator = LinearOutSlowInInterpolator()
        stackAnimators?.playTogether(allAnimators)
        // requestLayout at start lets onMeasure switch to the normal-stack height, and
        // restoreScrolling removes the touch blocker that scrollParentToTop installs during
        // selection.
        stackAnimators?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                requestLayout()
                restoreScrolling()
            }

            override fun onAnimationEnd(animation: Animator) {

                restoreLayers()
                // Only a selection that was reported gets an unselect callback, with the section
                // and index saved when it was chosen.
                if (selectedStateFlag) {
                    stackSelectionObserver.onStackItemUnSelected(selectedSection, selectedItemIndex)
                    selectedStateFlag = false
                }
                if (endRunnable != null) {
                    endRunnable.run()
                }
            }
        })


        stackAnimators?.start()
    }

    /**
     * Any running reset or selection is cancelled with its listeners removed, so its end callbacks
     * do not fire on top of the new selection.
     */
    internal fun setSelectedItem(viewToSelect: View) {
        if (multiSelectEnabled) {
            if (isAnimationRunning) {
                cancelAnimations()
            }
            doMultiSelectAnimation(viewToSelect)
        }
    }

    /**
     * Selection runs in two phases. First, headers fade out and items move into place together for
     * 200 ms. Then the other packed items slide right, and the chosen view moves sideways and
     * widens with a spring. Views are split in flat order across all four sections: every view up
     * to and including the chosen one is packed at the top, and every later view is moved below.
     */
    private fun doMultiSelectAnimation(multiSelectView: View?) {
        val animInterpolator: TimeInterpolator = LinearOutSlowInInterpolator()
        isSelectedFlag = true
        selectedItemView = multiSelectView
        // Saved so resetStack can restore the card elevation.
        selectedItemElevation = if (multiSelectView != null) multiSelectView.elevation else 0f
        var headerAnimator: ObjectAnimator?
        val allAnimators = ArrayList<Animator>()

        /*animate all four headers together as part of the animation*/


        val firstHeaderObjectAnimator = AnimationUtil.calcPropertyHolderYandAlpha(firstHeader.translationY, 0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(firstHeader, *firstHeaderObjectAnimator)
        allAnimators.add(headerAnimator)

        val secondHeaderObjectAnimator = AnimationUtil.calcPropertyHolderYandAlpha(secondHeader.translationY, 0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(secondHeader, *secondHeaderObjectAnimator)
        allAnimators.add(headerAnimator)


        val thirdHeaderObjectAnimator = AnimationUtil.calcPropertyHolderYandAlpha(thirdHeader.translationY, 0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(thirdHeader, *thirdHeaderObjectAnimator)
        allAnimators.add(headerAnimator)

        val fourthHeaderObjectAnimator = AnimationUtil.calcPropertyHolderYandAlpha(fourthHeader.translationY, 0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(fourthHeader, *fourthHeaderObjectAnimator)
        allAnimators.add(headerAnimator)

        var position = 0

        val selectedItems = LinkedList<View>() /*we will be moving selected views to the top*/
        val alphaItems = LinkedList<View>() /*all other items that serve as placeholder, make them invisible*/
        var alphaYPosOffset = 0
        var viewHolderView: View
        val firstItemCount = firstItems.size
        // Goes false right after the chosen view is added, so that view is always the last entry
        // of selectedItems. Example: with sections of 2 and 3 items and the second item of the
        // second section chosen, selectedItems holds 4 views and alphaItems holds 1.
        var isDefaultVisible = true /*properly set selection value to ensure z values are proper*/
        /*first items*/
        for (i in 0 until firstItemCount) {
            viewHolderView = firstItems[i].rootView
            if (isDefaultVisible) {
                selectedItems.add(viewHolderView)
            } else {
                alphaItems.add(viewHolderView)
            }
            if (viewHolderView == selectedItemView) {
                selectedSection = FIRST
                selectedItemIndex = i
                isDefaultVisible = false
            }
        }
        val secondItemCount = secondItems.size
        for (i in 0 until secondItemCount) {
            viewHolderView = secondItems[i].rootView
            if (isDefaultVisible) {
                selectedItems.add(viewHolderView)
            } else {
                alphaItems.add(viewHolderView)
            }
            if (viewHolderView == selectedItemView) {
                selectedSection = SECOND
                selectedItemIndex = i
                isDefaultVisible = false
            }
        }
        val thirdItemCount = thirdItems.size
        for (i in 0 until thirdItemCount) {
            viewHolderView = thirdItems[i].rootView
            if (isDefaultVisible) {
                selectedItems.add(viewHolderView)
            } else {
                alphaItems.add(viewHolderView)
            }
            if (viewHolderView == selectedItemView) {
                selectedSection = THIRD
                selectedItemIndex = i
                isDefaultVisible = false
            }
        }
        val fourthItemsCount = fourthItems.size
        for (i in 0 until fourthItemsCount) {
            viewHolderView = fourthItems[i].rootView
            if (isDefaultVisible) {
                selectedItems.add(viewHolderView)
            } else {
                alphaItems.add(viewHolderView)
            }
            if (viewHolderView == selectedItemView) {
                selectedSection = FOURTH
                selectedItemIndex = i
                isDefaultVisible = false
            }
        }

        /*add all view animations*/
        val selectedItemsCount = selectedItems.size
        for (i in 0 until selectedItemsCount) {
            val view = selectedItems[i]
            val propertyHolders = AnimationUtil.calcPropertyHolders(view, position.toFloat(), getScaleForPosition(i, selectedItems), getElevationForPosition(i, selectedItems))
            val gapAnimator = ObjectAnimator.ofPropertyValuesHolder(view, *propertyHolders)
            allAnimators.add(gapAnimator)
            position += stackGapSelectedPx
        }


        // Views after the chosen one all move to 1.5 times this layout's height, below its visible
        // area. Their scale and elevation are still taken against the size of selectedItems.
        alphaYPosOffset = height + height / 2
        val count = alphaItems.size
        for (i in 0 until count) {
            val view = alphaItems[i]
            val propertyHolders = AnimationUtil.calcPropertyHolders(view, alphaYPosOffset.toFloat(), getScaleForPosition(i, selectedItems), getElevationForPosition(i, selectedItems))
            val gapAnimator = ObjectAnimator.ofPropertyValuesHolder(view, *propertyHolders)
            allAnimators.add(gapAnimator)
        }
        val elasticGapAnimators = ArrayList<Animator>()
        var elasticXPos = width.toFloat()
        val txtWidthGap = Util.dpToPx(60.0)
        var elasticView: View
        // Walks from the last packed view to the first, skipping the chosen view. The first view
        // reached slides to x = width, and each later one lands 60 dp further right. Each slide
        // lasts 100 ms and is delayed by 15 ms times its index, so views with higher indices start
        // later.
        var i = selectedItems.size - 1
        while (i >= 0) {
            elasticView = selectedItems[i]
            if (elasticView != selectedItemView) {
                val elasticHolders = AnimationUtil.calcXPropertyHolders(elasticView, elasticXPos)
                val elasticAnimator = ObjectAnimator.ofPropertyValuesHolder(elasticView, *elasticHolders)
                elasticAnimator.duration = 100
                elasticAnimator.startDelay = 15 * i.toLong()
                elasticAnimator.interpolator = AccelerateInterpolator()
                elasticGapAnimators.add(elasticAnimator)

                /*add gap*/
                elasticXPos += txtWidthGap
            }

            i--
        }
        // The chosen view's final x. It stays 0 when it is the only packed view, meaning it is the
        // first item overall. It goes to the right edge, less 32 dp, when every item is packed,
        // meaning it is the last. Otherwise it is centred, less 16 dp.
        var destMultiLeftPos = 0
        // The chosen view shrinks to 85% of its current width; getWidthAnimator then animates it
        // to that width plus 16 dp.
        val currentSelectedWidth = if (selectedItemView != null) (selectedItemView!!.width * 0.85).toInt() else 0

        if (selectedItems.size != 1) {
            destMultiLeftPos = when {
                adapter != null && selectedItems.size == adapter!!.count -> width - currentSelectedWidth - Util.dpToPx(16.0) * 2
                else -> width / 2 - currentSelectedWidth / 2 - Util.dpToPx(16.0)
            }
        }
        val selectedAnimatorSet = AnimatorSet()
        val elasticSetAnimators = AnimatorSet()

        // Without a chosen view, both sets stay empty and the second phase only plays empty sets.
        if (selectedItemView != null) {
            val propertyHolders = AnimationUtil.calcXPropertyHolders(selectedItemView!!, destMultiLeftPos.toFloat(), selectedItemView!!.elevation)
            val gapAnimator = ObjectAnimator.ofPropertyValuesHolder(selectedItemView, *propertyHolders)
            val valueAnimator = getWidthAnimator(selectedItemView!!, currentSelectedWidth + Util.dpToPx(16.0))

            selectedAnimatorSet.duration = 100
            selectedAnimatorSet.interpolator = SPRING_INTERPOLATOR
            selectedAnimatorSet.playTogether(gapAnimator, valueAnimator)
            elasticSetAnimators.playTogether(elasticGapAnimators)
        }


        val beforeBlown = AnimatorSet()
        beforeBlown.interpolator = animInterpolator
        beforeBlown.duration = 200L
        beforeBlown.playTogether(allAnimators)

        val afterBlown = AnimatorSet()
        afterBlown.interpolator = animInterpolator
        // Elastic slides complete before the chosen view's spring move starts, and both run only
        // after the 200 ms first phase.
        afterBlown.playSequentially(elasticSetAnimators, selectedAnimatorSet)

        // Equals the chosen view's position in flat order across all sections, because the chosen
        // view is always last in selectedItems.
        val absoluteIndex = selectedItems.size - 1

        if (adapter != null) {
            // With a count of 1, the animators built above are never started; the layout only
            // switches to selected mode and reports completion.
            if (adapter!!.count == 1) {
                /*a single item is not animated, report the finish after a short delay*/
                postDelayed(object : Runnable {
                    override fun run() {
                        multiSelectAnimationFinished(absoluteIndex, true)
                    }
                }, 100)
                return
            }
        }


        choreographer = AnimatorSet()
        choreographer?.playSequentially(beforeBlown, afterBlown)


        choreographer?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Selected mode is measured differently, so a new layout is requested. Scrolling
                // to the top waits for that layout so the parent scrolls against the new height.
                requestLayout() //trigger layout and scroll to top
                Util.registerForLayout(this@StackViewLayout, object : Util.LayoutDoneListener<View> {
                    override fun onLayoutFinished(target: View) {
                        scrollParentToTop()
                    }
                })
            }

            override fun onAnimationEnd(animation: Animator) {

                multiSelectAnimationFinished(absoluteIndex, false)


            }
        })
        choreographer?.start()

    }


    /**
     * The guard turns repeated completions for one selection into a single report: the
     * multi-select callback first, then the selection observer, with the section and in-section
     * index found during the split.
     */
    internal fun multiSelectAnimationFinished(absoluteIndex: Int, singleItem: Boolean) {
        if (!selectedStateFlag) {
            multiSelectCallback.onMultiAnimationEnded(selectedSection, selectedItemIndex, absoluteIndex, singleItem)
            stackSelectionObserver.onStackItemSelected(selectedSection, selectedItemIndex)
            selectedStateFlag = true
        }


        // Half a second after each completion, the chosen view is given full-width, wrap-content
        // params, replacing the fixed width written frame by frame by getWidthAnimator.
        this@StackViewLayout.postDelayed(object : Runnable {
            override fun run() {
                if (selectedItemView != null) {
                    selectedItemView!!.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }
                if (selectedItemView != null) {
                    selectedItemView!!.requestLayout()
                }
            }
        }, 500)
    }



    /*dynamic height*/
    private fun addStackAnimatorsToViews(start: Int, allAnimators: MutableList<Animator>, viewHolderList: LinkedList<ViewHolder>): Int {
        var start = start
        val size = viewHolderList.size
        for (i in 0 until size) {
            val rootView = viewHolderList[i].rootView
            val animScale = getScaleForPosition(i, viewHolderList)
            val animElevation = getElevationForPosition(i, viewHolderList)
            val propertyHolders = AnimationUtil.calcPropertyHolders(rootView, start.toFloat(), animScale, animElevation)
            val animator = ObjectAnimator.ofPropertyValuesHolder(rootView, *propertyHolders)
            allAnimators.add(animator)
            start += stackGapNormalPx
            viewHolderList[i].onPartiallyVisible()
        }
        if (!viewHolderList.isEmpty()) {
            // After the loop, start is one gap past the last view's y. Adding the last view's
            // height and subtracting that gap gives the last view's bottom.
            start += viewHolderList.last.rootView.height - stackGapNormalPx
        }
        return start
    }

    /*posts resetStack after a layout*/
    private fun postResetStack(runnable: Runnable? = null) {
        // The requested layout gives headers and items real heights before resetStack reads them;
        // the listener runs the reset and then hands runnable to it as the end action.
        requestLayout()
        Util.registerForLayout(this, object : Util.LayoutDoneListener<View> {
            override fun onLayoutFinished(target: View) {
                resetStack(runnable)
            }
        })
    }


    /*reset to actual elevation*/
    private fun restoreSelectedItemElevation() {
        val item = selectedItemView
        // Only a CardView gets its elevation restored, and it goes through cardElevation rather
        // than the view's own elevation.
        if (item is CardView) {
            item.cardElevation = selectedItemElevation
        }
    }


    /**
     * Returns the index within selectedSection, not the flat position, and -1 in the normal stack.
     */
    fun getSelectedItemIndex(): Int {
        return if (isSelectedFlag) {
            selectedItemIndex
        } else -1
    }

    /**
     * Listeners are removed before each cancel because cancelling an Android animator still
     * delivers onAnimationEnd. Without this, a cancelled reset would report an unselect, and a
     * cancelled selection would report completion.
     */
    private fun cancelAnimations() {
        if (selectedAnimators != null) {
            if (selectedAnimators!!.isRunning) {
                selectedAnimators!!.removeAllListeners()
                selectedAnimators!!.cancel()
            }
        }
        if (stackAnimators != null) {
            if (stackAnimators != null && stackAnimators!!.isRunning) {
                if (stackAnimators != null) {
                    stackAnimators!!.removeAllListeners()
                }
                if (stackAnimators != null) {
                    stackAnimators!!.cancel()
                }
            }
        }


        if (choreographer != null) {
            if (choreographer != null && choreographer!!.isRunning) {
                if (choreographer != null) {
                    choreographer!!.removeAllListeners()
                }
                if (choreographer != null) {
                    choreographer!!.cancel()
                }
            }
        }

    }

    /**
     * True while any of the three animator sets is running; setSelectedItem uses it to decide
     * whether to cancel first.
     */
    private val isAnimationRunning: Boolean
        get() = selectedAnimators != null && selectedAnimators!!.isRunning ||
                (stackAnimators != null && (stackAnimators != null && stackAnimators!!.isRunning) ||
                        (choreographer != null && (choreographer != null && choreographer!!.isRunning)))

    /**
     * Animates from the view's current width to widthPx, writing each frame's value into its
     * layout params and requesting a layout. The view uses a hardware layer only for the
     * animation's duration.
     */
    private fun getWidthAnimator(viewToAnimate: View, widthPx: Int): ValueAnimator {
        val valueAnimator = ValueAnimator.ofInt(viewToAnimate.width, widthPx)
        valueAnimator.interpolator = FastOutSlowInInterpolator()
        viewToAnimate.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                viewToAnimate.setLayerType(View.LAYER_TYPE_NONE, null)

            }
        })
        valueAnimator.addUpdateListener { animation ->
            val layoutParams = viewToAnimate.layoutParams
            layoutParams.width = animation.animatedValue as Int
            viewToAnimate.requestLayout()
        }

        return valueAnimator
    }

    /**
     * Zero before the supplementary view has been laid out; onMeasure adds this to the
     * selected-mode height.
     */
    private val supplementaryViewHeight: Int
        get() = supplementaryView?.height?:0

    /**
     * Runs at the end of every completed reset, returning each item's root view to no layer.
     */
    private fun restoreLayers() {
        for (viewHolder in firstItems) {
            viewHolder.rootView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        for (viewHolder in secondItems) {
            viewHolder.rootView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        for (viewHolder in thirdItems) {
            viewHolder.rootView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        for (viewHolder in fourthItems) {
            viewHolder.rootView.setLayerType(View.LAYER_TYPE_NONE, null)
        }

    }

    /**
     * In the normal stack only the last holder of each section is drawn uncovered, so it alone is
     * told it is fully visible; empty sections are skipped.
     */
    private fun signalViewShownWhenNormal() {
        if (!firstItems.isEmpty()) {
            firstItems.last.onFullyVisible()
        }
        if (!secondItems.isEmpty()) {
            secondItems.last.onFullyVisible()
        }
        if (!thirdItems.isEmpty()) {
            thirdItems.last.onFullyVisible()
        }
        if (!fourthItems.isEmpty()) {
            fourthItems.last.onFullyVisible()
        }

    }


    /**
     * The new view is always appended as the last child, which puts it after every existing child.
     */
    private fun createViewHolderFromAdapter(sectionType: Int): ViewHolder? {
        /*items of the first section get no click listener while its animation is disabled*/
        var holder: ViewHolder? = null
        if (adapter != null) {
            holder = adapter!!.createView(sectionType, this)
        }
        if (sectionType != FIRST || !disableFirstSectionAnimation) {
            if (holder != null) {
                if (holder.rootView != null) {
                    holder.rootView.setOnClickListener(clickListener)
                }
            }
        }

        // This runs even when the adapter is missing or returns no holder, so it then passes null
        // to addView.
        addView(holder?.rootView)

        return holder

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        super.onLayout(changed, l, t, r, b)
    }

    /**
     * The height is built from the item data, not from the children's measurements. The normal
     * stack adds every visible header plus, per section, the last item's height and one normal gap
     * per earlier item. Example: three items, last 300 tall, gap 100 give 500 for that section.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val hasFirst = !firstItems.isEmpty()
        val hasSecond = !secondItems.isEmpty()
        val hasThird = !thirdItems.isEmpty()
        val hasFourth = !fourthItems.isEmpty()

        var measuredHeight = paddingTop + paddingBottom

        // The header height getters also update header visibility, so each measure in the normal
        // stack refreshes which headers show.
        if (!isSelectedFlag) {
            val firstHeaderHeight = firstHeaderHeight
            val secondHeaderHeight = secondHeaderHeight
            val thirdHeaderHeight = thirdHeaderHeight
            val fourthHeaderHeight = fourthHeaderHeight

            var firstItemsGap = 0
            var secondItemsGap = 0
            var thirdItemsGap = 0
            var fourthItemsGap = 0
            if (hasFirst) {
                firstItemsGap = firstItems.last.rootView.height + (firstItems.size - 1) * stackGapNormalPx
            }
            if (hasSecond) {
                secondItemsGap = secondItems.last.rootView.height + (secondItems.size - 1) * stackGapNormalPx
            }
            if (hasThird) {
                thirdItemsGap = thirdItems.last.rootView.height + (thirdItems.size - 1) * stackGapNormalPx
            }
            if (hasFourth) {
                fourthItemsGap = fourthItems.last.rootView.height + (fourthItems.size - 1) * stackGapNormalPx
            }
            measuredHeight = firstHeaderHeight + firstItemsGap + secondHeaderHeight + secondItemsGap +
                    thirdHeaderHeight + thirdItemsGap + fourthHeaderHeight + fourthItemsGap + measuredHeight

            setMeasuredDimension(measuredWidth, measuredHeight)
        } else {

            /*determine selected item height + base gap height + (no. of items * stacked gap) */

            val selectedItemHeight = if (selectedItemView != null) selectedItemView!!.height else 0
            val suplHeight = supplementaryViewHeight
            /*height of the second to last item of the last section holding more than one item*/
            var itemsGap = 0
            if (firstItems.size > 1) {
                itemsGap = firstItems[firstItems.size - 2].rootView.height
            }
            if (secondItems.size > 1) {
                itemsGap = secondItems[secondItems.size - 2].rootView.height
            }
            if (thirdItems.size > 1) {
                itemsGap = thirdItems[thirdItems.size - 2].rootView.height
            }
            if (fourthItems.size > 1) {
                itemsGap = fourthItems[fourthItems.size - 2].rootView.height
            }
            measuredHeight = selectedItemHeight + suplHeight + (itemsGap +
                    (firstItems.size + secondItems.size + thirdItems.size + fourthItems.size - 2) * stackGapSelectedPx) + measuredHeight
            setMeasuredDimension(measuredWidth, measuredHeight)
        }


    }

    /**
     * Dropping the cache and cancelling with listeners removed means no animation callback reaches
     * observers after detachment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (viewCache != null) {
            viewCache!!.dropCache()
        }
        cancelAnimations()

    }

    /**
     * Returns the header's laid-out height only when its section has items, hiding the header
     * otherwise. When the header is switched off, it returns 0 without touching visibility.
     */
    private val fourthHeaderHeight: Int
        get() {
            var height = 0
            if (!showFourthHeader) {
                return 0
            }
            if (fourthItems.isEmpty()) {
                fourthHeader.visibility = View.INVISIBLE
            } else {
                fourthHeader.visibility = View.VISIBLE
                height = fourthHeader.height
            }
            return height
        }

    private val thirdHeaderHeight: Int
        get() {
            var height = 0
            if (!showThirdHeader) {
                return 0
            }
            if (thirdItems.isEmpty()) {
                thirdHeader.visibility = View.INVISIBLE
            } else {
                thirdHeader.visibility = View.VISIBLE
                height = thirdHeader.height
            }
            return height
        }

    private val secondHeaderHeight: Int
        get() {
            var height = 0
            if (!showSecondHeader) {
                return 0
            }
            if (secondItems.isEmpty()) {
                secondHeader.visibility = View.INVISIBLE
            } else {
                secondHeader.visibility = View.VISIBLE
                height = secondHeader.height
            }
            return height
        }

    private val firstHeaderHeight: Int
        get() {
            var height = 0
            if (!showFirstHeader) {
                return 0
            }
            if (firstItems.isEmpty()) {
                firstHeader.visibility = View.INVISIBLE
            } else {
                firstHeader.visibility = View.VISIBLE
                height = firstHeader.height
            }
            return height
        }

    /**
     * The adapter is cast unchecked to a ViewHolder adapter. This layout's observer is registered
     * on it, and its selection observer replaces the current one. Views are built at once, but the
     * stack is animated only after the next layout.
     */
    fun setAdapter(adapter: ObservableBaseStackAdapter<*>) {
        this.adapter = adapter as ObservableBaseStackAdapter<ViewHolder>?
        if (adapter != null) {
            adapter.registerObserver(observer)
        }
        this.stackSelectionObserver = adapter.selectionObserver
        initItems()
        postResetStack()
    }

    /**
     * Public route to a reset that runs endRunnable when its animation ends; an interrupted reset
     * never runs it.
     */
    fun requestResetStack(endRunnable: Runnable?) {
        postResetStack(endRunnable)
    }

    /**
     * Rebinds existing holders for the adapter's current count, so the list must already hold that
     * many entries; reuseOrCreateViewsForSection is called first for that reason.
     */
    private fun reInitializeFourth() {
        if (adapter != null) {
            val fourthSectionCount = adapter!!.fourthSectionCount
            for (i in 0 until fourthSectionCount) {
                adapter?.bindFourthSection(fourthItems[i], i)
            }
        }
        postResetStack()
    }

    private fun reInitializeThird() {
        if (adapter != null) {
            val thirdSectionCount = adapter!!.thirdSectionCount
            for (i in 0 until thirdSectionCount) {
                adapter?.bindThirdSection(thirdItems[i], i)
            }
        }
        postResetStack()
    }

    private fun reInitializeSecond() {
        if (adapter != null) {
            val secondSectionCount = adapter!!.secondSectionCount
            for (i in 0 until secondSectionCount) {
                adapter?.bindSecondSectionView(secondItems[i], i)
            }
        }
        postResetStack()
    }

    private fun reInitializeFirst() {
        if (adapter != null) {
            val firstSectionCount = adapter!!.firstSectionCount
            for (i in 0 until firstSectionCount) {
                adapter?.bindFirstSectionView(firstItems[i], i)
            }
        }
        postResetStack()
    }

    /**
     * deltaSize is current views minus adapter count. A positive value trims views from the end, a
     * negative value creates the missing ones, and zero returns without change. A missing adapter
     * counts as zero, which empties the section.
     */
    private fun reuseOrCreateViewsForSection(sectionType: Int) {
        var deltaSize: Int
        when (sectionType) {
            FIRST -> {
                deltaSize = firstItems.size - if (adapter != null) adapter!!.firstSectionCount else 0
                if (deltaSize == 0) {
                    return
                }
                val size: Int
                if (adapter != null) {
                    size = adapter!!.firstSectionCount
                } else {
                    size = 0
                }
                if (deltaSize > 0) {
                    shrinkViewList(firstItems, size)
                } else {
                    expandViewList(FIRST, firstItems, size)
                }
            }
            SECOND -> {
                deltaSize = secondItems.size - if (adapter != null) adapter!!.secondSectionCount else 0
                if (deltaSize == 0) {
                    return
                }
                if (deltaSize > 0) {
                    shrinkViewList(secondItems,
                            if (adapter != null) adapter!!.secondSectionCount else 0)
                } else {
                    expandViewList(SECOND, secondItems,
                            if (adapter != null) adapter!!.secondSectionCount else 0)
                }
            }
            THIRD -> {
                deltaSize = thirdItems.size - if (adapter != null) adapter!!.thirdSectionCount else 0
                if (deltaSize == 0) {
                    return
                }
                if (deltaSize > 0) {
                    shrinkViewList(thirdItems,
                            if (adapter != null) adapter!!.thirdSectionCount else 0)
                } else {
                    expandViewList(THIRD, thirdItems,
                            if (adapter != null) adapter!!.thirdSectionCount else 0)
                }
            }
            FOURTH -> {
                deltaSize = fourthItems.size - if (adapter != null) adapter!!.fourthSectionCount else 0
                if (deltaSize == 0) {
                    return
                }
                if (deltaSize > 0) {
                    shrinkViewList(fourthItems,
                            if (adapter != null) adapter!!.fourthSectionCount else 0)
                } else {
                    expandViewList(FOURTH, fourthItems,
                            if (adapter != null) adapter!!.fourthSectionCount else 0)
                }

            }
        }
    }

    /**
     * Creates newSize minus the current size holders; for example, 2 existing and newSize 5 give
     * three new views. Every new view is inserted at the start of its section's child block. List
     * order therefore grows at the end while child order grows at the front.
     */
    private fun expandViewList(sectionType: Int, viewList: MutableList<ViewHolder>, newSize: Int) {
        /*add as many more views as needed*/
        /*child index after the four headers and the supplementary view, behind the earlier sections*/
        val x = 5
        var index = 0
        when (sectionType) {
            FIRST -> index = x
            SECOND -> index = x + firstItems.size
            THIRD -> index = x + firstItems.size + secondItems.size
            FOURTH -> index = x + firstItems.size + secondItems.size + thirdItems.size
        }

        for (i in viewList.size - 1 until newSize - 1) {
            val viewHolder = if (adapter != null) adapter!!.createView(sectionType, this) else null
            if (sectionType != FIRST || !disableFirstSectionAnimation) {
                if (viewHolder != null) {
                    if (viewHolder.rootView != null) {
                        viewHolder.rootView.setOnClickListener(clickListener)
                    }
                }
            }
            addView(viewHolder?.rootView, index)
            if (viewHolder != null) {
                viewList.add(viewHolder)
            }
        }
        Timber.v("New size %d", viewList.size)
    }

    /**
     * Removes the views past newSize from the layout, then trims the list through a sub-list view.
     * The kept holders and their adapter positions stay unchanged.
     */
    private fun shrinkViewList(viewHolders: LinkedList<ViewHolder>, newSize: Int) {
        /*remove the views beyond the new size*/
        for (i in newSize until viewHolders.size) {
            removeView(viewHolders[i].rootView)
        }
        viewHolders.subList(newSize, viewHolders.size).clear()
        Timber.v("New size %d", viewHolders.size)
    }

    /**
     * Scale is taken against the list's size, so the same index gives a different scale in lists
     * of different lengths.
     */
    private fun getScaleForPosition(itemIndex: Int, list: List<*>): Float {
        return getScaleForPosition(itemIndex, list.size)
    }

    /**
     * Passes the index with the range 0 to maxSize and the target range MINIMUM_SCALE_FACTOR to
     * 1.0. An index can never equal maxSize, so the top of the target range is never passed in
     * exactly.
     */
    private fun getScaleForPosition(itemIndex: Int, maxSize: Int): Float {
        return Util.mapValueFromRangeToRange(itemIndex.toDouble(), (0).toDouble(), maxSize.toDouble(),
                MINIMUM_SCALE_FACTOR.toDouble(), 1.0).toFloat()
    }

    private fun getElevationForPosition(itemIndex: Int, list: List<*>): Float {
        return getElevationForPosition(itemIndex, list.size)
    }

    /**
     * Same mapping as the scale, with MINIMUM_ELEVATION to MAXIMUM_ELEVATION as the target range.
     */
    private fun getElevationForPosition(itemIndex: Int, maxSize: Int): Float {
        return Util.mapValueFromRangeToRange(itemIndex.toDouble(), (0).toDouble(), maxSize.toDouble(),
                MINIMUM_ELEVATION.toDouble(), MAXIMUM_ELEVATION.toDouble()).toFloat()
    }

    /**
     * The new factor applies through refreshStack, which rebuilds the current mode at once.
     */
    fun setMinimumScaleFactor(minimumScaleFactor: Float) {
        MINIMUM_SCALE_FACTOR = minimumScaleFactor
        refreshStack()
    }

    fun setMinimumScaleFactorSelected(minimumScaleFactor: Float) {
        MINIMUM_SCALE_FACTOR_FOCUSED = minimumScaleFactor
        refreshStack()
    }

    fun setStackGapSelectedPx(stackGapSelectedPx: Int) {
        this.stackGapSelectedPx = stackGapSelectedPx
    }

    /**
     * Hiding the first header makes its height count as 0, so first-section items start at the
     * top; its visibility is left unchanged.
     */
    fun showTopHeader(showTopHeader: Boolean) {
        showFirstHeader = showTopHeader
        refreshStack()
    }


    /**
     * Acts only when the direct parent is a ScrollView. Touches to it are consumed until
     * restoreScrolling clears the listener at the start of the next reset.
     */
    internal fun scrollParentToTop() {
        val parent = parent
        if (parent is ScrollView) {
            val scrollView = parent
            scrollView.smoothScrollTo(0, 0)

            scrollView.setOnTouchListener { _, _ ->
                //consume touch since we are scrolling
                return@setOnTouchListener true
            }
        }
    }

    /*just removes touch interception*/
    private fun restoreScrolling() {
        val parent = parent
        if (parent is ScrollView) {
            parent.setOnTouchListener(null)
        }
    }

    interface StackSelectionObserver {
        fun onStackItemSelected(sectionType: Int, position: Int)
        fun onStackItemUnSelected(sectionType: Int, position: Int)
    }

    abstract class AdapterDataObserver {
        abstract fun onChanged()
        abstract fun onTopSectionReset()
        abstract fun onMiddleSectionReset()
        abstract fun onBottomSectionReset()
        abstract fun setSelection(sectionType: Int, index: Int)
        abstract fun setSelectionObserver(stackSelectionObserver: StackSelectionObserver)
        abstract fun onFourthSectionReset()
    }

    /**
     * Each notify method walks android.database.Observable's registered observers from last to
     * first and skips null entries.
     */
    class AdapterDataObservable : Observable<AdapterDataObserver>() {
        fun notifyChanged() {
            for (i in mObservers.indices.reversed()) {
                val observer = mObservers[i]
                observer?.onChanged()
            }
        }

        fun notifyTopListReset() {
            for (i in mObservers.indices.reversed()) {
                val observer = mObservers[i]
                observer?.onTopSectionReset()
            }
        }

        fun notifyMiddleListReset() {
            for (i in mObservers.indices.reversed()) {
                val observer = mObservers[i]
                observer?.onMiddleSectionReset()
            }
        }

        fun notifyBottomListReset() {
            for (i in mObservers.indices.reversed()) {
                val observer = mObservers[i]
                observer?.onBottomSectionReset()
            }
        }

        /**
         * Passes the request to every observer; ViewDataObserver turns it into a reset followed by
         * a selection.
         */
        fun setSelection(sectionType: Int, index: Int) {
            for (i in mObservers.indices.reversed()) {
                val observer = mObservers[i]
                observer?.setSelection(sectionType, index)
            }
        }

        fun setSelectionObserver(stackSelectionObserver: StackSelectionObserver) {
            for (i in mObservers.indices.reversed()) {
                val mObserver = mObservers[i]
                mObserver?.setSelectionObserver(stackSelectionObserver)
            }
        }

        fun notifyFourthListReset() {
            for (i in mObservers.indices.reversed()) {
                val observer = mObservers[i]
                observer?.onFourthSectionReset()
            }
        }
    }

    /**
     * Default observer, each section can be isolated from operations on other sections
     * alternatively just use onChanged to make it reset all sections
     */
    internal inner class ViewDataObserver : AdapterDataObserver() {

        /**
         * Resizes every section before rebinding any, so each rebind finds a holder for every
         * adapter position. Each rebind posts its own reset; a reset cancels one still running, so
         * the last one decides the final state.
         */
        override fun onChanged() {
            reuseOrCreateViewsForSection(FIRST)
            reuseOrCreateViewsForSection(SECOND)
            reuseOrCreateViewsForSection(THIRD)
            reuseOrCreateViewsForSection(FOURTH)
            reInitializeFirst()
            reInitializeSecond()
            reInitializeThird()
            reInitializeFourth()
            postResetStack()
            // Cleared synchronously, before the posted resets run, so the rebuilt stack does not
            // send an unselect callback for the old selection.
            selectedStateFlag = false

        }

        /**
         * Unlike onChanged, each single-section reset resizes and rebinds only its own section
         * before posting one stack reset.
         */
        override fun onTopSectionReset() {
            reuseOrCreateViewsForSection(FIRST)
            reInitializeFirst()
        }

        override fun onMiddleSectionReset() {
            reuseOrCreateViewsForSection(SECOND)
            reInitializeSecond()
        }

        override fun onBottomSectionReset() {
            reuseOrCreateViewsForSection(THIRD)
            reInitializeThird()
        }

        override fun onFourthSectionReset() {
            reuseOrCreateViewsForSection(FOURTH)
            reInitializeFourth()

        }

        /**
         * The selection waits until the reset animation ends. index must be inside the section's
         * list, or LinkedList.get throws. Section types other than FIRST..FOURTH reset the stack
         * and select nothing.
         */
        override fun setSelection(sectionType: Int, index: Int) {
            postResetStack(object : Runnable {
                override fun run() {
                    when (sectionType) {
                        FIRST -> setSelectedItem(firstItems[index].rootView)
                        SECOND -> setSelectedItem(secondItems[index].rootView)
                        THIRD -> setSelectedItem(thirdItems[index].rootView)
                        FOURTH -> setSelectedItem(fourthItems[index].rootView)
                    }
                }
            })

        }

        override fun setSelectionObserver(stackSelectionObserver: StackSelectionObserver) {
            this@StackViewLayout.stackSelectionObserver = stackSelectionObserver
        }
    }

    private inner class ViewClickListener : View.OnClickListener {

        /**
         * A click in selected mode resets the stack, whichever item was clicked; a click in the
         * normal stack selects the clicked view.
         */
        override fun onClick(view: View) {
            if (isSelectedFlag) {
                resetStack()
            } else {
                setSelectedItem(view)
            }

        }
    }

    fun setSecondHeaderText(res: Int) {
        secondHeader.setText(res)
    }

    /**
     * The new view is inserted at child index 4, the old supplementary view's place, so the item
     * indices used by expandViewList stay valid. It starts transparent. Once it is laid out and
     * its height is known, the current mode is rebuilt.
     */
    fun setSupplementaryViewLayout(supplementaryLayout: Int): View {
        removeView(supplementaryView)
        supplementaryView = LayoutInflater.from(context).inflate(supplementaryLayout, this, false)
        supplementaryView?.alpha = 0f
        addView(supplementaryView, 4)
        Util.registerForLayout(supplementaryView!!, object : Util.LayoutDoneListener<View> {
            override fun onLayoutFinished(target: View) {
                /*supplementary layout ensured to be added*/
                if (isSelectedFlag) {
                    if (selectedItemView != null) {
                        setSelectedItem(selectedItemView!!)
                    }
                } else {
                    resetStack()
                }
            }
        })


        return supplementaryView
    }

    interface MultiSelectCallback {
        fun onMultiAnimationEnded(section: Int, index: Int, absoluteIndex: Int, singleItem: Boolean)
    }

    /**
     * The section constants are the values used in selectedSection, createView and setSelection;
     * NO_SELECTION matches the -1 returned by getSelectedItemIndex.
     */
    companion object {
        const val FIRST = 0
        const val SECOND = 1
        const val THIRD = 2
        const val FOURTH = 3
        const val NO_SELECTION = -1
        /**
         * Pixel sizes are computed once from density-independent sizes through Util.dpToPx.
         */
        private val STACK_GAP_NORMAL = Util.dpToPx(61.0)
        private val STACK_GAP_SELECTED = Util.dpToPx(12.0)
        private val MINIMUM_ELEVATION = Util.dpToPx(4.0).toFloat()
        private val MAXIMUM_ELEVATION = Util.dpToPx(12.0).toFloat()
        private val SPRING_INTERPOLATOR = SpringInterpolator(.2, 4.0)
    }
}
