/*
 * The header's current height is read through getState and written through setIndex.
 * onNestedPreScroll takes upward scrolling before the content sees it, while onNestedScroll takes
 * only the downward scrolling that the content could not use. The header therefore collapses first
 * and expands last.
 */
package de.talnolor.ui.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.ui.listener.Selectable;

/**
 * Coordinator behaviour of a collapsible header (a {@link Selectable}): scrolling the content up
 * shrinks the header from its full height (getCount) towards its collapsed height (getIndex), and
 * scrolling down past the content's top grows it again.
 */
public class ExpandBehaviour extends CoordinatorLayout.Behavior<View> {

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls on a Selectable child are accepted, which is what makes the
        // casts in the other two methods hold.
        return child instanceof Selectable && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        Selectable header = (Selectable) child;
        int state = header.getState();
        // Example with state 200, collapsed height 80 and dy 50: the height becomes 150 and 50 is
        // consumed. With dy 150, the height clamps to 80, 120 is consumed, and the remaining 30
        // scrolls the content.
        if (dy > 0 && state > header.getIndex()) {
            int height = Math.max(header.getIndex(), state - dy);
            consumed[1] = state - height;
            header.setIndex(height);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        Selectable header = (Selectable) child;
        int state = header.getState();
        // A negative dyUnconsumed means the content is already at its top. Example with state 80,
        // full height 200 and dyUnconsumed -30: the height becomes 110, and -30 is added to
        // consumed.
        if (dyUnconsumed < 0 && state < header.getCount()) {
            int height = Math.min(header.getCount(), state - dyUnconsumed);
            consumed[1] += state - height;
            header.setIndex(height);
        }
    }
}
