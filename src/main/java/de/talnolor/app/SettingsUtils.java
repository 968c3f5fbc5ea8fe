/*
 * Reads and writes the tracking setting in HomeSettings, starting or ending the Webbug session to
 * match.
 */
package de.talnolor.app;

import android.content.Context;

import app.config.HomeSettings;

import de.talnolor.tracking.Webbug;

/**
 * The settings util class.
 * <p>
 * Provides access to the tracking setting.
 */
public class SettingsUtils {

    public static boolean isTrackingAllowed() {
        return HomeSettings.getInstance().isTrackingEnabled();
    }

    public static void setTrackingAllowed(Context context, boolean allowed) {
        // Saved as the string "1" or "0" under "tracking", before the session changes.
        HomeSettings.getInstance().preferences.putString("tracking", allowed ? "1" : "0");

        if (allowed) {
            Webbug.startSession(context);
        } else {
            Webbug.forceEndSession();
        }
    }

}
