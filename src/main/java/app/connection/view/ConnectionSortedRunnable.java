package app.connection.view;

import app.data.ConnectionList;

import de.talnolor.android.R;

/**
 * Applies a re-sorted list. Unlike a fresh load, it leaves the request, header and navigation
 * untouched.
 */
public class ConnectionSortedRunnable implements Runnable {

    public final ConnectionOverviewFragment.ConnectionLoadListener outer;
    public final ConnectionList connections;

    public ConnectionSortedRunnable(ConnectionOverviewFragment.ConnectionLoadListener outer, ConnectionList connections) {
        this.outer = outer;
        this.connections = connections;
    }

    @Override
    public void run() {
        outer.fragment.connectionList = connections;
        outer.fragment.filterableSection.connectionList = outer.fragment.connectionList;

        if (outer.fragment.sortOptionsLayout != null) {
            outer.fragment.sortOptionsLayout.setConfiguration(outer.fragment.sortConfig);
        }

        ConnectionOverviewFragment.refreshGroupList(outer.fragment);

        // The filterable section is rebuilt only when there is no selection store.
        if (outer.fragment.selectionStore == null) {
            outer.fragment.filterableSection.update();
        }

        ConnectionOverviewFragment.updateControlsFor(outer.fragment, connections);

        if (outer.fragment.accessibilityLayout != null) {
            outer.fragment.accessibilityLayout.announceForAccessibility(outer.fragment.getContext().getString(R.string.haf_descr_conn_loaded));
        }

        ConnectionOverviewFragment.updateTitle(outer.fragment);

        outer.fragment.updateSortOptions();
    }
}
