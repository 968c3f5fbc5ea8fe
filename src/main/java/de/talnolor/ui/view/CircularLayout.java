/*
 * Lays out an adapter's views on a circle, with child 0 as the centre view and the later children
 * as the items around it. populate rebuilds the children from the adapter and hands each old view
 * back at the same index for reuse; it runs when an adapter is set and whenever the registered
 * observer reports a change. onMeasure caps each child at a third of the smaller side, and
 * onLayout centres child 0 and spaces the rest by 360 degrees over the place count, starting at
 * startAngle.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.connection.details.ViewOnlyAdapter;

/**
 * Lays out an adapter's views on a circle: the adapter's single view (getView2) in the centre,
 * its items at equal angles around it, the first at the start angle (degrees clockwise from
 * 3 o'clock). The centre is the selected child.
 */
public class CircularLayout extends ViewGroup {

    public ViewOnlyAdapter adapter;
    public int fixedChildCount;
    public float startAngle;
    public View selectedChild;
    /**
     * It is registered only with the current adapter; setAdapter unregisters it from the previous
     * one, so an old adapter no longer rebuilds this layout.
     */
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public CircularLayout(Context context) {
        super(context);
    }

    public CircularLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of places on the circle; 0 takes the adapter's count. */
    public void setFixedChildCount(int count) {
        this.fixedChildCount = count;
        requestLayout();
    }

    public void setStartAngle(float angle) {
        this.startAngle = angle;
        requestLayout();
    }

    public void setAdapter(ViewOnlyAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    /** Builds the children again from the adapter, reusing the views of the same place. */
    public void populate() {
        // The old children are collected before removal so they can go back to the adapter as
        // convertViews: the old centre goes to getView2, and the old item at index i goes to
        // getView for the same i.
        View oldCenter = getChildCount() > 0 ? getChildAt(0) : null;
        View[] oldItems = new View[Math.max(0, getChildCount() - 1)];
        for (int i = 0; i < oldItems.length; i++) {
            oldItems[i] = getChildAt(i + 1);
        }
        // The in-layout variants skip a layout request per view; a single requestLayout follows
        // once all children are added.
        removeAllViewsInLayout();
        selectedChild = null;
        if (adapter != null) {
            selectedChild = adapter.getView2(oldCenter, this);
            addViewInLayout(selectedChild, -1, generateDefaultLayoutParams(), true);
            for (int i = 0; i < adapter.getCount(); i++) {
                View item = adapter.getView(i, i < oldItems.length ? oldItems[i] : null, this);
                addViewInLayout(item, -1, generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    public int getPlaceCount() {
        // Falls back to the item count, kept at least 1 so the angle step stays finite when only
        // the centre exists. With fixedChildCount 8 and 3 items, the step is 45 degrees and five
        // places stay empty.
        return fixedChildCount > 0 ? fixedChildCount : Math.max(1, getChildCount() - 1);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(width, height);
        // each child gets at most a third of the circle's diameter
        int childSpec = MeasureSpec.makeMeasureSpec(size / 3, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        View center = getChildAt(0);
        placeCentered(center, cx, cy);
        int maxChild = 0;
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            maxChild = Math.max(maxChild, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        // Pulls the ring in by half the largest item so outer items stay inside the view. In a 300
        // x 300 view with a 60 px item, the radius is 150 - 30 = 120, and the item at angle 0 is
        // centred at (270, 150) with its right edge at 300; screen y grows downward, so angles run
        // clockwise.
        float radius = Math.min(cx, cy) - maxChild / 2f;
        float step = 360f / getPlaceCount();
        for (int i = 1; i < count; i++) {
            double angle = Math.toRadians(startAngle + step * (i - 1));
            placeCentered(getChildAt(i), (int) (cx + radius * Math.cos(angle)), (int) (cy + radius * Math.sin(angle)));
        }
    }

    public static void placeCentered(View child, int x, int y) {
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        // Right and bottom are computed as left plus the full size, so an odd size loses nothing
        // to integer division: w 5 at x 10 spans 8 to 13.
        child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
    }
}
