/*
 * Reflects a search's loading state on the overview fragment. Without a root view it only records
 * a pending search and returns. Otherwise it clears that flag and disables the refresh action,
 * matrix and scroll buttons while loading. It then publishes whether results are present and
 * schedules a non-forced UpdateViewsRunnable through AppUtils.runAsync.
 */
package app.connection.view;

import android.view.View;

import app.connection.request.SearchEventListener.SearchEventType;
import app.util2.AppUtils;

public class UpdateLoadingStateRunnable implements Runnable {

    public final ConnectionOverviewFragment fragment;
    public final boolean loading;
    public final SearchEventType mode;

    public UpdateLoadingStateRunnable(ConnectionOverviewFragment fragment, boolean loading, SearchEventType mode) {
        this.fragment = fragment;
        this.loading = loading;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (fragment.rootView == null) {
            ConnectionOverviewFragment.setPendingSearch(fragment, true);
            return;
        } else {
            ConnectionOverviewFragment.setPendingSearch(fragment, false);
        }

        if (fragment.refreshAction != null) {
            fragment.refreshAction.setEnabled(!loading);
        }

        // True only when loading is over and at least one connection is present; loading=false
        // with 0 connections gives false.
        boolean hasResults = !loading && fragment.connections != null && fragment.connections.getConnectionCount() > 0;
        if (fragment.swipeRefresh != null) {
            // The spinner follows the fragment's refreshing flag, not the loading argument passed
            // in here.
            fragment.swipeRefresh.setRefreshing(fragment.refreshing);
        }

        if (fragment.matrixView != null) {
            fragment.matrixView.setLoading(loading);
        }

        if (fragment.earlierButton != null) {
            fragment.earlierButton.setEnabled(!loading);
        }
        if (fragment.laterButton != null) {
            fragment.laterButton.setEnabled(!loading);
        }

        // The screen has no loading overlay and no pager (its layout holds neither): a search
        // shows as the disabled scroll buttons, the matrix's loading state and the swipe spinner.
        fragment.enabledEvent.setValue(hasResults);

        // Passing force=false makes the views update skip the options description, header data and
        // legend rebuild.
        if (fragment.rootView != null) {
            AppUtils.runAsync(new UpdateViewsRunnable(fragment, false));
        }
    }
}
