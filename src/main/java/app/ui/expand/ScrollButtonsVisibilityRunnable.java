/*
 * Gives both scroll button rows the same visibility on the main thread; updateScrollButtons posts
 * it only for scrollable configurations.
 */
package app.ui.expand;

import app.util2.ViewUtilsKt;

public class ScrollButtonsVisibilityRunnable
implements Runnable {
    public final boolean visible;
    public final ConnectionExpandController controller;

    public ScrollButtonsVisibilityRunnable(ConnectionExpandController controller, boolean visible) {
        this.controller = controller;
        this.visible = visible;
    }

    @Override
    public void run() {
        ConnectionExpandContent expandContent = this.controller.expandContent;
        boolean shouldVisible = this.visible;
        // Only the rows change here; the first and last buttons inside them keep the visibility
        // set by their own runnables.
        ViewUtilsKt.setVisibleOrGoneCompat(expandContent.scrollButtonsAbove, shouldVisible);
        ViewUtilsKt.setVisibleOrGoneCompat(expandContent.scrollButtonsBelow, shouldVisible);
    }
}
