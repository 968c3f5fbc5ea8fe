package app.tracking;

import android.app.Activity;

import de.talnolor.tracking.data.TrackingEntry;

/**
 * Target to which SinkTracker forwards session starts and ends, events and screen views.
 */
public interface TrackingSink {
    void startSession(@Deprecated TrackingEntry data);

    void endSession();

    void trackEvent(TrackingEntry data);

    void sendScreen(Activity activity, TrackingEntry data);
}
