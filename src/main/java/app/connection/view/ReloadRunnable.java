/*
 * When run, hands the stored navigation manager to the detail screen's removeRequest, so that
 * request is dropped; it can be posted to run later.
 */
package app.connection.view;

import app.navigation.base.NavigationManager;

public class ReloadRunnable implements Runnable {
    public final NavigationManager request;
    public final ConnectionDetailScreen owner;

    public ReloadRunnable(ConnectionDetailScreen connectionDetailScreen, NavigationManager navigationManager) {
        this.owner = connectionDetailScreen;
        this.request = navigationManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.removeRequest(this.request);
    }
}
