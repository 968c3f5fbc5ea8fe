/*
 * Moves the layout vertically through translationY when a touch begins inside one of the
 * moveHandles, and on release animates it to an anchor chosen by distance and fling velocity.
 * handleTouch serves both onInterceptTouchEvent and onTouchEvent: ACTION_DOWN hit-tests the
 * handles and records start positions, ACTION_MOVE begins dragging after 100 px of vertical travel
 * and then follows the finger within the anchor range, and ACTION_UP or ACTION_CANCEL calls
 * snapToAnchor. An optional stickied view is shifted by the same distance. The flags touchIgnored
 * and dragging carry state between events, and snapToAnchor resets both.
 */
package de.talnolor.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import app.connection.view.AnchorLayoutListener
import app.util2.setImageResourceSafe

import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.tracking.Webbug

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A LinearLayout that can be dragged vertically and snaps to nearest anchor position.<br></br>
 * It is only draggable when a touch event starts at one of its moveHandles,
 * which must be set explicitly when layout is populated.
 * <br></br>
 * Other view can be stickied to this layout so both views are moved through drag gesture.
 */
open class DragableLinearLayout : LinearLayout {
    /**
     * Obtained on an ACTION_DOWN inside a handle and recycled and nulled by snapToAnchor; while
     * null, trackMovement records nothing.
     */
    private var velocityTracker: VelocityTracker? = null

    // current state variables
    private var touchStartY = 0f
    /**
     * Translation at the start of the current drag, which snapToAnchor restores when there are no
     * anchors.
     */
    private var startTranslationY = 0f
    /**
     * True when the last ACTION_DOWN missed every handle, or after a snap; it blocks ACTION_MOVE
     * handling until the next ACTION_DOWN checks the handles again.
     */
    private var touchIgnored = false
    /**
     * Set once the 100 px threshold is crossed; unless it is true, snapToAnchor only resets the
     * flags.
     */
    private var dragging = false

    private var stickiedView: StickiedView? = null

    /**
     * Handles are hit-tested in screen coordinates, so with an empty list every touch is ignored.
     */
    var moveHandles: List<View> = emptyList()

    /**
     * Values are translationY targets, and a value's list index is the level reported after a
     * snap; the setter caches the smallest and largest values for clamping.
     */
    var anchorPoints: List<Float> = emptyList()
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                minAnchor = value[0]
                maxAnchor = minAnchor
                for (v in value) {
                    if (v < minAnchor) minAnchor = v
                    if (v > maxAnchor) maxAnchor = v
                }
            } else {
                // Without anchors the drag is unbounded, and a release puts the layout back at its
                // start position.
                minAnchor = -Float.MAX_VALUE
                maxAnchor = Float.MAX_VALUE
            }
        }

    private var minAnchor = -Float.MAX_VALUE
    private var maxAnchor = Float.MAX_VALUE

    var onSnapListener: OnSnapListener? = null

    interface OnSnapListener {
        fun onSnap(yIndex: Int)

        fun onDrag(offset: Float)
    }

    var expandIndicator: ImageView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * With animate false, an active drag just ends and the layout stays wherever the finger left
     * it.
     */
    fun snapToAnchor(animate: Boolean) {
        if (dragging) {
            var velocity: Float = 0f
            if (velocityTracker != null) {
                // A unit of 1000 gives pixels per second, so a fling counts as significant above
                // 1000 px/s in either direction.
                velocityTracker!!.computeCurrentVelocity(1000)
                velocity = velocityTracker!!.yVelocity
                velocityTracker!!.recycle()
                velocityTracker = null
            }
            if (animate) {
                if (anchorPoints.isNotEmpty()) {
                    val currentTranslation = translationY
                    var targetAnchorIndex = -1
                    val significantVelocity = abs(velocity) > 1000

                    for (i in anchorPoints.indices) {
                        val anchorY = anchorPoints[i]

                        // skip anchors at opposite side of velocity vector if velocity is high
                        val skipDueToVelocity = significantVelocity && currentTranslation != anchorY
                                && (velocity >= 0 || anchorY >= currentTranslation) && (velocity < 0 || anchorY <= currentTranslation)
                        // The nearest anchor not skipped wins. Example: anchors [0, 400, 800],
                        // position 350, velocity -1500 (upward): 400 and 800 lie against the
                        // motion and are skipped, so 0 is chosen although 400 is closer. An anchor
                        // equal to the current position is never skipped.
                        if (!skipDueToVelocity && (targetAnchorIndex == -1 ||
                                        abs(anchorY - currentTranslation) < abs(anchorPoints[targetAnchorIndex] - currentTranslation))) {
                            targetAnchorIndex = i
                        }
                    }
                    val targetAnchor = anchorPoints[targetAnchorIndex]
                    // One listener serves both animations, and its count of 2 makes the
                    // end-of-snap work run once, after both have finished.
                    val listener = SnapAnimatorListener(if (stickiedView == null) 1 else 2, targetAnchorIndex, targetAnchor)
                    animate()
                            .setDuration(300)
                            .setInterpolator(LinearOutSlowInInterpolator())
                            .translationY(targetAnchor)
                            .setListener(listener)
                            .start()
                    if (stickiedView != null) {
                        stickiedView!!.view.animate()
                                .setDuration(300)
                                .setInterpolator(LinearOutSlowInInterpolator())
                                .translationY(stickiedView!!.view.translationY + (targetAnchor - translationY))
                                .setListener(listener)
                                .start()
                    }
                    Webbug.trackEvent("tripplanner-mapbased-movehandle-changed", Webbug.KeyValue("level", targetAnchorIndex.toString()))
                } else {
                    // Without anchors the layout and the stickied view jump back to where the drag
                    // started, without animation.
                    translationY = startTranslationY
                    if (stickiedView != null) {
                        stickiedView!!.view.translationY = stickiedView!!.savedTranslationY
                    }
                }
            }
        }
        dragging = false
        // Later moves of the same gesture are ignored until a new ACTION_DOWN lands on a handle.
        touchIgnored = true
    }

    /**
     * Returns true only while dragging, or on the move that starts the drag; from
     * onInterceptTouchEvent this takes the gesture away from the children.
     */
    fun handleTouch(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                val moveHandlePos = IntArray(2)
                var ignoreMotion = true

                for (handle in moveHandles) {
                    handle.getLocationOnScreen(moveHandlePos)
                    // rawX and rawY are screen coordinates, matching getLocationOnScreen; the
                    // strict comparisons treat a touch exactly on a handle's edge as outside it.
                    if (moveHandlePos[0] + handle.width > motionEvent.rawX && moveHandlePos[1] + handle.height > motionEvent.rawY &&
                            moveHandlePos[0] < motionEvent.rawX && moveHandlePos[1] < motionEvent.rawY) {
                        ignoreMotion = false
                        break
                    }
                }
                touchIgnored = ignoreMotion

                if (touchIgnored) return false
                velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                velocityTracker!!.clear()
                trackMovement(motionEvent)
                touchStartY = motionEvent.rawY
                startTranslationY = translationY
                if (stickiedView != null) stickiedView!!.savedTranslationY = stickiedView!!.view.translationY
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchIgnored) return false
                trackMovement(motionEvent)
                if (dragging) {
                    val dragDistance = motionEvent.rawY - touchStartY
                    // Clamped to the anchor range. Example: anchors [0, 800], start 700, drag +300
                    // gives 1000, which is clamped to 800.
                    val newTranslation = max(min(startTranslationY + dragDistance, maxAnchor), minAnchor)
                    translationY = newTranslation
                    if (stickiedView != null) {
                        val distance: Float = newTranslation - startTranslationY
                        stickiedView!!.view.translationY = stickiedView!!.savedTranslationY + distance
                    }
                    return true
                } else if (abs(motionEvent.rawY - touchStartY) > 100) {
                    touchStartY = motionEvent.rawY
                    startTranslationY = translationY
                    if (stickiedView != null) {
                        stickiedView!!.savedTranslationY = stickiedView!!.view.translationY
                    }
                    dragging = true
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Runs even for ignored touches; snapToAnchor then only resets the flags, because
                // dragging is false.
                trackMovement(motionEvent)
                snapToAnchor(true)
            }
        }
        return false
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return handleTouch(motionEvent)
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Always consumes, so the layout keeps receiving the rest of a gesture that reaches it
        // directly.
        handleTouch(motionEvent)
        return true
    }

    fun setStickiedView(view: View) {
        stickiedView = StickiedView(view)
    }

    /**
     * Feeds the tracker raw screen coordinates, so the layout's own moving translation does not
     * distort the velocity. The local coordinates are restored afterwards because the same event
     * continues through dispatch.
     */
    private fun trackMovement(motionEvent: MotionEvent) {
        val tracker = velocityTracker ?: return
        val x = motionEvent.x
        val y = motionEvent.y
        motionEvent.setLocation(motionEvent.rawX, motionEvent.rawY)
        tracker.addMovement(motionEvent)
        motionEvent.setLocation(x, y)
    }

    /**
     * Uses exact float equality, which holds after a snap because the animator ends exactly on the
     * anchor value.
     */
    fun updateExpandIcon() {
        expandIndicator.setImageResourceSafe(when {
            translationY == minAnchor -> R.drawable.haf_ic_map_expand
            translationY == maxAnchor -> R.drawable.haf_ic_map_collapse
            else -> R.drawable.haf_ic_map_move
        })
    }

    /**
     * Counts down finished animations; the final one updates the icon and, when onSnapListener is
     * an AnchorLayoutListener.MapSnapListener, passes the anchor to it. Any other listener type
     * fails the cast.
     */
    private inner class SnapAnimatorListener constructor(private var pendingAnimations: Int, private val anchorIndex: Int, private val anchorValue: Float) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            pendingAnimations--

            if (pendingAnimations > 0) return

            updateExpandIcon()

            (onSnapListener as AnchorLayoutListener.MapSnapListener?)?.let {
                // With useTrigger, triggers is indexed by the anchor index, so it needs an entry
                // for every anchor.
                if (it.anchorLayout.planner.isAdded) {
                    it.anchorLayout.planner.expandedY = anchorValue

                    it.store.putString("last_anchor", anchorIndex.toString())
                    it.view?.translationY = 0f

                    it.anchorLayout.planner.onDragPositionChanged(anchorValue, it.anchorLayout.container)

                    if (it.useTrigger) {
                        it.anchorLayout.planner.presenter.searchTrigger =
                                MainConfig.instance.toSearchTrigger(it.triggers[anchorIndex])
                    }
                }
            }

        }

    }

    /**
     * savedTranslationY holds the follower's translation at drag start, and drag offsets and the
     * restore are applied on top of it.
     */
    class StickiedView(val view: View) {
        var savedTranslationY = 0f
    }
}
