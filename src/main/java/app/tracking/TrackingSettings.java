package app.tracking;

import app.util.TicketPanelCallback;

/**
 * Holds no state; the constructor discards the username it receives.
 */
public class TrackingSettings implements TicketPanelCallback {
    public TrackingSettings(String username) {
    }
}
