/*
 * Switches the nearby screen between its permission panel and its swipe-refresh list: true shows
 * the panel and hides the list, and false does the reverse. Its callers post it to the main
 * thread.
 */
package app.ui.screens;

import app.util2.ViewUtilsKt;

public class VisibilityRunnable implements Runnable {
    public final NearbyLocationsFragment fragment;
    public final boolean visible;

    public VisibilityRunnable(NearbyLocationsFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void run() {
        ViewUtilsKt.setVisibleOrGoneCompat(fragment.permissionMessageView, visible);
        ViewUtilsKt.setVisibleOrGoneCompat(fragment.swipeRefresh, !visible);
    }
}
