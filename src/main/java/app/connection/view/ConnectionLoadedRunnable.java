/*
 * Runs on the overview fragment once a connection search has finished loading. It first puts the
 * new list into the fragment and its list adapter and refreshes sort options and groups. It then
 * takes over the list's request into the header and request store, updates messages, title and
 * options menu, and announces the load for accessibility. Last, it passes the list to a lazily
 * created SotPanel.
 */
package app.connection.view;

import app.connection.request.ConnectionRequestStore;
import app.data.ConnectionList;
import app.ui.sot.SotPanel;

import de.talnolor.android.R;

public class ConnectionLoadedRunnable implements Runnable {

    public final ConnectionOverviewFragment.ConnectionLoadListener outer;
    public final ConnectionList connections;

    public ConnectionLoadedRunnable(ConnectionOverviewFragment.ConnectionLoadListener outer, ConnectionList connections) {
        this.outer = outer;
        this.connections = connections;
    }

    @Override
    public void run() {
        outer.fragment.connections = connections;
        // The fragment and its filterable section must share the same list before refresh() and the
        // group refresh read it.
        outer.fragment.listAdapter.sourceProvider = outer.fragment.connections;
        outer.fragment.listAdapter.refresh();

        outer.fragment.updateSortOptions();

        // The sort options layout may be missing; when present it is configured for the currently
        // selected group.
        if (outer.fragment.sortOptionsLayout != null) {
            outer.fragment.sortOptionsLayout.setConfiguration(outer.fragment.selectedGroup);
        }

        ConnectionOverviewFragment.refreshGroupList(outer.fragment);

        // Only a list that carries request parameters replaces the fragment's request and header
        // data; otherwise the previous request stays shown.
        if (connections.getRequestParams() != null) {
            outer.fragment.request = connections.getRequestParams();
            outer.fragment.headerView.setData(outer.fragment.talnolorContext, outer.fragment.request);

            // The request is stored only when no search is pending and it is not a sotRequest.
            if (!outer.fragment.pendingSearch && !outer.fragment.request.sotRequest) {
                ConnectionRequestStore.save(outer.fragment.request);
            }
        }

        ConnectionOverviewFragment.updateMessages(outer.fragment, connections);
        ConnectionOverviewFragment.updateTitle(outer.fragment);

        outer.fragment.refreshOptionsMenu();

        // The announcement needs the list view, so it is skipped while that view does not exist.
        if (outer.fragment.connectionList != null) {
            outer.fragment.connectionList.announceForAccessibility(outer.fragment.getContext().getString(R.string.haf_descr_conn_loaded));
        }

        // The panel is created on the first load that finds a hint layout and is reused after
        // that; each load hands it the new list.
        if (outer.fragment.sotHintLayout != null) {
            if (outer.fragment.sotPanel == null) {
                outer.fragment.sotPanel = new SotPanel(outer.fragment.talnolorContext, outer.fragment.sotHintLayout);
            }
            outer.fragment.sotPanel.setJourney(connections);
        }
    }
}
