/*
 * A tap only forwards to the overview fragment's onRefresh, and the clicked view is not used.
 */
package app.connection.view;

import android.view.View;

/**
 * Runs the search of the overview again.
 */
public class SearchOfflineClickListener implements View.OnClickListener {
    public final ConnectionOverviewFragment fragment;

    public SearchOfflineClickListener(ConnectionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRefresh();
    }
}
