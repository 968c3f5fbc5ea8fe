package app.tracking;

import android.app.Activity;

import java.util.Map;

/**
 * Interface for tracking sessions, events and screens.
 */
public interface Tracker {

    /**
     * Starts a new tracking session
     */
    void startSession();

    /**
     * Ends a tracking session
     */
    void endSession();

    /**
     * Tracks an event by key with given variables
     *
     * @param key       key of the event
     * @param variables variables
     */
    void trackEvent(String key, Map<String, String> variables);

    /**
     * Tracks an external event
     *
     * @param prefix    Prefix of the external event
     * @param id        Unique identification value
     * @param variables additional attributes
     */
    void trackExternalEvent(String prefix, String id, Map<String, String> variables);

    /**
     * Tracks an external event with an activity
     *
     * @param activity  valid activity
     * @param prefix    Prefix of the external event
     * @param id        Unique identification value
     * @param variables additional attributes
     */
    void trackExternalEventWithActivity(Activity activity, String prefix, String id, Map<String, String> variables);

    /**
     * Tracks the opening of a screen with given activity and name.
     *
     * @param activity   activity of the screen
     * @param screenName name of the screen
     * @param variables  variables
     */
    void trackScreenByName(Activity activity, String screenName, Map<String, String> variables);

}
