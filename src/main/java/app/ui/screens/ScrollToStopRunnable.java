/*
 * Scrolls a JourneyDetailsFragment's list to a stop. If stops exist but no rows are laid out yet,
 * it waits for the next layout and reruns scrollToSelectedStop, which posts a fresh instance.
 */
package app.ui.screens;

import android.view.ViewTreeObserver;

/**
 * Helper class to (repeatedly) scroll to the selected stop
 */
public class ScrollToStopRunnable implements Runnable {

    public final JourneyDetailsFragment fragment;
    public final int position;

    public ScrollToStopRunnable(JourneyDetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // Stops without laid-out children mean scrolling now would be lost, so the scroll is
        // deferred to the next layout pass.
        if (fragment.adapter.stops.size() > 0 && fragment.recyclerView.getChildCount() == 0) {
            ViewTreeObserver vto = fragment.rootContainer.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so each deferred attempt fires once.
                    fragment.rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    JourneyDetailsFragment.scrollToSelectedStop(fragment);
                }
            });
        } else {
            // The position indexes adapter.stops; adding the first position of view type 6
            // converts it to an adapter position, so stop 2 with the first such row at 3 scrolls
            // to 5.
            fragment.recyclerView.getLayoutManager().scrollToPosition(position + fragment.adapter.getFirstPositionOfType(6));
        }
    }
}
