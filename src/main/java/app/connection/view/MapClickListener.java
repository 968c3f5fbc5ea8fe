/*
 * On click, refreshes the overview fragment's map helper and ignores the clicked view; mapHelper
 * must be set before the first click.
 */
package app.connection.view;

import android.view.View;

public class MapClickListener implements View.OnClickListener {
    public final ConnectionOverviewFragment host;

    public MapClickListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.host.mapHelper.refresh();
    }
}
