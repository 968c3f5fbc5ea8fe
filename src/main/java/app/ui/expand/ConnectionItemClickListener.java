/*
 * Opens the detail screen for one row of the expanded connection list. The listener keeps the row
 * index it was created with, and at click time it reads the connection and list from the
 * controller's adapter, so it uses the adapter's current source. When the current page is a
 * ConnectionDetailHost, that page receives the connection and is linked as the screen's host
 * before navigation shows the screen.
 */
package app.ui.expand;

import android.view.View;

import app.connection.details.ConnectionListAdapter;
import app.connection.view.ConnectionDetailScreen;
import app.binding.PageFragment;
import app.data.Connection;
import app.data.ConnectionList;

public class ConnectionItemClickListener
implements View.OnClickListener {
    public final int index;
    public final ConnectionExpandController controller;

    public ConnectionItemClickListener(ConnectionExpandController connectionExpandController, int index) {
        this.controller = connectionExpandController;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ConnectionList list = this.controller.connectionListAdapter.sourceProvider;
        Connection con = this.controller.connectionListAdapter.getConnectionAt(this.index);
        PageFragment page = this.controller.talnolorContext.getNavigation().getCurrentPage(true);
        // The detail screen is told to refresh only for rows whose position type is FIRST or LAST.
        boolean shouldRefresh = this.controller.connectionListAdapter.getPositionType(this.index) == ConnectionListAdapter.ConnectionPosition.FIRST || this.controller.connectionListAdapter.getPositionType(this.index) == ConnectionListAdapter.ConnectionPosition.LAST;
        ConnectionDetailScreen detailScreen = new ConnectionDetailScreen(this.controller.talnolorContext, page, con, list, this.controller.connectionProvider, shouldRefresh, null);
        // On pages that are not detail hosts, detailHost stays unset.
        if (page instanceof ConnectionDetailScreen.ConnectionDetailHost) {
            ConnectionDetailScreen.ConnectionDetailHost host = (ConnectionDetailScreen.ConnectionDetailHost)page;
            host.setConnection(con);
            detailScreen.detailHost = host;
        }
        this.controller.talnolorContext.getNavigation().show(detailScreen, page, 7);
    }
}
