/*
 * Forwards every click on the view it is attached to straight to the overview fragment's
 * onActionClick; the clicked view itself is not passed on.
 */
package app.connection.view;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final ConnectionOverviewFragment host;

    public ActionClickListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.host.onActionClick();
    }
}
