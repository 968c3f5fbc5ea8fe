/*
 * Switches a MapListFragment between its progress/empty view and its list; it must run on the main
 * thread after the fragment's views exist.
 */
package app.livemap.settings;

import android.view.View;

import app.util2.ViewUtilsKt;

/**
 * Toggles the progress display of the MapListFragment
 */
public class ProgressRunnable implements Runnable {

    public final MapListFragment fragment;
    public final boolean showProgress;

    public ProgressRunnable(MapListFragment fragment, boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void run() {
        fragment.emptyView.setProgressMode(showProgress);
        // The empty view shows while loading or with zero items; the list shows only when not
        // loading and the adapter has items.
        ViewUtilsKt.setVisibleOrGoneCompat(fragment.emptyView, showProgress || fragment.listView.getAdapter().getCount() == 0);
        fragment.listView.setVisibility((showProgress || fragment.listView.getAdapter().getCount() <= 0) ? View.GONE : View.VISIBLE);


    }
}
