/*
 * Adapts BaseTracker to a TrackingSink, passing each resolved entry and each session call straight
 * to the sink; a session start passes null for the deprecated entry argument.
 */
package app.tracking;

import android.app.Activity;

import app.screen.config.tracking.TrackingParser;

import de.talnolor.tracking.data.TrackingEntry;

/**
 * Bridge implementation, which forwards tracking to a {@link TrackingSink}.
 */
public class SinkTracker extends BaseTracker {

    /**
     * Must be set before any tracking call, since every send and session method dereferences it.
     */
    public TrackingSink sink;

    public SinkTracker(TrackingSink sink, TrackingParser settings) {
        super(settings);
        this.sink = sink;
    }

    @Override
    public void sendEvent(TrackingEntry trackingEntry) {
        sink.trackEvent(trackingEntry);
    }

    @Override
    public void onEndSession() {
        sink.endSession();
    }

    @Override
    public void onStartSession() {
        sink.startSession(null);
    }

    @Override
    public void sendScreen(Activity activity, TrackingEntry trackingEntry) {
        sink.sendScreen(activity, trackingEntry);
    }
}
