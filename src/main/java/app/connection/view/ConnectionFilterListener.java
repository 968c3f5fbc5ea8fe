/*
 * Holds a reference to the detail screen as a wear connection state listener; it declares no
 * callback methods of its own.
 */
package app.connection.view;

import app.wear.WearConnectionState;

public class ConnectionFilterListener implements WearConnectionState.StateListener {
    public final ConnectionDetailScreen host;

    public ConnectionFilterListener(ConnectionDetailScreen connectionDetailScreen) {
        this.host = connectionDetailScreen;
    }
}
