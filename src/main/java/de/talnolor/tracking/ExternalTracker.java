package de.talnolor.tracking;

import java.util.Map;

/**
 * A tracker of the app that embeds the planner: ExternalUsageTracker hands it each event and
 * screen, by name with its parameters as strings, while a tracking session is active.
 */
public interface ExternalTracker {

    void trackEvent(String name, Map<String, String> params);

    void trackScreen(String name, Map<String, String> params);
}
