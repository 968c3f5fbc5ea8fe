/*
 * When the overview fragment has a search source, a tap marks the fragment as searching with a
 * scroll-up event and then asks that source for the first connections.
 */
package app.connection.view;

import android.view.View;

import app.connection.request.SearchEventListener;

/**
 * Loads the first connections of the day of the search.
 */
public class FirstClickListener implements View.OnClickListener {
    public final ConnectionOverviewFragment fragment;

    public FirstClickListener(ConnectionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Without a search source the tap does nothing, and the searching state stays as it was.
        if (fragment.searchSource != null) {
            ConnectionOverviewFragment.setSearching(fragment, true, SearchEventListener.SearchEventType.SCROLL_UP);
            fragment.searchSource.loadFirst();
        }
    }
}
