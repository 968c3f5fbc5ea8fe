/*
 * Adapts BaseTracker to a UsageTracker. Events go to trackEvent, screens go to trackScreen without
 * the activity, and session calls go to startSession and endSession.
 */
package app.tracking;

import android.app.Activity;

import app.screen.config.tracking.TrackingParser;

import de.talnolor.app.MainConfig;
import de.talnolor.tracking.UsageTracker;
import de.talnolor.tracking.data.TrackingEntry;

/**
 * Bridge implementation, which forwards tracking to a {@link UsageTracker}.
 */
public class UsageTrackerBridge extends BaseTracker {

    public UsageTracker usageTracker;

    public UsageTrackerBridge(UsageTracker usageTracker, TrackingParser settings) {
        super(settings);
        this.usageTracker = usageTracker;
    }

    @Override
    public void sendEvent(TrackingEntry trackingEntry) {
        usageTracker.trackEvent(trackingEntry);
    }

    @Override
    public void onEndSession() {
        usageTracker.endSession();
    }

    @Override
    public void onStartSession() {
        // When this property is true, updateIdentity runs before the session starts; an absent
        // property counts as false.
        if (MainConfig.INSTANCE.properties.getBoolean("TRACKING_FORCE_UPDATE_USER_ID_ON_SESSION", false)) {
            usageTracker.updateIdentity();
        }

        usageTracker.startSession(null);
    }

    @Override
    public void sendScreen(Activity activity, TrackingEntry trackingEntry) {
        usageTracker.trackScreen(trackingEntry);
    }
}
