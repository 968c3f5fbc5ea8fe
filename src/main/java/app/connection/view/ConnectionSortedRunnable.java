/*
 * Applies a re-sorted connection list to the overview fragment. It swaps the list into the
 * fragment and adapter, reconfigures sort options and groups, and then updates messages,
 * accessibility announcement, title and sort options. Unlike the load path, it leaves the request,
 * header, store and options menu untouched.
 */
package app.connection.view;

import app.data.ConnectionList;

import de.talnolor.android.R;

public class ConnectionSortedRunnable implements Runnable {

    public final ConnectionOverviewFragment.ConnectionLoadListener outer;
    public final ConnectionList connections;

    public ConnectionSortedRunnable(ConnectionOverviewFragment.ConnectionLoadListener outer, ConnectionList connections) {
        this.outer = outer;
        this.connections = connections;
    }

    @Override
    public void run() {
        outer.fragment.connections = connections;
        outer.fragment.listAdapter.sourceProvider = outer.fragment.connections;

        if (outer.fragment.sortOptionsLayout != null) {
            outer.fragment.sortOptionsLayout.setConfiguration(outer.fragment.selectedGroup);
        }

        ConnectionOverviewFragment.refreshGroupList(outer.fragment);

        // With a group controller present the adapter refresh is skipped, and only
        // refreshGroupList above runs for the new list.
        if (outer.fragment.groupController == null) {
            outer.fragment.listAdapter.refresh();
        }

        ConnectionOverviewFragment.updateMessages(outer.fragment, connections);

        if (outer.fragment.connectionList != null) {
            outer.fragment.connectionList.announceForAccessibility(outer.fragment.getContext().getString(R.string.haf_descr_conn_loaded));
        }

        ConnectionOverviewFragment.updateTitle(outer.fragment);

        outer.fragment.updateSortOptions();
    }
}
