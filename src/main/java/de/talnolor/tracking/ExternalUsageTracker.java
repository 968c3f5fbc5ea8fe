package de.talnolor.tracking;

import de.talnolor.tracking.data.TrackingEntry;
import de.talnolor.tracking.data.TrackingParam;

import java.util.HashMap;
import java.util.Map;

/**
 * This tracker expects some interface to be set. Tracked entries are handed
 * to that external tracker as plain strings while a session is active.
 */
public class ExternalUsageTracker implements UsageTracker {

	/**
	 * Webbug reuses this one instance each time it rebuilds its trackers, so an externalTracker
	 * assigned here stays attached.
	 */
	public static ExternalUsageTracker instance;
	
	public ExternalTracker externalTracker; 
	public boolean sessionActive; 
	
	/**
	 * helper to convert the tracking params into a string hashmap
	 */
	public final Map<String,String> toParamMap (TrackingEntry entry) {
		// Params with the same name collapse into one entry; the last one wins.
		Map<String,String> paramStrings = new HashMap<>();
		for (TrackingParam param : entry.getParams ()) {
			paramStrings.put(param.getName(), param.getValue());
		}
		return paramStrings;
	}
	
	@Override
	public synchronized void endSession() {
		sessionActive = false;
	}

	@Override
	public synchronized void startSession(TrackingEntry entry) {
		sessionActive = true;
	}

	@Override
	public synchronized void trackEvent(TrackingEntry entry) {
		// Calls are dropped, not queued, until startSession has run and externalTracker has been
		// assigned; endSession stops forwarding again.
		if (sessionActive && externalTracker != null) {
			externalTracker.trackEvent(entry.getName (), toParamMap (entry));
		}
	}

	@Override
	public synchronized void trackScreen(TrackingEntry entry) {
		if (sessionActive && externalTracker != null) {
			externalTracker.trackScreen(entry.getName (), toParamMap (entry));
		}
	}

	@Override
	public void updateIdentity() {
	}
}
