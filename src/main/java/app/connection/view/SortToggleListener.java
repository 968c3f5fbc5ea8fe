/*
 * On click, expands the fragment's connection and refreshes its details, then hides the error
 * view. This happens only when the connection is realtime or offline.
 */
package app.connection.view;

import android.view.View;

public class SortToggleListener implements View.OnClickListener {
    public final ConnectionOverviewFragment host;

    public SortToggleListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ConnectionOverviewFragment connectionOverviewFragment = this.host;
        if (connectionOverviewFragment.getConnection() == null) {
            return;
        }
        // The connection is used as the lock, so the check, the expansion and the refresh run as
        // one step for any other code that synchronizes on it. getConnection is called again each
        // time, so it has to keep returning the same object.
        synchronized (connectionOverviewFragment.getConnection()) {
            if (!connectionOverviewFragment.getConnection().isRealtime() && !connectionOverviewFragment.getConnection().isOffline()) {
                return;
            }
            connectionOverviewFragment.getConnection().setExpanded(true);
            connectionOverviewFragment.getConnection().details.refresh();
        }
        // Reached only when the connection qualified; a null connection, or one that is neither
        // realtime nor offline, returns earlier and leaves the error view unchanged.
        connectionOverviewFragment.errorView.setVisibility(8);
    }
}
