package app.connection.view;

import app.wear.WearStateListener;

/**
 * Wear state listener bound to the detail screen.
 */
public class ConnectionFilterListener implements WearStateListener {
    public final ConnectionDetailScreen host;

    public ConnectionFilterListener(ConnectionDetailScreen connectionDetailScreen) {
        this.host = connectionDetailScreen;
    }
}
