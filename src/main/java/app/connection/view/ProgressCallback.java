/*
 * Dialog callback for the detail screen. Confirming does nothing, while cancelling hands the
 * stored navigation manager to the screen's removeRequest, so that request is dropped from the
 * screen.
 */
package app.connection.view;

import app.navigation.base.NavigationManager;
import app.navigation.DialogCallback;

public class ProgressCallback implements DialogCallback {
    public final NavigationManager request;
    public final ConnectionDetailScreen owner;

    @Override // app.navigation.DialogCallback
    public void onConfirm() {
    }

    public ProgressCallback(ConnectionDetailScreen connectionDetailScreen, NavigationManager navigationManager) {
        this.owner = connectionDetailScreen;
        this.request = navigationManager;
    }

    @Override // app.navigation.DialogCallback
    public void onCancel() {
        this.owner.removeRequest(this.request);
    }
}
