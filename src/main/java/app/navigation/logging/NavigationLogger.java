/*
 * Logs navigation callbacks at debug level under one tag; as both a navigation and a state
 * listener, one instance can hear progress steps, events and start-state changes.
 */
package app.navigation.logging;

import android.util.Log;

import app.navigation.base.NavigationEvent;
import app.navigation.base.NavigationListener;
import app.navigation.base.StateListener;

/**
 * Writes every navigation event, progress step and start-state change to the log (debug builds).
 */
public class NavigationLogger implements NavigationListener, StateListener {

    public static final String TAG = "Navigation";

    @Override
    public void onProgress(int sectionIndex, int sectionStep) {
        Log.d(TAG, "progress: section " + sectionIndex + ", step " + sectionStep);
    }

    @Override
    public boolean onEvent(NavigationEvent event) {
        Log.d(TAG, "event: " + event);
        // The logger only reads the event, so it always answers false.
        return false;
    }

    @Override
    public void onStateChanged(StartState state, String message) {
        // A null message adds nothing; otherwise it follows the state in parentheses.
        Log.d(TAG, "state: " + state + (message != null ? " (" + message + ")" : ""));
    }
}
