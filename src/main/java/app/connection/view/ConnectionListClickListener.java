/*
 * Click handler for the connection list that resets the overview fragment's menu, obtained through
 * its menu controller, whenever the list is tapped.
 */
package app.connection.view;

import android.view.View;

public class ConnectionListClickListener implements View.OnClickListener {

    public final ConnectionOverviewFragment fragment;

    public ConnectionListClickListener(ConnectionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.menuController.getMenu().reset();
    }
}
