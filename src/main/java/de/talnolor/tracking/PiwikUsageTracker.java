/*
 * Sends sessions, screens and events to a Matomo server through one Tracker built from a site URL
 * and a numeric site id. startSession begins a new visit and records platform, OS version and app
 * version as visit-scope custom variables in slots 1 to 3. trackScreen turns each entry parameter
 * into a screen variable, while trackEvent folds all parameters into one action string through
 * getAction. endSession dispatches queued hits, and updateIdentity replaces the user id with a
 * random UUID.
 */
package de.talnolor.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import de.talnolor.tracking.data.TrackingEntry;
import de.talnolor.tracking.data.TrackingParam;

import java.util.List;
import java.util.UUID;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.CustomVariables;
import org.matomo.sdk.extra.TrackHelper;

class PiwikUsageTracker implements UsageTracker {

	private final Tracker tracker;
	private final String appVersion;
	private final SharedPreferences runtimeInfoPiwik;

	public PiwikUsageTracker(final Context c, final String siteUrl,
			final int siteId) {

		this.tracker = TrackerBuilder.createDefault(siteUrl, siteId)
				.build(Matomo.getInstance(c));

		// Resolved once at construction and reused as custom variable 3 in every session.
		this.appVersion = getAppVersion(c);
		this.runtimeInfoPiwik = c.getSharedPreferences(
				"haf_debug_runtime_info_PIWIK", Context.MODE_PRIVATE);
	}

	private String getAppVersion(final Context context) {
		try {
			// Falls back to the literal "unknown" when the package lookup fails.
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Should never happen (?)
			return "unknown";
		}
	}

	@Override
	public void startSession(final TrackingEntry welcomeEntry) {
		// Force new session
		this.tracker.startNewSession();
		// This sets the fixed properties for this session
		CustomVariables customVariables = new CustomVariables();
		// Put all cvars to the right indices
		customVariables.put(1, "Platform", "Android");
		customVariables.put(2, "OS version", Build.VERSION.RELEASE);
		customVariables.put(3, "App version", appVersion);
		TrackMe trackMe = new TrackMe();
		trackMe.set(QueryParams.VISIT_SCOPE_CUSTOM_VARIABLES,
				customVariables.toString());
		this.tracker.track(trackMe);
		// Written after the new session is tracked, so the stored name, user id, visitor id and
		// API URL describe the tracker's current state.
		this.runtimeInfoPiwik.edit().putString("Name", this.tracker.getName())
				.putString("UserId", this.tracker.getUserId())
				.putString("VisitorId", this.tracker.getVisitorId())
				.putString("APIUrl", this.tracker.getAPIUrl()).apply();
	}

	@Override
	public void endSession() {
		this.tracker.dispatch();
	}

	@Override
	public void trackScreen(final TrackingEntry entry) {
		TrackHelper.Screen screen = TrackHelper.track().screen(entry.getName()).title(entry.getName());
		for (int i = 0; i < entry.getParams().size(); i++) {
			final TrackingParam param = entry.getParams().get(i);
			// Screen variable slots are 1-based, so the parameter at position 0 goes to slot 1 and
			// a third parameter to slot 3.
			screen.variable(i + 1, param.getName(), param.getValue());
		}
		screen.with(this.tracker);
	}

	@Override
	public void trackEvent(final TrackingEntry entry) {
		final String action = getAction(entry.getParams());
		TrackHelper.EventBuilder eb = TrackHelper.track().event(entry.getName(), action);
		eb.with(this.tracker);
	}

	@Override
	public void updateIdentity() {
		this.tracker.setUserId(UUID.randomUUID().toString());
	}

	/**
	 * No params gives "-", one param gives only its value with the name dropped, and two params
	 * a=1 and b=2 give "a: 1; b: 2"; trim only strips outer whitespace.
	 */
	private String getAction(final List<TrackingParam> params) {
		if (params.size() == 0) {
			return "-";
		}
		if (params.size() == 1) {
			return params.get(0).getValue();
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			final TrackingParam param = params.get(i);
			if (i > 0) {
				sb.append("; ");
			}
			sb.append(param.getName()).append(": ").append(param.getValue());
		}
		return sb.toString().trim();
	}
}
