/*
 * Forwards mode changes from the location change handler to the request header. Mode 100 and mode
 * 200 set opposite flag pairs on the header's view model.
 */
package app.planner.listeners;

import app.ui.location.LocationChangeHandler;
import de.talnolor.ui.planner.view.ConnectionRequestHeaderView;

public final class HeaderStateListener implements LocationChangeHandler.ChangeListener {
    public final ConnectionRequestHeaderView header;

    @Override
    public final void onModeChanged(int i) {
        // Any mode other than 100 or 200 leaves the header flags as they were.
        if (i == 100) {
            header.postViewModelFlags(true, false);
        } else if (i == 200) {
            header.postViewModelFlags(false, true);
        }
    }

    public HeaderStateListener(ConnectionRequestHeaderView header) {
        this.header = header;
    }
}
