/*
 * Lays out a single child either above or below a target rectangle, keeping it inside the window's
 * stable insets. Drawing happens in three layers: a dimming overlay with a rounded highlight
 * around the target, then the child, then a triangular pointer. The alignment chosen by onLayout
 * and the offsetY it computes are stored in fields and read again by drawPointer, so drawing
 * relies on a layout pass having run first. Touch and key events can be passed to a window through
 * the residual listener, depending on the block mode. Outside edit mode, layout needs
 * onApplyWindowInsets to have stored insets.
 */
package de.talnolor.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import app.tooltip.Dimmer;
import app.tooltip.Pointer;
import app.tooltip.TooltipDimmer;
import app.tooltip.TooltipPointer;
import app.tooltip.WindowResidualListener;

import de.talnolor.android.R;

/**
 * Container which is responsible for drawing to contents of a tooltip within the boundaries of the window.
 * <p>
 * Children measurements and layout are similar to {@link android.widget.FrameLayout}.
 * <p>
 * When there is an anchor (see {@link #setTarget(Rect)}), this view will position itself either above or below the view.
 * It will then apply the stable {@link WindowInsets} to ensure that the content does not overlap with system contents
 * such as navigation bars.
 * <p>
 * This view can be blocked from receiving interactions with the ui either entirely (BLOCK_UI_AS_MODAL) or only in
 * the region of the anchor (BLOCK_UI_COVERING_ANCHOR).
 */
@SuppressWarnings("WeakerAccess")
public class TooltipView extends ViewGroup {

    public static final int HORIZONTAL_GRAVITY_FILL = 1;
    public static final int HORIZONTAL_GRAVITY_START = 2;
    public static final int HORIZONTAL_GRAVITY_END = 3;

    public static final int BLOCK_UI_NONE = 0;
    public static final int BLOCK_UI_COVERING_ANCHOR = 1;
    public static final int BLOCK_UI_AS_MODAL = 2;

    public static final int ALIGN_AUTO = 0;
    public static final int ALIGN_BOTTOM = 1;
    public static final int ALIGN_TOP = 2;

    public interface ResidualEventsListener {

    }

    /**
     * Anchor rectangle. When it is null, no dimmer or pointer is drawn and the child is laid out
     * between the stable insets only.
     */
    public Rect target;
    public Dimmer dimmer;

    /**
     * Captured in onApplyWindowInsets. onLayout reads it without a null check outside edit mode.
     */
    public WindowInsets windowInsets;
    public int horizontalGravity;

    public int blockUiMode = BLOCK_UI_NONE;
    public int alignment;

    public Pointer pointer;
    /**
     * Vertical offset of the child from its layout band, written by onLayout. It is positive for
     * top placement and negative for bottom placement, and drawPointer shifts the anchor by it.
     */
    public int offsetY;

    public ResidualEventsListener residualEventsListener;

    public String tooltipKey;

    public TooltipView(Context context) {
        this(context, null);
    }

    public TooltipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * A horizontal gravity of 0, the attribute default, means computeAlignment picks the gravity
     * on every layout pass. The TypedArray is recycled once the three values have been copied into
     * fields.
     */
    public TooltipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TooltipView, defStyleAttr, defStyleRes);
        setAlignment(a.getInt(R.styleable.TooltipView_alignment, ALIGN_AUTO));
        setHorizontalGravity(a.getInt(R.styleable.TooltipView_horizontalGravity, 0));
        setBlockUiMode(a.getInt(R.styleable.TooltipView_blockUiMode, TooltipView.BLOCK_UI_NONE));
        a.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView overload of ViewGroup ends up here, so a second child is always rejected,
        // whatever way it is added.
        if (getChildCount() > 0)
            throw new IllegalStateException(TooltipView.class.getSimpleName() + " Can only have one child");

        super.addView(child, index, params);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only margin params are accepted, because onMeasure and onLayout cast the child's params
        // to MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        drawDimmer(canvas);
        super.dispatchDraw(canvas);
        drawPointer(canvas);
    }

    private void drawPointer(Canvas canvas) {
        if (target == null || pointer == null)
            return;

        // The anchor is copied so that applying offsetY does not change the shared target field.
        final Rect drawTarget = new Rect(target);
        drawTarget.offset(0, offsetY);

        final TooltipPointer tooltipPointer = (TooltipPointer) pointer;
        final Path path = new Path();
        final float centerX = (drawTarget.right + drawTarget.left) / 2.0F;
        if (alignment != ALIGN_BOTTOM) {
            // content below the anchor: the pointer points up to the anchor's bottom edge
            path.moveTo(centerX - tooltipPointer.width / 2.0F, drawTarget.bottom + tooltipPointer.height);
            path.lineTo(centerX, drawTarget.bottom);
            path.lineTo(centerX + tooltipPointer.width / 2.0F, drawTarget.bottom + tooltipPointer.height);
        } else {
            // content above the anchor: the pointer points down to the anchor's top edge
            path.moveTo(centerX - tooltipPointer.width / 2.0F, drawTarget.top - tooltipPointer.height);
            path.lineTo(centerX, drawTarget.top);
            path.lineTo(centerX + tooltipPointer.width / 2.0F, drawTarget.top - tooltipPointer.height);
        }
        path.close();
        canvas.drawPath(path, tooltipPointer.fillPaint);
    }

    private void drawDimmer(Canvas canvas) {
        if (target == null || dimmer == null)
            return;

        // The dimmer and pointer must be the concrete TooltipDimmer and TooltipPointer types, or
        // these casts throw ClassCastException.
        final TooltipDimmer tooltipDimmer = (TooltipDimmer) dimmer;
        canvas.drawColor(tooltipDimmer.overlayColor);
        // The highlight grows by innerRadius on each side: a target of 100,100 to 200,150 with
        // innerRadius 8 becomes 92,92 to 208,158, drawn with holePaint on top of the overlay and
        // with outerRadius corners.
        final RectF highlight = new RectF(target);
        final float padding = tooltipDimmer.innerRadius;
        highlight.set(highlight.left - padding, highlight.top - padding, highlight.right + padding, highlight.bottom + padding);
        canvas.drawRoundRect(highlight, tooltipDimmer.outerRadius, tooltipDimmer.outerRadius, tooltipDimmer.holePaint);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        // With a listener set, key events go to the window's decor view instead of this view, and
        // the listener must be a WindowResidualListener.
        if (residualEventsListener != null) {
            return ((WindowResidualListener) residualEventsListener).window.getDecorView().dispatchKeyEvent(e);
        } else {
            return super.dispatchKeyEvent(e);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        windowInsets = insets;
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0)
            return;
        final View child = getChildAt(0);
        if (child.getVisibility() == View.GONE)
            return;

        final MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();

        if (!isInEditMode()) {

            // With no anchor, the child's band is the whole view minus the stable top and bottom
            // insets.
            if (target == null) {
                top += windowInsets.getStableInsetTop();
                bottom -= windowInsets.getStableInsetBottom();
            } else {
                // if current layout is set AUTO the selected layout is the one requiring the least space
                if (alignment == ALIGN_AUTO) {

                    // Example: top margin 0, child height 300, top inset 50 and padding 0 give
                    // topSpace 350. With bottom 2000 and target.bottom 600, bottomSpace is 1400,
                    // so 350 < 1400 and ALIGN_TOP is chosen.
                    final int topSpace = childParams.topMargin // user defined top margin
                            + child.getMeasuredHeight() // our content
                            + windowInsets.getStableInsetTop() // system insets
                            + getPaddingTop() // layout padding
                            ;

                    final int bottomSpace = bottom
                            - target.bottom;

                    // ALIGN_TOP is also chosen when the room above the target is no larger than
                    // the room below it. The result is written back into the alignment field, so
                    // drawPointer uses the same choice.
                    if (topSpace < bottomSpace || target.top - top <= bottomSpace) {
                        setAlignment(ALIGN_TOP);
                    } else {
                        setAlignment(ALIGN_BOTTOM);
                    }
                }

                // The pointer's height is kept free between the target and the band, so the
                // pointer has room to be drawn there.
                int l = 0;
                if (pointer != null)
                    l = (int) ((TooltipPointer) pointer).height;

                // With ALIGN_BOTTOM the band ends just above the target and the pointer. Otherwise
                // it starts just below the target and the pointer, and ends at the stable bottom
                // inset.
                if (alignment == ALIGN_BOTTOM) {
                    top += windowInsets.getStableInsetTop();
                    bottom = target.top - l;
                } else {
                    top = target.bottom + l;
                    bottom -= windowInsets.getStableInsetBottom();
                }
            }
        }

        // Content
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        final int childTop;
        final int childBottom;

        boolean useTopCoordinate = alignment == 4 || alignment == ALIGN_TOP;

        // With top placement the child hangs from the band's top, after margin and padding.
        // Otherwise its bottom edge sits margin and padding above the band's bottom.
        if (useTopCoordinate) {
            offsetY = childParams.topMargin + getPaddingTop();
            childTop = top + offsetY;
        } else {
            offsetY = -(childParams.bottomMargin + getPaddingBottom());
            childTop = bottom + offsetY - childHeight;
        }
        childBottom = childTop + childHeight;

        // A stored gravity of 0 means the gravity is derived from where the target's center falls
        // across the width.
        int childHorizontalGravity = this.horizontalGravity;
        if (childHorizontalGravity == 0) {
            childHorizontalGravity = computeAlignment(left, right);
        }

        final int childLeft;
        final int childRight;
        final int leftBound;
        final int rightBound;
        // Start and end gravity clamp the child to the raw left and right edges, while fill
        // gravity clamps it to these margin-and-padding limits.
        final int leftLimit = left + childParams.leftMargin + getPaddingLeft();
        final int rightLimit = right - childParams.rightMargin - getPaddingRight();
        switch (childHorizontalGravity) {
            case HORIZONTAL_GRAVITY_START:
                childLeft = leftLimit;
                childRight = childLeft + childWidth;
                leftBound = left;
                rightBound = right;
                break;
            case HORIZONTAL_GRAVITY_END:
                childRight = rightLimit;
                childLeft = childRight - childWidth;
                leftBound = left;
                rightBound = right;
                break;
            case HORIZONTAL_GRAVITY_FILL: // fallthrough
            default:
                if (target != null) {
                    // Centers the child under the target: target 100 to 300 with a 400-wide child
                    // gives childLeft (300+100-400)/2 = 0 and childRight 400.
                    childLeft = (target.right + target.left - childWidth) / 2;
                } else {
                    childLeft = (right + left - childWidth) / 2;
                }
                childRight = childLeft + childWidth;
                leftBound = leftLimit;
                rightBound = rightLimit;
                break;
        }

        // Clamping keeps the child inside its band and horizontal bounds, trimming its measured
        // size if needed; in the centering example, a leftLimit of 16 moves the left edge from 0
        // to 16.
        child.layout(
                Math.max(leftBound, childLeft),
                Math.max(top, childTop),
                Math.min(rightBound, childRight),
                Math.min(bottom, childBottom)
        );
    }

    /**
     * Splits the width into thirds. With left 0 and right 900, a target center of 200 gives start,
     * 450 gives fill and 750 gives end. A center at or before left, or at or past right, keeps
     * fill, as does a null target.
     */
    public final int computeAlignment(int left, int right) {
        int result = HORIZONTAL_GRAVITY_FILL;
        if (target != null) {

            int childHorizontalGravity = result;
            int width = (right - left);
            int center = (target.left + target.right) / 2;
            if (center > left) {
                if (center - left < width / 3) {
                    childHorizontalGravity = HORIZONTAL_GRAVITY_START;
                } else if (center - left < width / 3 * 2) {
                    childHorizontalGravity = HORIZONTAL_GRAVITY_FILL;
                } else if (center < right) {
                    childHorizontalGravity = HORIZONTAL_GRAVITY_END;
                }
            }
            result = childHorizontalGravity;
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = getPaddingLeft() + getPaddingRight();
        int maxHeight = getPaddingTop() + getPaddingBottom();

        // Pointer height adds to the height only when a pointer and a target are both set, because
        // only then does drawPointer draw it.
        if (pointer != null && target != null) {
            maxHeight = (int) (maxHeight + ((TooltipPointer) pointer).height);
        }

        int childState = 0;

        // Assuming one child of same size as tooltip content
        int count = getChildCount();
        if (count != 0) {
            View child = getChildAt(0);
            if (child.getVisibility() != GONE) {
                // The child is measured against the full specs with its margins, and its measured
                // state is then merged so that resolveSizeAndState can report a too-small flag.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth += Math.max(maxWidth,
                        child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight += Math.max(maxHeight,
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                childState = combineMeasuredStates(childState, child.getMeasuredState());
            }
        }
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(
                resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT)
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the base view consumed the event, nothing is forwarded.
        boolean handled = super.onTouchEvent(event);
        if (handled)
            return true;
        // In modal mode the event is reported as unhandled and nothing is passed to the window.
        if (blockUiMode == TooltipView.BLOCK_UI_AS_MODAL) {
            return false;
        }

        if (blockUiMode == TooltipView.BLOCK_UI_COVERING_ANCHOR && target != null) {
            if (residualEventsListener != null) {
                // Raw screen coordinates are tested against target, so target must be in the same
                // screen space for the hit test to match.
                if (target.contains((int) event.getRawX(), (int) event.getRawY())) {
                    // Inside the anchor only down and up events reach the window. Every other
                    // action is consumed here without being forwarded.
                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                        return ((WindowResidualListener) residualEventsListener).window.superDispatchTouchEvent(event);
                    }
                    return true;
                } else {
                    // Outside the anchor the event is turned into a cancel before forwarding, so
                    // the window sees the gesture cancelled rather than a normal event.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return ((WindowResidualListener) residualEventsListener).window.superDispatchTouchEvent(event);
                }
            } else {
                return false;
            }
        } else {
            if (getChildCount() > 0) {
                View vv = getChildAt(0);
                Rect hitRect = new Rect();
                vv.getGlobalVisibleRect(hitRect);
                hitRect.contains((int) event.getX(), (int) event.getY());
            }

            // With no block mode, or anchor blocking without a target, the event goes to the
            // window unchanged when a listener is set.
            if (residualEventsListener != null) {
                return ((WindowResidualListener) residualEventsListener).window.superDispatchTouchEvent(event);
            }
            return false;
        }
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setBlockUiMode(int blockUiMode) {
        this.blockUiMode = blockUiMode;
    }

    public void setDimmer(Dimmer dimmer) {
        this.dimmer = dimmer;
    }

    public void setHorizontalGravity(int gravity) {
        this.horizontalGravity = gravity;
    }

    public void setOnResidualEventsListener(ResidualEventsListener residualEventsListener) {
        this.residualEventsListener = residualEventsListener;
    }

    public void setPointer(Pointer pointer) {
        this.pointer = pointer;
    }

    public void setTarget(Rect target) {
        this.target = target;
    }

    public void setTooltipKey(String tooltipKey) {
        this.tooltipKey = tooltipKey;
    }
}
