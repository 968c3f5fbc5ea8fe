/*
 * Applies a refreshing state to a NearbyLocationsFragment. The empty view is disabled while
 * refreshing, and the swipe spinner changes only when it differs, a swipe layout exists and the
 * fragment is attached.
 */
package app.ui.screens;

import android.util.TypedValue;

public class RefreshStateRunnable implements Runnable {
    public final NearbyLocationsFragment fragment;
    public final boolean refreshing;

    public RefreshStateRunnable(NearbyLocationsFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        fragment.resultList.setEmptyViewEnabled(!refreshing);

        if (fragment.swipeRefresh != null && fragment.swipeRefresh.isRefreshing() != refreshing && fragment.isAdded()) {
            // The spinner's end offset is 24 dp in pixels, for example 48 at density 2.0, set
            // before refreshing starts.
            int scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, fragment.getResources().getDisplayMetrics());
            fragment.swipeRefresh.setProgressViewOffset(false, 0, scrollOffset);
            fragment.swipeRefresh.setRefreshing(refreshing);
        }
    }
}
