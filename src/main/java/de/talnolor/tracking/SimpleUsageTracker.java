package de.talnolor.tracking;

import android.util.Log;

import de.talnolor.tracking.data.TrackingEntry;
import de.talnolor.tracking.data.TrackingParam;

/**
 * Simple Tracker
 *
 * This tracker does not really connect to any backend. It logs the tracked
 * screens using the Logcat facilities instead.
 */
public class SimpleUsageTracker implements UsageTracker {

	/**
	 * Simple helper to beautify the log entry
	 */
	public final void logEntry(String prefix, TrackingEntry te) {
		// Produces one log entry under tag "TRACKING", e.g. "EVENT: search" followed by one
		// tab-indented "name: value" line per param.
		StringBuilder sb = new StringBuilder();
		sb.append(prefix).append(te.getName()).append("\n");
		for (TrackingParam p : te.getParams ()) {
			sb.append("\t").append(p.getName()).append(": ")
				.append(p.getValue()).append("\n");
		}
		Log.i("TRACKING", sb.toString());
	}
	
	@Override
	public void updateIdentity () {
		Log.i("TRACKING", "ID UPDATED");
	}

	@Override
	public void endSession () {
		Log.i("TRACKING", "SESSION END");
	}

	@Override
	public void startSession (TrackingEntry welcomeEntry) {
		Log.i("TRACKING", "SESSION START");
	}

	@Override
	public void trackEvent (TrackingEntry entry) {
		logEntry("EVENT: ", entry);
	}

	@Override
	public void trackScreen (TrackingEntry entry) {
		logEntry("SCREEN: ", entry);
	}
	
}
