/*
 * Reruns the connection search on pull-to-refresh, using the controller's search object for the
 * connection currently shown. The request options must already be set on the controller, or the
 * refresh throws.
 */
package app.calrotro;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.Connection;
import app.kids.request.SearchResultViewModel;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DetailsScreen screen;

    public RefreshListener(DetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onRefresh() {
        SearchResultViewModel controller = screen.controller;
        Connection connection = screen.viewModel.getConnectionLoadState().connectionData.getValue();
        if (controller.options == null) {
            throw new RuntimeException("setRequestParams() must be called before any action is performed");
        }
        // The search is created on the first refresh that needs it.
        if (controller.search == null) {
            controller.startSearch();
        }
        // connection may be null if nothing has loaded yet; it is passed on as is.
        controller.search.executeSearch(connection);
    }
}
