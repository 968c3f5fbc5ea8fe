package de.talnolor.tracking;

import de.talnolor.tracking.data.TrackingEntry;

/**
 * A tracking backend that Webbug feeds through app.tracking.UsageTrackerBridge: sessions, the
 * user's identity, events and screens.
 */
public interface UsageTracker {

    void startSession(TrackingEntry welcomeEntry);

    void endSession();

    void updateIdentity();

    void trackEvent(TrackingEntry entry);

    void trackScreen(TrackingEntry entry);
}
