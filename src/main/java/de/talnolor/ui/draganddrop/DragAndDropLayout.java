/*
 * Turns a FrameLayout into a drag-and-drop surface: a press on a child tagged with
 * R.id.tag_drag_and_drop starts a gesture, moves beyond a small threshold draw a line from the
 * start point to the finger, and release over another tagged child may swap their Location tags
 * through the ItemSwapListener. The dispatch, intercept and touch overrides all route events into
 * handleTouchDown, handleMove, handleTouchUp and cancelDrag. These share the coordinate fields and
 * the view references, and resetDragState clears them. dispatchDraw then paints the line in the
 * current lineStyle above the children, while start and target icons and an optional avatar view
 * are faded or moved as hover changes.
 */
package de.talnolor.ui.draganddrop;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.drag.DragListener;
import app.drag.ItemSwapListener;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

import java.util.HashMap;

public class DragAndDropLayout extends FrameLayout {

    /**
     * Fallback face resource used when the avatarIcon attribute is not given in XML.
     */
    public static final int defaultAvatarIcon = R.drawable.haf_avatar_one;

    //Attrs
    public int lineStyle;
    public int lineStrokeWidth;
    public int curvedPathCircleStroke;
    public int curvedPathStroke;
    public float curvedPathCurveFactor;
    public int curvedPathCircleRadius;
    public double arrowAngle;
    public int arrowStrokeWidth;
    public int arrowStartPointWidth;
    public int arrowHeadWidth;
    public int lineColor;
    public int avatarIcon;
    public boolean enabled;

    public Paint paint;
    /**
     * Dash patterns of 3dp on and 3dp off for the start circle, and 5dp on and 5dp off for the
     * curved path, converted to pixels once when the view is built.
     */
    public DashPathEffect dashEffect = new DashPathEffect(new float[]{AppUtils.dpToPx(getContext(), 3), AppUtils.dpToPx(getContext(), 3)}, 0);
    public DashPathEffect curvedDashEffect = new DashPathEffect(new float[]{AppUtils.dpToPx(getContext(), 5), AppUtils.dpToPx(getContext(), 5)}, 0);

    /**
     * lineStart, lineEnd and touchDown are in this layout's local coordinates, while rawTouch is
     * in screen coordinates and is the point used to find the drop target on release.
     */
    public float lineStartX, lineStartY, touchDownX, touchDownY, lineEndX, lineEndY, rawTouchX, rawTouchY;
    public View draggedView, dropTarget, hoverView, previousHoverView, avatarView;
    public Object draggedTag, dropTargetTag;
    /**
     * dragging turns true on the first move past the threshold and gates both hover tracking and
     * drawing; dragStarted makes sure the start callback and the start-icon fade run only once per
     * gesture.
     */
    public boolean dragging = false;
    public boolean dragStarted = false;
    public View startIcon, targetIcon;
    public ItemSwapListener<Location> dragAndDropListener;
    public boolean snapToStart;
    public Animator startIconAnimator, targetIconAnimator;

    /**
     * Layout-local position the avatar returns to when a drag is cancelled or not dropped on a
     * target.
     */
    public float avatarDefaultX = 0f, avatarDefaultY = 0f;
    public boolean avatarAdded;


    public DragAndDropLayout(Context context) {
        super(context);
        new HashMap<>();
        loadAttributes(context, null);
    }

    public DragAndDropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new HashMap<>();
        loadAttributes(context, attrs);
    }

    public DragAndDropLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new HashMap<>();
        loadAttributes(context, attrs);
    }

    /**
     * Reads styled attributes only when attrs and context are both present. Without them every
     * attribute field keeps its Java default, so lineStyle is 0, enabled is false and lineColor is
     * 0. The method then always builds the paint and adds both icons, and adds the avatar only for
     * style 3.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = null;
        if (attrs != null && context != null) {
            a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DragAndDropLayout, 0, 0);
            if (a != null) {
                lineStyle = a.getInteger(R.styleable.DragAndDropLayout_lineStyle, 0);
                snapToStart = a.getBoolean(R.styleable.DragAndDropLayout_snapToStart, false);
                // The XML angle is in degrees and is stored in radians; the default of 15 degrees
                // becomes about 0.2618.
                arrowAngle = (a.getFloat(R.styleable.DragAndDropLayout_arrowAngle, 15.0f) * Math.PI) / 180.0;
                curvedPathCircleStroke = a.getDimensionPixelSize(R.styleable.DragAndDropLayout_curvedPathCircleStroke, AppUtils.dpToPx(getContext(), 1));
                curvedPathStroke = a.getDimensionPixelSize(R.styleable.DragAndDropLayout_curvedPathStroke, AppUtils.dpToPx(getContext(), 3));
                curvedPathCircleRadius = a.getDimensionPixelSize(R.styleable.DragAndDropLayout_curvedPathCircleRadius, AppUtils.dpToPx(getContext(), 20));
                curvedPathCurveFactor = a.getFloat(R.styleable.DragAndDropLayout_curvedPathCurveFactor, 0.2f);
                enabled = a.getBoolean(R.styleable.DragAndDropLayout_enabled, false);
                lineColor = a.getColor(R.styleable.DragAndDropLayout_lineColor, Color.RED);
                lineStrokeWidth = a.getDimensionPixelSize(R.styleable.DragAndDropLayout_lineStrokeWidth, AppUtils.dpToPx(getContext(), 3));
                arrowStrokeWidth = a.getDimensionPixelSize(R.styleable.DragAndDropLayout_arrowStrokeWidth, AppUtils.dpToPx(getContext(), 3));
                arrowStartPointWidth = a.getDimensionPixelSize(R.styleable.DragAndDropLayout_arrowStartPointWidth, AppUtils.dpToPx(getContext(), 5));
                arrowHeadWidth = a.getDimensionPixelSize(R.styleable.DragAndDropLayout_arrowHeadWidth, AppUtils.dpToPx(getContext(), 5));
                avatarIcon = a.getResourceId(R.styleable.DragAndDropLayout_avatarIcon, defaultAvatarIcon);

                a.recycle();
            }
        }
        // Must run after the attributes are read, because the paint setup depends on lineStyle,
        // lineColor and the stroke widths.
        updatePaint();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Both icons take this layout as parent for their layout params and are attached here.
        startIcon = inflater.inflate(R.layout.haf_view_drag_and_drop_start_icon, this, false);
        targetIcon = inflater.inflate(R.layout.haf_view_drag_and_drop_target_icon, this, false);
        // Icons start fully transparent and only appear through animateStartIcon or
        // animateTargetIcon during a drag.
        startIcon.setAlpha(0f);
        targetIcon.setAlpha(0f);
        addView(startIcon);
        addView(targetIcon);
        // Only the XML path can reach this with a style of 3, and the face is applied only when
        // attributes were read, since avatarIcon is 0 otherwise.
        if (lineStyle == 3) {
            setAvatarVisible(true);

            ImageView avatarFaceIcon = avatarView.findViewById(R.id.drag_and_drop_avatar_face);
            if (a != null && avatarFaceIcon != null) {
                setAvatarFace(avatarIcon);
            }
        }
    }

    /**
     * Toggles the avatar view, creating it on the first request to show it.
     */
    public final void setAvatarVisible(boolean visible) {
        if (visible) {
            // Only the first true call inflates and adds the avatar. Later true calls only show
            // it again, and false only sets it to GONE.
            if (!avatarAdded) {
                avatarAdded = visible;
                if (avatarView == null) {
                    avatarView = LayoutInflater.from(getContext()).inflate(R.layout.haf_view_drag_and_drop_avatar, this, false);
                    // The inflate call above does not attach the view, so the view is added here
                    // once and brought to the front so it draws over the icons and children.
                    if (indexOfChild(avatarView) == -1) {
                        addView(avatarView);
                    }
                    avatarView.setVisibility(VISIBLE);
                    avatarView.bringToFront();
                    requestLayout();
                    invalidate();
                }
            } else if (avatarView != null) {
                avatarView.setVisibility(VISIBLE);
            }
        } else {
            if (avatarView != null) {
                avatarView.setVisibility(GONE);
            }
        }
    }

    /**
     * Creates the shared Paint once and reuses it, then sets it up for the current style. Style 1
     * sets neither stroke width nor style here, because dispatchDraw sets them for each element it
     * draws. Styles 2 and 3 start with the dashed circle stroke. Any other value uses a solid line
     * of lineStrokeWidth.
     */
    public final void updatePaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        paint.setColor(lineColor);
        switch (lineStyle) {
            case 1:
                paint.setPathEffect(null);
                paint.setStrokeCap(Paint.Cap.ROUND);
                break;
            case 2:
            case 3:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(curvedPathCircleStroke);
                paint.setPathEffect(dashEffect);
                paint.setStrokeCap(Paint.Cap.ROUND);
                break;
            default:
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(lineStrokeWidth);
                paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    /**
     * Sets face of avatar icon
     *
     * @param avatarDrawableRes Face icon drawable res id
     */
    public void setAvatarFace(int avatarDrawableRes) {
        // Does nothing before the avatar has been inflated, so calling this while the style is not
        // 3 has no effect.
        if (avatarView != null) {
            ImageView avatarFace = avatarView.findViewById(R.id.drag_and_drop_avatar_face);
            avatarFace.setImageResource(avatarDrawableRes);
        }
    }

    /**
     * Sets face of avatar icon
     *
     * @param avatarDrawable Face icon drawable
     */
    public void setAvatarFace(Drawable avatarDrawable) {
        if (avatarView != null) {
            ImageView avatarFace = avatarView.findViewById(R.id.drag_and_drop_avatar_face);
            avatarFace.setImageDrawable(avatarDrawable);
        }
    }

    /**
     * Sets the line color
     *
     * @param color color
     */
    public void setColor(int color) {
        // Only stores the color; the paint picks it up the next time updatePaint runs, for example
        // through setStyle.
        lineColor = color;
    }

    /**
     * Sets the dragging art
     *
     * @param lineStyle 1 for a straight arrow, 2 for a curved line with a start circle, 3 for the avatar, any other value for a simple line
     */
    public void setStyle(int lineStyle) {
        // The paint is rebuilt right away and the avatar is shown only for style 3, so switching
        // away hides it without removing it.
        this.lineStyle = lineStyle;
        updatePaint();
        if (lineStyle == 3) {
            setAvatarVisible(true);
        } else {
            setAvatarVisible(false);
        }
    }

    public void setDragAndDropEventListener(ItemSwapListener<Location> dragAndDropListener) {
        this.dragAndDropListener = dragAndDropListener;
    }

    /**
     * Finds the tagged view under the finger in screen coordinates and records the start of a
     * possible drag. Always returns false so the down event still reaches the children.
     */
    public final boolean handleTouchDown(MotionEvent event) {
        draggedView = findViewAt(this, (int) event.getRawX(), (int) event.getRawY(), R.id.tag_drag_and_drop);
        if (draggedView != null) {
            draggedTag = draggedView.getTag(R.id.tag_drag_and_drop);
            if (draggedTag != null) {
                // Snapping happens when the layout-wide flag is set or when the pressed view
                // carries the snap tag. In that case the line starts at the center of the deepest
                // tagged view, converted to layout coordinates. Example: layout at screen (0,100)
                // and a view at (40,300) sized 80x60 give a start point of (80,230).
                if (snapToStart || draggedView.getTag(R.id.tag_drag_and_drop_snap_to_view) != null) {
                    int[] layoutPos = new int[2];
                    getLocationOnScreen(layoutPos);
                    View viewToSnap = ViewUtilsKt.findDeepestTaggedView(draggedView);
                    if (viewToSnap == null) {
                        viewToSnap = draggedView;
                    }
                    int[] dragPos = new int[2];
                    viewToSnap.getLocationOnScreen(dragPos);
                    lineStartX = (dragPos[0] - layoutPos[0]) + viewToSnap.getWidth() / 2;
                    lineStartY = (dragPos[1] - layoutPos[1]) + viewToSnap.getHeight() / 2;
                } else {
                    lineStartX = event.getX();
                    lineStartY = event.getY();
                }
                touchDownX = event.getX();
                touchDownY = event.getY();

                // Starting the end at the start point keeps the line empty until the first
                // qualifying move.
                lineEndX = lineStartX;
                lineEndY = lineStartY;
            } else {
                draggedView = null;
            }
        } else {
            draggedView = null;
            draggedTag = null;
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handleTouchDown(ev);
                    return false;
                case MotionEvent.ACTION_UP:
                    handleTouchUp();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return handleMove(ev);
                case MotionEvent.ACTION_CANCEL:
                    cancelDrag();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handleTouchDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    return handleMove(event);
                case MotionEvent.ACTION_UP:
                    handleTouchUp();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cancelDrag();
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down event on a draggable view is always consumed so the following moves reach this layout
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true on a down event over a tagged view makes this layout the gesture's
            // target even if no child consumes it, so the later moves and the release are
            // delivered here.
            View action = findViewAt(this, (int) ev.getRawX(), (int) ev.getRawY(), R.id.tag_drag_and_drop);
            if (action != null) {
                super.dispatchTouchEvent(ev);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Calls onDragStart on each involved view that is a DragListener, returns the avatar to its
     * default spot, and fades both icons out unless style 3 is active. All drag state is then
     * cleared and a redraw is requested, which removes the line.
     */
    public final void cancelDrag() {
        if (draggedView != null && draggedView instanceof DragListener) {
            ((DragListener) draggedView).onDragStart();
        }
        if (dropTarget != null && dropTarget instanceof DragListener) {
            ((DragListener) dropTarget).onDragStart();
        }
        if (hoverView != null && hoverView instanceof DragListener) {
            ((DragListener) hoverView).onDragStart();
        }
        if (avatarAdded) {
            resetAvatarPosition();
        }
        if (lineStyle != 3) {
            animateStartIcon(false);
            animateTargetIcon(false);
        }
        dragStarted = false;

        resetDragState();
        invalidate();
    }

    /**
     * Returns true only when the finger has moved more than 8dp on either axis from the down
     * point, which is roughly 16 pixels at density 2. Smaller moves leave the line end unchanged.
     * Because hover tracking needs dragging, which is set at the end of the first qualifying move,
     * hover changes are only checked from the following move onward.
     */
    public final boolean handleMove(MotionEvent event) {
        if (draggedView != null) {
            if (dragging) {
                previousHoverView = hoverView;

                hoverView = findViewAt(this, (int) event.getRawX(), (int) event.getRawY(), R.id.tag_drag_and_drop);
                // When the finger leaves a DragListener target other than the dragged view, that
                // target gets onDragStart and the target icon fades out.
                if (hoverView != previousHoverView && previousHoverView instanceof DragListener
                        && previousHoverView != draggedView) {
                    ((DragListener) previousHoverView).onDragStart();
                    if (lineStyle != 3) {
                        animateTargetIcon(false);
                    }
                }
                // On entering a new DragListener target, that target gets onDragDrop, and the
                // target icon is placed at the target's top-right corner, inset by the small
                // margin, then faded in.
                if (previousHoverView != hoverView && hoverView instanceof DragListener && hoverView != draggedView) {
                    ((DragListener) hoverView).onDragDrop();
                    if (lineStyle != 3) {
                        int[] layoutPos = new int[2];
                        getLocationOnScreen(layoutPos);
                        int[] dragPos = new int[2];
                        hoverView.getLocationOnScreen(dragPos);
                        float margin = getResources().getDimension(R.dimen.haf_small);
                        targetIcon.setX((dragPos[0] - layoutPos[0]) + hoverView.getWidth() - targetIcon.getWidth() - margin);
                        targetIcon.setY((dragPos[1] - layoutPos[1]) + margin);
                        animateTargetIcon(true);
                    }
                }
            }

            if (Math.abs(event.getX() - touchDownX) > AppUtils.dpToPx(getContext(), 8)
                    || Math.abs(event.getY() - touchDownY) > AppUtils.dpToPx(getContext(), 8)) {
                // The first qualifying move of a gesture tells the dragged view through
                // onDragMove, and, unless style 3 is active, places the start icon at the dragged
                // view's top-left corner inset by the margin.
                if (draggedView instanceof DragListener && !dragStarted) {
                    ((DragListener) draggedView).onDragMove();
                    if (lineStyle != 3) {
                        int[] layoutPos = new int[2];
                        getLocationOnScreen(layoutPos);
                        int[] dragPos = new int[2];
                        draggedView.getLocationOnScreen(dragPos);
                        float margin = getResources().getDimension(R.dimen.haf_small);
                        startIcon.setX((dragPos[0] - layoutPos[0]) + margin);
                        startIcon.setY((dragPos[1] - layoutPos[1]) + margin);
                        animateStartIcon(true);
                    }
                    dragStarted = true;
                }

                // The raw screen point is kept for the drop lookup in handleTouchUp, and the local
                // point becomes the line end that dispatchDraw uses.
                rawTouchX = event.getRawX();
                rawTouchY = event.getRawY();

                lineEndX = event.getX();
                lineEndY = event.getY();

                dragging = true;
                if (avatarAdded) {
                    int[] layoutPos = new int[2];
                    getLocationOnScreen(layoutPos);
                    int[] dragPos = new int[2];
                    avatarView.getLocationOnScreen(dragPos);
                    // Puts the avatar's bottom center on the finger. Example: a 40x60 avatar with
                    // the finger at (100,200) is placed at (80,140).
                    avatarView.setX(lineEndX - (avatarView.getWidth() / 2f));
                    avatarView.setY(lineEndY - (avatarView.getHeight()));
                    avatarView.bringToFront();
                    requestLayout();
                    invalidate();
                }
                invalidate();
                return true;
            }
        }
        return false;
    }

    /**
     * The drop needs three things to succeed: the dragged view must accept the drag through
     * isDragEnabled after a drag has started, the target must also accept it, and both tags must
     * be Location objects with a listener set. A target that is a DragListener gets cancelDrag
     * when the dragged view did not accept. The method always returns false and clears the drag
     * flags even when no drag was active.
     */
    public final boolean handleTouchUp() {
        boolean isDragAccepted = false, isDroppedInAccepted = false;
        if (draggedView != null && draggedTag != null) {
            if (draggedView instanceof DragListener && dragStarted) {
                isDragAccepted = ((DragListener) draggedView).isDragEnabled();
                if (lineStyle != 3) {
                    animateStartIcon(false);
                }
            }

            // Uses the raw point from the last qualifying move; if no such move happened, the raw
            // point is still (0,0) from the last reset.
            dropTarget = findViewAt(this, (int) rawTouchX, (int) rawTouchY, R.id.tag_drag_and_drop);
            if (dropTarget != null && draggedView != dropTarget) {
                if (dropTarget instanceof DragListener) {
                    if (isDragAccepted) {
                        isDroppedInAccepted = ((DragListener) dropTarget).isDragEnabled();
                    } else {
                        ((DragListener) dropTarget).cancelDrag();
                    }
                    if (lineStyle != 3) {
                        animateTargetIcon(false);
                    }
                }
                dropTargetTag = dropTarget.getTag(R.id.tag_drag_and_drop);
                if (isDragAccepted && isDroppedInAccepted && dropTargetTag != null) {
                    if (dragAndDropListener != null && draggedTag instanceof Location && dropTargetTag instanceof Location) {
                        Webbug.trackEvent("tripplanner-dragdrop-gesture-completed");
                        dragAndDropListener.swapItems((Location) draggedTag, (Location) dropTargetTag);
                    }
                }

            } else if (avatarAdded) {
                resetAvatarPosition();
            }
            resetDragState();
            invalidate(); // remove line
        }
        dragStarted = false;
        dragging = false;
        return false;
    }

    /**
     * Zeroing all coordinates is what hides the line, because dispatchDraw skips drawing when
     * every line coordinate is 0. dragStarted is left unchanged here.
     */
    public final void resetDragState() {
        rawTouchX = 0f;
        touchDownX = 0f;
        lineStartX = 0f;
        lineEndX = 0f;
        rawTouchY = 0f;
        touchDownY = 0f;
        lineStartY = 0f;
        lineEndY = 0f;
        draggedView = null;
        draggedTag = null;
        dropTarget = null;
        dropTargetTag = null;
        hoverView = null;
        previousHoverView = null;
        dragging = false;
    }

    /**
     * Sets default position of avatar
     */
    public void setAvatarDefaultPosition(float lastX, float lastY) {
        avatarDefaultX = lastX;
        avatarDefaultY = lastY;
    }

    /**
     * Reset Avatar to default position
     */
    public void resetAvatarPosition() {
        avatarView.setX(avatarDefaultX);
        avatarView.setY(avatarDefaultY);
        avatarView.bringToFront();
        requestLayout();
        invalidate();
    }

    /**
     * Cancels any running fade before starting a new one, so a fade-in and a fade-out never run on
     * the icon at the same time. A shown icon is brought to the front so it stays above the
     * dragged children.
     */
    public final void animateStartIcon(boolean show) {
        if (startIconAnimator != null) {
            startIconAnimator.cancel();
            startIconAnimator = null;
        }
        if (show) {
            startIcon.bringToFront();
        }
        this.startIconAnimator = ViewUtilsKt.animateFade(startIcon, show);
    }

    public final void animateTargetIcon(boolean show) {
        if (targetIconAnimator != null) {
            targetIconAnimator.cancel();
            targetIconAnimator = null;
        }
        if (show) {
            targetIcon.bringToFront();
        }
        this.targetIconAnimator = ViewUtilsKt.animateFade(targetIcon, show);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the line and the arrow appear on top of them.
        super.dispatchDraw(canvas);
        if (lineStartX != 0 || lineStartY != 0 || lineEndX != 0 || lineEndY != 0) {
            if (enabled && dragging) {
                double theta;
                double newWidth;
                switch (lineStyle) {
                    case 1:
                        double angle;
                        double newWidth2;
                        // Draw start point
                        paint.setStyle(Paint.Style.FILL);
                        // Style 1 draws a filled dot at the start, a stroked line, and then a
                        // triangular head whose tip is at the line end.
                        canvas.drawCircle(lineStartX, lineStartY, arrowStartPointWidth / 2, paint);

                        // Draw the line
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(arrowStrokeWidth);
                        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);


                        theta = Math.atan2(lineEndY - lineStartY, lineEndX - lineStartX);
                        // The barbs sit this far back from the tip at plus and minus arrowAngle
                        // around the reversed line direction, which makes the head base exactly
                        // arrowHeadWidth wide. Example: a 10px head at 15 degrees gives 10 / (2 ×
                        // 0.2588), or about 19.3px.
                        newWidth = Math.abs(arrowHeadWidth / (2 * Math.sin(arrowAngle)));
                        angle = (theta + Math.PI) + arrowAngle;
                        newWidth2 = (theta + Math.PI) - arrowAngle;

                        double end_x = lineEndX;
                        double end_y = lineEndY;

                        double left_x = end_x + (newWidth) * Math.cos(angle);
                        double left_y = end_y + (newWidth) * Math.sin(angle);

                        double right_x = end_x + (newWidth) * Math.cos(newWidth2);
                        double right_y = end_y + (newWidth) * Math.sin(newWidth2);

                        Path path = new Path();
                        path.setFillType(Path.FillType.EVEN_ODD);
                        path.moveTo((float) end_x, (float) end_y);
                        path.lineTo((float) left_x, (float) left_y);
                        path.lineTo((float) right_x, (float) right_y);
                        path.lineTo((float) end_x, (float) end_y);
                        path.close();
                        canvas.drawPath(path, paint);
                        break;
                    case 2:
                    case 3:
                        float startX = lineStartX, startY = lineStartY;
                        float endX = lineEndX, endY = lineEndY;
                        // Style 2 adds a dashed circle around the start point, while style 3 shows
                        // the avatar at the end instead.
                        if (lineStyle != 3) {
                            paint.setStrokeWidth(curvedPathCircleStroke);
                            paint.setPathEffect(dashEffect);
                            canvas.drawCircle(startX, startY, curvedPathCircleRadius, paint);
                        }
                        paint.setStrokeWidth(curvedPathStroke);
                        paint.setPathEffect(curvedDashEffect);
                        // The control point starts at the segment's midpoint and is pushed
                        // sideways by the segment length times curvedPathCurveFactor. The
                        // direction flips with the sign of dx, so a horizontal drag bows upward
                        // both ways. Example: from (0,0) to (200,0) with factor 0.2, the offset is
                        // 40 and the control point is (100,-40). From (200,0) to (0,0) the control
                        // point is also (100,-40).
                        theta = Math.sqrt((double) (endY - startY) * (endY - startY) + (double) (endX - startX) * (endX - startX)) * curvedPathCurveFactor;
                        double v = Math.atan2((endY - startY), (endX - startX));
                        double ctrlX = endX - (endX - startX) / 2.0;
                        double ctrlY = endY - (endY - startY) / 2.0;
                        if ((endX - startX) > 0) {
                            ctrlX += theta * Math.sin(v);
                            ctrlY -= theta * Math.cos(v);
                        } else {
                            ctrlX -= theta * Math.sin(v);
                            ctrlY += theta * Math.cos(v);
                        }
                        Path quardPath = new Path();
                        quardPath.moveTo(startX, startY);
                        quardPath.quadTo((float) ctrlX, (float) ctrlY, endX, endY);
                        quardPath.setLastPoint(endX, endY);
                        canvas.drawPath(quardPath, paint);

                        // The avatar is drawn again after the curve, offset to its own position,
                        // so it appears above the dashed path rather than under it.
                        if (avatarView != null && avatarView.getVisibility() == View.VISIBLE) {
                            canvas.save();
                            canvas.translate(avatarView.getX(), avatarView.getY());
                            avatarView.draw(canvas);
                            canvas.restore();
                        }

                        break;
                    default:
                        // The default style draws a plain straight line with the solid paint that
                        // updatePaint set up.
                        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
                }
            }
        }
    }

    /**
     * Returns the first non-gone view containing the given screen point that carries the given tag
     * (any view if tagId is 0), searching inside view groups that do not match themselves.
     */
    public final View findViewAt(ViewGroup viewGroup, int x, int y, int tagId) {
        // Searches depth-first through the children in index order. A view group that itself
        // contains the point and carries the tag is returned without its children being searched,
        // while any other group is searched inside. Only GONE views are skipped, so invisible
        // views can still match.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() != GONE) {
                int[] screenPosition = new int[2];
                child.getLocationOnScreen(screenPosition);
                Rect rect = new Rect(screenPosition[0], screenPosition[1],
                        screenPosition[0] + child.getWidth(), screenPosition[1] + child.getHeight());
                boolean viewContainsXandTagged = (rect.contains(x, y) && (tagId == 0 || child.getTag(tagId) != null));
                if (child instanceof ViewGroup && !viewContainsXandTagged) {
                    View result = findViewAt((ViewGroup) child, x, y, tagId);
                    if (result != null) {
                        return result;
                    }
                } else if (viewContainsXandTagged) {
                    return child;
                }
            }
        }
        return null;
    }

}
