/*
 * Runnable that fills the active-connection module's header with the view's data source and a
 * request built from the connection, then shows the header. It does nothing when the header is
 * absent.
 */
package app.home.module;

import android.view.View;

import app.data.Connection;

import de.talnolor.home.view.HomeModuleActiveConnectionView;

public class ConnectionOverviewUpdater implements Runnable {

	public final HomeModuleActiveConnectionView view;
	public final Connection connection;

	public ConnectionOverviewUpdater(HomeModuleActiveConnectionView view, Connection connection) {
		this.view = view;
		this.connection = connection;
	}

	@Override
	public void run() {
		if (view.headerView != null) {
			view.headerView.setData(view.dataSource, HomeModuleActiveConnectionView.buildRequest(view, connection));
			view.headerView.setVisibility(View.VISIBLE);
		}
	}

}
