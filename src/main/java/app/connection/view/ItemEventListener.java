/*
 * Keeps a reference to the overview fragment as a group select listener; no listener methods are
 * declared here.
 */
package app.connection.view;

import app.connection.details.ConnectionGroupController.GroupSelectListener;

public class ItemEventListener implements GroupSelectListener {
    public final ConnectionOverviewFragment host;

    public ItemEventListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }
}
