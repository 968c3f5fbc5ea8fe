/*
 * A horizontal swipe container: one content view lies over up to two side views, and
 * ViewDragHelper drags the content sideways to reveal the side view behind it. onFinishInflate
 * assigns the roles by child count, onLayout places the children, and updateBounds derives the
 * rest, open and closed target positions. The drag callback uses these positions to clamp movement
 * and, on release, to choose whether to settle open, at the alternate position or back at rest.
 * currentState carries the active direction from clamping to release, listeners get one posted
 * notification guarded by notified, and computeScroll drives the settle animation frame by frame.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.ui.listener.SwipeRunnable;
import app.core.viewutil.AppUtils;

import de.talnolor.android.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Layout customized for horizontal drag'n'dropping only. This layout must only contain up to three child views.
 * If one applies this layout with swipe_type set to "both", three child views must be contained by
 * the layout.
 */

public class HorizontalSwipeLayout extends ViewGroup {

    /**
     * leftView is revealed by swiping right and rightView by swiping left; either stays null when
     * the swipe type does not use it.
     */
    public @Nullable
    View leftView;
    public @Nullable
    View rightView;
    public View contentView;

    /**
     * Created in initAttributes; it moves contentView, and its settle animation is advanced in
     * computeScroll.
     */
    public ViewDragHelper dragHelper;
    public ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content view can be grabbed, and only while swiping is enabled; the side
            // views never move.
            return swipeEnabled && child == contentView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets ViewDragHelper pass its touch-slop check and capture the view
            // even when the content has clickable children; the actual limits come from
            // clampViewPositionHorizontal.
            return child == contentView ? 1000 : 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (ViewDragHelper.STATE_DRAGGING == state) {
                // Once a drag starts, ancestors such as a scrolling list can no longer take over
                // the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xVel, float yVel) {

            // Converts px/s to dp/s by dividing by densityDpi / 160, so minVelocity does not
            // depend on density: at 480 dpi an xVel of -1800 becomes -600.
            float velocity = xVel / (getContext().getResources().getDisplayMetrics().densityDpi /
                    (float) DisplayMetrics.DENSITY_DEFAULT);

            final int seek;

            // seek is the full travel to the target for the current direction: the right view's
            // width when swiping left, the left view's width otherwise.
            if (currentState == SWIPE_LEFT_TYPE) {
                seek = Math.abs(restBounds.left - closedBounds.left);
            } else {
                seek = Math.abs(restBounds.left - openBounds.left);
            }

            // Fling handling applies only when the travel exceeds minDragDistance. A fling in the
            // opening direction opens, a fling the other way closes, and a slower release falls
            // through to the position check.
            if (seek > minDragDistance) {
                if (currentState != SWIPE_RIGHT_TYPE) {
                    if (velocity < -minVelocity) {
                        slideToAltPosition();
                        return;
                    } else if (velocity > minVelocity) {
                        closeSwipe();
                        return;
                    }
                } else {
                    if (velocity > minVelocity) {
                        slideToOpenPosition();
                        return;
                    } else if (velocity < -minVelocity) {
                        closeSwipe();
                        return;
                    }
                }
            }

            // The position check opens the view once it has passed half the travel. Example: rest
            // left 0, seek 200, content released at left -120: 120 > 100, so it slides to the
            // alternate position.
            int seekPosition = Math.abs(releasedChild.getLeft());
            if (seekPosition <= restBounds.left + seek / 2) {
                closeSwipe();
            } else {
                if (currentState == SWIPE_RIGHT_TYPE) {
                    slideToOpenPosition();
                } else {
                    slideToAltPosition();
                }
            }

        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // A swipe is reported each time the content reaches the fully open bound on a right
            // swipe or the closed bound on a left swipe; dispatchSwipe collapses repeated reports.
            if (changedView == contentView) {
                if (swipeListener != null) {
                    if (swipeType == SWIPE_RIGHT_TYPE
                            || (swipeType == SWIPE_BOTH_TYPE && currentState == SWIPE_RIGHT_TYPE)) { // swipe to the right
                        if (left >= openBounds.left) { // swiped.
                            dispatchSwipe(HorizontalSwipeLayout.this);
                        }
                    } else {
                        if (left <= closedBounds.left) { // swiped.
                            dispatchSwipe(HorizontalSwipeLayout.this);
                        }
                    }
                }
            }
            // Redraws on every move so both drag and settle frames appear.
            ViewCompat.postInvalidateOnAnimation(HorizontalSwipeLayout.this);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {

            // a single child cannot be dragged: keep it at its current position
            if (getChildCount() == 1) {
                return left - dx;
            }

            // with both swipe types, derive the current direction from the drag position
            if (swipeType == SWIPE_BOTH_TYPE && left > restBounds.left) {
                // the view is right of its rest position, the user swipes to the right
                currentState = SWIPE_RIGHT_TYPE;
            } else if (swipeType == SWIPE_BOTH_TYPE && left < restBounds.left) {
                // the view is left of its rest position, the user swipes to the left
                currentState = SWIPE_LEFT_TYPE;
            } else if (swipeType == SWIPE_BOTH_TYPE && dx > 0) {
                // at the rest position, the user currently drags the view to the right
                currentState = SWIPE_RIGHT_TYPE;
            } else if (swipeType == SWIPE_BOTH_TYPE) {
                // At rest with no rightward movement (dx of 0 or less), the drag counts as a left
                // swipe.
                currentState = SWIPE_LEFT_TYPE;
            } else {
                // the swipe offers one predefined swipe direction only. Save the data (currentState)
                // for processing.
                currentState = swipeType;
            }

            final int curLeft;
            if (currentState == SWIPE_LEFT_TYPE) {
                // For a left swipe, left ranges from the content's right-aligned position minus
                // the right view's width up to that position. Example: width 1000, no padding,
                // content 1000 and right view 200 give a range of -200 to 0.
                final int minLeft = getWidth() - rightView.getWidth() - contentView.getWidth() - getPaddingRight();
                final int maxLeft = getWidth() - contentView.getWidth() - getPaddingRight();
                curLeft = Math.min(Math.max(left, minLeft), maxLeft);

                // Only the side view on the revealed side stays visible, so the other one cannot
                // show through while dragging.
                if (leftView != null) leftView.setVisibility(View.GONE);
                if (rightView != null) rightView.setVisibility(View.VISIBLE);
            } else if (currentState == SWIPE_RIGHT_TYPE) {
                final int minLeft = getPaddingLeft();
                // For a right swipe, left ranges from the left padding up to the padding plus the
                // left view's width.
                final int maxLeft = leftView.getWidth() + getPaddingLeft();
                curLeft = Math.min(Math.max(left, minLeft), maxLeft);

                if (leftView != null) leftView.setVisibility(View.VISIBLE);
                if (rightView != null) rightView.setVisibility(View.GONE);
            } else {
                // Any other state value leaves the position unclamped.
                curLeft = left;
            }

            return curLeft;
        }
    };

    /**
     * These are bit flags: BOTH is LEFT | RIGHT, so swipeType & LEFT and swipeType & RIGHT test
     * whether each direction is allowed.
     */
    private static final int SWIPE_LEFT_TYPE = 1;
    private static final int SWIPE_RIGHT_TYPE = 2;
    private static final int SWIPE_BOTH_TYPE = 3;

    /**
     * Target positions of the content view, refreshed by updateBounds. Rest is where layout put
     * the content, open is shifted right by the left view's width, and closed is shifted left by
     * the right view's width.
     */
    public Rect restBounds = new Rect();
    public Rect openBounds = new Rect();
    public Rect closedBounds = new Rect();
    /**
     * Filled with the side views' hit rectangles in updateBounds.
     */
    public Rect leftHitRect = new Rect();
    public Rect rightHitRect = new Rect();

    public boolean swipeEnabled = true;
    public int swipeType = SWIPE_LEFT_TYPE;
    /**
     * Fling threshold in dp per second, compared with the converted release velocity.
     */
    public int minVelocity = 600;
    /**
     * Direction of the current or latest drag. It is set while clamping and read on release and on
     * position changes; for single-direction layouts it equals swipeType.
     */
    public int currentState = SWIPE_LEFT_TYPE;

    public interface SwipeListener {

        /**
         * Called when the user has swiped either to the open or closed bound position.
         */
        void onSwipe(View layout);
    }

    public SwipeListener swipeListener = null;

    /**
     * compareAndSet lets only the first call post a SwipeRunnable while notified is false, so a
     * drag that sits on the bound over several frames posts only once. The runnable runs later
     * from the view's message queue.
     */
    public static void dispatchSwipe(HorizontalSwipeLayout layout) {
        if (layout.swipeListener != null && layout.notified.compareAndSet(false, true)) {
            layout.post(new SwipeRunnable(layout));
        }
    }

    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here; initAttributes may overwrite the value from XML, using the same 8 dp default.
     */
    public int minDragDistance = AppUtils.dpToPx(getContext(), 8.0f);
    public AtomicBoolean notified = new AtomicBoolean(false);

    public HorizontalSwipeLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public HorizontalSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public HorizontalSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Field initializers, including dragCallback, run before the constructors call this, so the
     * helper receives a non-null callback. In RTL layouts the two single-direction types are
     * swapped, while BOTH is left as is.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
        if (attrs != null) {
            final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSwipeLayout, 0, 0);
            swipeType = arr.getInt(R.styleable.HorizontalSwipeLayout_swipe_type, 1);
            minVelocity = arr.getInt(R.styleable.HorizontalSwipeLayout_min_velocity, 600);
            minDragDistance = arr.getDimensionPixelSize(R.styleable.HorizontalSwipeLayout_min_drag_distance, Math.round(8 * context.getResources().getDisplayMetrics().density));
            arr.recycle();
        }

        if (AppUtils.isRtl(context)) {
            if (swipeType == SWIPE_LEFT_TYPE) {
                swipeType = SWIPE_RIGHT_TYPE;
            } else if (swipeType == SWIPE_RIGHT_TYPE) {
                swipeType = SWIPE_LEFT_TYPE;
            }
        }
    }

    /**
     * Posted from setSwipeEnabled, so it uses the bounds of a finished layout, and then settles
     * the content back at rest.
     */
    private void refreshLayout() {
        updateBounds();
        closeSwipe();
    }

    /**
     * Reads contentView, so it can only run after onFinishInflate has assigned it. The tops and
     * bottoms of all three rects follow the content view, and when swiping is disabled, open
     * collapses onto rest.
     */
    public final void updateBounds() {
        Rect rest = restBounds;
        Rect open = openBounds;
        Rect closed = closedBounds;

        restBounds.left = contentView.getLeft();
        restBounds.right = contentView.getRight();

        open.top = closed.top = rest.top = contentView.getTop();
        open.bottom = closed.bottom = rest.bottom = contentView.getBottom();

        if (swipeEnabled) {
            if (leftView != null) {
                openBounds.left = restBounds.left + leftView.getWidth();
                openBounds.right = restBounds.right + leftView.getWidth();
                leftView.getHitRect(leftHitRect);
            }
            if (rightView != null) {
                closedBounds.left = restBounds.left - rightView.getWidth();
                closedBounds.right = restBounds.right - rightView.getWidth();
                rightView.getHitRect(rightHitRect);
            }
        } else {
            open.left = rest.left;
            open.right = rest.right;
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the slide is still running; re-posting keeps frames
        // coming until the slide ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void slideToOpenPosition() {
        // in case, one wants a layout with swipe_type=right_type, block extra swipe options
        if ((swipeType & SWIPE_RIGHT_TYPE) == 0) {
            return; // check swipe type. Avoid swiping right, if type is sw_left_type only
        }
        // Besides sliding, it makes only the revealed left view reachable by accessibility
        // services.
        dragHelper.smoothSlideViewTo(contentView, openBounds.left, openBounds.top);
        ViewCompat.postInvalidateOnAnimation(this);
        if (rightView != null) rightView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        if (leftView != null) leftView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public void slideToAltPosition() {
        // in case, one wants a layout with swipe_type=left_type, block extra swipe options
        if ((swipeType & SWIPE_LEFT_TYPE) == 0) {
            return; // check swipe type. Avoid swiping left, if type is sw_right_type only
        }
        // Mirrors slideToOpenPosition: it slides to the closed bound and exposes only the right
        // view to accessibility.
        dragHelper.smoothSlideViewTo(contentView, closedBounds.left, closedBounds.top);
        ViewCompat.postInvalidateOnAnimation(this);
        if (leftView != null) leftView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        if (rightView != null) rightView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Inflation fails for BOTH with fewer than three children, because both side views are
        // needed.
        if (getChildCount() < 3 && swipeType == SWIPE_BOTH_TYPE) {
            throw new RuntimeException("3 views must be given when both swipe types are set");
        }

        // Roles follow the child count. With two children, the first is the side view for the
        // allowed direction and the second is the content; with three, the order is left, right,
        // content. Content is always the last child, so it is drawn above the side views.
        if (getChildCount() == 1) {
            contentView = getChildAt(0);
        } else if (getChildCount() == 2) {
            if ((swipeType & SWIPE_LEFT_TYPE) != 0) {
                rightView = getChildAt(0);
            }
            if ((swipeType & SWIPE_RIGHT_TYPE) != 0) {
                leftView = getChildAt(0);
            }
            contentView = getChildAt(1);
        } else if (getChildCount() == 3) {
            leftView = getChildAt(0);
            rightView = getChildAt(1);
            contentView = getChildAt(2);
        }

        // Side views stay hidden from accessibility until a slide reveals them.
        if (rightView != null) {
            rightView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        if (leftView != null) {
            leftView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Lets the helper take the gesture from the children once it detects a drag on the
        // content.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int childCount = getChildCount();
        boolean placeLeftView = true;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            // The starting box is this view's padded area in its own coordinates; right - left is
            // the view's width.
            int curLeft = getPaddingLeft();
            int curTop = getPaddingTop();
            int curRight = Math.max(right - left - getPaddingRight(), 0);
            int curBottom = Math.max(bottom - top - getPaddingBottom(), 0);

            final LayoutParams lp = child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            if (lp.width == LayoutParams.MATCH_PARENT) {
                width = curRight - curLeft;
            }

            if (lp.height == LayoutParams.MATCH_PARENT) {
                height = curBottom - curTop;
            }

            // Only the first child can be the left-anchored one; clearing placeLeftView keeps
            // later children from taking that role.
            if (placeLeftView && ((swipeType & SWIPE_RIGHT_TYPE) != 0 || childCount == 3)) {
                // the first child of a right-swipeable or three-child layout sticks to the left edge
                curLeft = getPaddingLeft();
                curTop = getPaddingTop();
                curRight = Math.min(width + getPaddingLeft(), curRight);
                curBottom = Math.min(height + getPaddingTop(), curBottom);
                placeLeftView = false;
            } else {
                // all other children are aligned to the right edge
                curLeft = Math.max(right - getPaddingRight() - width - left, curLeft);
                curTop = getPaddingTop();
                curRight = Math.min(right - getPaddingRight() - left, curRight);
                curBottom = Math.min(bottom - getPaddingBottom() - top, curBottom);
            }
            child.layout(curLeft, curTop, curRight, curBottom);
        }

        // Bounds are recomputed after every layout, so rest always reflects the content's new
        // position.
        updateBounds();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();

        final int modeWidthSpec = MeasureSpec.getMode(widthMeasureSpec);
        final int modeHeightSpec = MeasureSpec.getMode(heightMeasureSpec);

        final int sizeWidthSpec = MeasureSpec.getSize(widthMeasureSpec);
        final int sizeHeightSpec = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Gone children do not count toward the size.
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(child.getMeasuredWidth(), width);
            height = Math.max(child.getMeasuredHeight(), height);
        }

        width += (getPaddingLeft() + getPaddingRight());
        height += (getPaddingBottom() + getPaddingTop());

        // EXACTLY takes the spec size, and AT_MOST caps the size at it. Example: a largest child
        // of 300 plus padding of 16 on each side gives 332, which AT_MOST 320 reduces to 320;
        // UNSPECIFIED keeps 332.
        if (modeWidthSpec == MeasureSpec.EXACTLY
                || (modeWidthSpec == MeasureSpec.AT_MOST && width >= sizeWidthSpec)) {
            width = sizeWidthSpec;
        }

        if (modeHeightSpec == MeasureSpec.EXACTLY
                || (modeHeightSpec == MeasureSpec.AT_MOST && height >= sizeHeightSpec)) {
            height = sizeHeightSpec;
        }
        setMeasuredDimension(width, height);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With swiping off, normal View touch handling applies and the helper sees no events.
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }

        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            // Intercept the touch event to avoid clicking on clickable child views (like Xicons)
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN goes to shouldInterceptTouchEvent, which records the down position;
                // every later event is processed by the helper.
                dragHelper.shouldInterceptTouchEvent(event);
                break;
            default:
                dragHelper.processTouchEvent(event);
                break;
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Sets the callback that's notified when the layout has been either swiped to the open or closed bound position.
     */
    public void setOnSwipeListener(@Nullable SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Enables or disables swiping for this layout.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        // Posted so that refreshLayout runs after any pending layout pass.
        post(this::refreshLayout);
    }

    /**
     * Smoothly slides the content view to the rest bound position.
     */
    public void closeSwipe() {
        // Also hides both side views from accessibility, because neither is revealed at rest.
        dragHelper.smoothSlideViewTo(contentView, restBounds.left, restBounds.top);
        ViewCompat.postInvalidateOnAnimation(this);
        if (rightView != null) rightView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        if (leftView != null) leftView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
