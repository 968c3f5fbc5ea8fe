/*
 * Runs on the main thread after a refresh search and hands the new connection to the owner's
 * NavigationManager via updateRoute, keeping its current settings.
 */
package app.navigation.push;

import app.data.Connection;

public class ConnectionRefreshTask implements Runnable {

    public final NavigationPushReceiver owner;

    public final Connection connection;

    public ConnectionRefreshTask(NavigationPushReceiver owner, Connection connection) {
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public void run() {
        owner.navigationHolder.updateRoute(connection, owner.navigationHolder.settings, null);
    }

}
