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
        // Without a content container the views do not exist yet, so only the loading flag is
        // recorded and everything else is skipped.
        if (fragment.rootView == null) {
            ConnectionOverviewFragment.setPendingSearch(fragment, true);
            return;
        } else {
            ConnectionOverviewFragment.setPendingSearch(fragment, false);
        }

        if (fragment.refreshAction != null) {
            fragment.refreshAction.setEnabled(!loading);
        }

        // Counts as having results only after loading has finished and the list is non-empty.
        boolean hasResults = !loading && fragment.connections != null && fragment.connections.getConnectionCount() > 0;
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(fragment.refreshing);
        }

        if (fragment.matrixView != null) {
            fragment.matrixView.setLoading(loading);
        }

        if (fragment.loadingOverlay != null) {
            // The overlay appears only for a SEARCH event whose connection is blocking and not
            // silent. Other event types load without it.
            boolean showOverlay = fragment.getConnection() != null && !fragment.getConnection().isSilent() && fragment.getConnection().isBlocking() && mode == SearchEventType.SEARCH;
            fragment.loadingOverlay.setVisibility(loading && showOverlay ? View.VISIBLE : View.GONE);
        }

        if (fragment.earlierButton != null) {
            fragment.earlierButton.setEnabled(!loading);
        }
        if (fragment.laterButton != null) {
            fragment.laterButton.setEnabled(!loading);
        }

        if (fragment.paginationView != null && fragment.hasPager()) {
            fragment.paginationView.setEnabled(hasResults);
        }

        fragment.enabledEvent.setValue(hasResults);

        if (fragment.rootView != null) {
            // The view refresh runs asynchronously without force, so the description, header and
            // legend keep their content.
            AppUtils.runAsync(new UpdateViewsRunnable(fragment, false));
        }
    }
}
