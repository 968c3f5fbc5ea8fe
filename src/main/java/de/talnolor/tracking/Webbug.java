/*
 * Static registry that builds the configured trackers on the first session start and fans every
 * tracking call out to them. Each startSession call takes a new id from a counter and adds it to
 * activeSessions; if tracking is enabled and nothing is started, trackers are built from two
 * parallel resource arrays of type names and mapping XML names, then started. endSession and
 * forceEndSession remove ids, and once none remain stopIfIdle ends every tracker and drops the
 * list, so the next start rebuilds it. Every method touching the shared state is synchronized on
 * the class.
 */
package de.talnolor.tracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.config.HomeSettings;
import app.screen.config.tracking.TrackingParser;
import app.util.AppUtils;
import app.tracking.TrackingSink;
import app.tracking.SinkTracker;
import base.app.tracking.ConfiguredTracker;
import app.tracking.UsageTrackerBridge;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * User tracking. 
 */
public class Webbug {

	/**
	 * helper for bundling "param" key value pairs into individual objects ...
	 * does not differentiate between string and numerical params
	 */
	public static class KeyValue {
		public String key;
		public String value;

		public KeyValue(String key, String value) {
			super();
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * the session counter counts sessions throughout the app runtime ...
	 */
	public static final AtomicInteger sessionCounter = new AtomicInteger(666);

	/**keep track of started sessions here */
	public static final Set<Integer> activeSessions = new HashSet<Integer>();
	
	/** all tracker instances (if more than one is configured) ... */
	public static List<ConfiguredTracker> trackers;
	
	/** off by default, turned on by #startSession and turned off when no
	 * session is active anymore */
	public static boolean started=false;


	/*
	 * Ends all trackers once no session is active anymore.
	 */
	public static synchronized void stopIfIdle () {
		// Trackers are ended only when no ids remain, a list exists and it was started.
		if (activeSessions.isEmpty () && trackers != null && started) {
			for (ConfiguredTracker t : trackers) {
				// causes background tasks to flush
				t.endSession();
			}
			// Dropping the list forces a rebuild from resources on the next startSession and turns
			// the track methods into no-ops until then.
			trackers=null;
			started=false;
		}
	}


	/**
	 * end a specific session
	 */
	public static synchronized void endSession(int session) {
		// An id that was never started or was already ended returns without calling stopIfIdle.
		if (!activeSessions.contains(session))
			return;
		activeSessions.remove (session);
		stopIfIdle();
	}


	/**
	 * The values are distinct powers of two, so they can combine as bit flags: ACTION_ADD |
	 * ACTION_DELETE is 5.
	 */
	public static final int ACTION_ADD = 1;
	public static final int ACTION_EDIT = 2;
	public static final int ACTION_DELETE = 4;

	/**
	 * close all sessions! use with care ...
	 */
	public static synchronized void forceEndSession() {
		// Removes every id regardless of who holds it; later endSession calls with those ids
		// return early.
		activeSessions.clear ();
		stopIfIdle();
	}


	/**
	 * A null array gives an empty map, null pairs are skipped, and for duplicate keys the later
	 * pair wins.
	 */
	public static Map<String, String> toMap(KeyValue... pairs) {
		HashMap<String, String> map = new HashMap<>();
		if (pairs != null) {
			for (KeyValue p : pairs) {
				if (p != null)
					map.put(p.key, p.value);
			}
		}
		return map;
	}

	/**
	 * start a session and return its id ...
	 */
	public static synchronized int startSession(final Context c) {
		int session;
		synchronized (Webbug.class) {
			// getAndIncrement returns the value before incrementing, so the first session gets 666
			// and the next 667.
			session=sessionCounter.getAndIncrement();
		}
		// Ids are issued and registered even when tracking is disabled or trackers are already
		// started, so endSession behaves the same either way.
		if(HomeSettings.getInstance().isTrackingEnabled() && ! started) {
			if(trackers == null) {
				// This local list shadows the static field and is published only after the loop,
				// so a failed configuration still leaves a non-null, possibly empty list that is
				// then marked started.
				List<ConfiguredTracker> trackers = new ArrayList<>();
				// Passed to every getCachedXmlConfig call in this build, keyed by mapping resource
				// id.
				Map<Integer, TrackingParser> trackingParsers = new HashMap<>();
				String[] trackerIds = c.getResources().getStringArray(
						R.array.haf_configured_trackers);
				String[] trackerMappings = c.getResources().getStringArray(
						R.array.haf_tracking_mapping);

				// The arrays are paired by index; on a length mismatch no tracker is added.
				if (trackerIds.length != trackerMappings.length) {
					Log.e("TRACKING",
							"Mismatch: No. of configured trackers != no. of mapping configs! No trackers initialized!");
				} else {

					// Each type keeps its own counter to index its own resource arrays: the second
					// "piwik" entry reads index 1 of the Piwik URLs and ids wherever it sits in
					// trackerIds.
					int googleTrackerCount = 0;
					int piwikTrackerCount = 0;
					int httpTrackerCount = 0;
					int firebaseTrackerCount = 0;
					int atinternetTrackerCount = 0;
					int adjustTrackerCount = 0;
					int externalTrackerCount = 0;

					for (int i = 0; i < trackerIds.length; i++) {
						String trackerId = trackerIds[i];
						String trackerMapping = trackerMappings[i];
						if (trackerMapping == null || trackerMapping.equals("")) {
							Log.e("TRACKING",
									"No mapping file specified for tracker "
											+ trackerId + "[" + i + "]");
						} else {

							// getIdentifier returns 0 when no XML resource with that name exists.
							int trackerMappingConfigId = c.getResources()
									.getIdentifier(trackerMapping, "xml",
											c.getPackageName());

							// check for mapping exists
							if (trackerMappingConfigId == 0) {
								Log.e("TRACKING",
										"No such mapping file: " + trackerMapping
										+ ".xml for tracker: "
										+ trackerId + "[" + i + "]");
							} else {

								int type;
								switch (trackerId) {
								case "simple": type = 0; break;
								case "google": type = 1; break;
								case "piwik": type = 2; break;
								case "http": type = 3; break;
								case "firebase": type = 4; break;
								case "atinternet": type = 5; break;
								case "adjust": type = 6; break;
								case "external": type = 7; break;
								default: type = -1; break;
								}

								switch (type) {
									case -1:
										// tracker found that is not supported
										Log.e("TRACKING", "Unknown tracker type: " + trackerId);
										break;
									case 0:
										// if specified in XML, include a simple tracker
										UsageTracker simpleTracker = new SimpleUsageTracker();
										TrackingParser tpSimple = AppUtils.getCachedXmlConfig(trackingParsers, c, trackerMappingConfigId);
										trackers.add(new UsageTrackerBridge(simpleTracker, tpSimple));
										break;

									case 1:
										// If specified, include google trackers
										try {
											// The class is loaded by reflection, so a missing
											// library ends in the generic catch and is only
											// logged.
											String gaId = c.getResources().getStringArray(R.array.haf_google_analytics_ids)[googleTrackerCount];
											// check if GA lib is included and include it
											Class<? extends UsageTracker> googleTracker = Class
													.forName("de.talnolor.tracking.GoogleAnalyticsUsageTracker")
													.asSubclass(UsageTracker.class);
											UsageTracker tracker = googleTracker.getConstructor(Context.class, String.class).newInstance(c, gaId);
											TrackingParser tp = AppUtils.getCachedXmlConfig(trackingParsers, c, trackerMappingConfigId);
											trackers.add(new UsageTrackerBridge(tracker, tp));
										} catch (ArrayIndexOutOfBoundsException e) {
											// no GA tracking id
											Log.e("TRACKING", "No tracking ID specified for GA Tracker [" + googleTrackerCount + "]", e);
										} catch (Exception e) {
											Log.e("TRACKING", "No valid tracking library for Google Analytics", e);
										} 
										// Incremented after the try, so a failed Google entry
										// still uses up its id slot and later entries stay
										// aligned.
										googleTrackerCount++;
										break;

									case 2:
										try {
											// If specified, include piwik trackers
											String url = c.getResources().getStringArray(R.array.haf_piwik_urls)[piwikTrackerCount];
											// URL and site id share one index; if either array is
											// too short the entry is skipped.
											int siteId = c.getResources().getIntArray(R.array.haf_piwik_ids)[piwikTrackerCount];
											// check if piwik lib is included and include it
											Class<? extends UsageTracker> piwikTracker = Class
													.forName("de.talnolor.tracking.PiwikUsageTracker")
													.asSubclass(UsageTracker.class);
											// Integer.TYPE matches the int siteId parameter of the
											// PiwikUsageTracker constructor.
											UsageTracker trackerPiwik = piwikTracker.getConstructor(
													Context.class, String.class, Integer.TYPE)
												.newInstance(c, url, siteId);
											TrackingParser tp = AppUtils.getCachedXmlConfig(
													trackingParsers, c, trackerMappingConfigId);
											trackers.add(new UsageTrackerBridge(trackerPiwik, tp));
										} catch (ArrayIndexOutOfBoundsException e) {
											// no piwik site id and/or url
											Log.e("TRACKING", "No URL or Site ID specified for Piwik Tracker ["
													+ piwikTrackerCount + "]", e);
										} catch (Exception e) {
											Log.e("TRACKING", "No valid tracking library for Piwik", e);
										}
										piwikTrackerCount++;
										break;

									case 3:
										// Use HTTP based tracker.
										try {
											// Only a missing URL is caught, since HttpUsageTracker
											// is created directly without reflection.
											String baseUrl = c.getResources().getStringArray(R.array.haf_http_tracker_urls)[httpTrackerCount];
											// HTTP tracks without needing libraries; always include!
											UsageTracker httpTracker = new HttpUsageTracker(c, baseUrl);
											TrackingParser tp = AppUtils.getCachedXmlConfig(trackingParsers, c, trackerMappingConfigId);
											trackers.add(new UsageTrackerBridge(httpTracker, tp));
										} catch (ArrayIndexOutOfBoundsException e) {
											// no URL for http tracker
											Log.e("TRACKING", "No URL specified for http Tracker [" + httpTrackerCount + "]", e);
										}
										httpTrackerCount++;
										break;

									case 4: 
										// Only the first Firebase entry is used; later ones are
										// logged and skipped, but the counter still advances.
										if(firebaseTrackerCount >= 1) {
											Log.e("TRACKING", "Only one FirebaseTracker instance allowed");
										} else {
											try {
												// If specified, include firebase trackers                            
												Class<? extends TrackingSink> fTracker = Class
														.forName("de.talnolor.tracking.FirebaseTracker")
														.asSubclass(TrackingSink.class);
												TrackingSink trackerFirebase = fTracker.getConstructor(Context.class)
																.newInstance(c);
												TrackingParser tp = AppUtils.getCachedXmlConfig(trackingParsers, c, trackerMappingConfigId);
												// Firebase is a TrackingSink, so it is wrapped in
												// SinkTracker rather than UsageTrackerBridge.
												trackers.add(new SinkTracker(trackerFirebase, tp));
											} catch (Exception e) {
												Log.e("TRACKING", "No valid tracking library for Firebase Analytics", e);
											} 
										}
										firebaseTrackerCount++;
										break;

									case 5:
										try {
											// If specified, include ATInternet trackers
											String config = c.getResources().getStringArray(R.array.haf_atinternet_tracker_configs)[atinternetTrackerCount];
											Class<? extends UsageTracker> tracker = Class
													.forName("de.talnolor.tracking.ATUsageTracker")
													.asSubclass(UsageTracker.class);
											// getConstructor asks for a boxed Integer parameter
											// here, not int, and the type counter is passed in as
											// the third argument.
											UsageTracker atinternet = tracker.getConstructor(Context.class, String.class, Integer.class).newInstance(c, config, atinternetTrackerCount);
											TrackingParser tp = AppUtils.getCachedXmlConfig(trackingParsers, c,	trackerMappingConfigId);
											trackers.add(new UsageTrackerBridge(atinternet, tp));
										} catch (ArrayIndexOutOfBoundsException e) {
											// no config for ATInternet tracker
											Log.e("TRACKING", "No tracking config specified for ATInternet Tracker ["
													+ atinternetTrackerCount + "]", e);
										} catch (Exception e) {
											Log.e("TRACKING", "No valid tracking library for ATInternet", e);
										}
										atinternetTrackerCount++;
										break;

									case 6:
										UsageTracker adjustTracker;
										if (adjustTrackerCount >= 1) {
											Log.e("TRACKING", "Only one AdjustTracker instance allowed");
										} else {
											try {
												Class<? extends UsageTracker> adjTracker = Class
														.forName("de.talnolor.tracking.AdjustTracker")
														.asSubclass(UsageTracker.class);
												// The token and the test-environment flag come from
												// resources, not from a per-index array.
												adjustTracker = adjTracker.getConstructor(Context.class,
														String.class,
														Boolean.TYPE)
														.newInstance(
																c,
																c.getString(R.string.haf_adjust_tracker_token),
																c.getResources().getBoolean(R.bool.haf_adjust_tracker_test_environment)
																);
												TrackingParser tp = AppUtils.getCachedXmlConfig(
														trackingParsers, c, trackerMappingConfigId);
												trackers.add(new UsageTrackerBridge(adjustTracker, tp));
											} catch (Exception e) {
												Log.e("TRACKING", "No valid tracking library for Adjust", e);
											}
										}
										adjustTrackerCount++;
										break;

									case 7:
										if (externalTrackerCount >= 1) {
											Log.e("TRACKING", "Only one ExternalTracker instance allowed");
										} else {
											// The singleton survives stopIfIdle and rebuilds, so
											// an externalTracker assigned to it earlier stays in
											// place.
											if (ExternalUsageTracker.instance == null)
												ExternalUsageTracker.instance=new ExternalUsageTracker();
											UsageTracker externalTracker = ExternalUsageTracker.instance;
											TrackingParser tp = AppUtils.getCachedXmlConfig(
													trackingParsers, c, trackerMappingConfigId);
											trackers.add(new UsageTrackerBridge(externalTracker, tp));
										}
										externalTrackerCount++;
										break;
								}
							}
						}
					}

				}
				Webbug.trackers=trackers;
			}

			// start all trackers
			for (ConfiguredTracker t : trackers) {
				// Starts every tracker in the list, whether newly built or kept from earlier.
				t.startSession();
			}
			started=true;
		}
		// Registered last, after any tracker startup.
		activeSessions.add (session);
		return session;
	}

	/**
	 * toMap runs inside the loop, so each tracker gets its own map.
	 */
	public static synchronized void trackEvent(String eventName, KeyValue... params) {
		if(trackers != null) {
			for (ConfiguredTracker t : trackers) {
				t.trackEvent(eventName, toMap(params));
			}
		}
	}

	/**
	 * special function -- tracks an event whose name and parameters are
	 * supplied from outside as plain strings
	 */
	public static synchronized void trackExternalEvent(String eventName, String eventParams, Map<String,String> params) {
		// The name, parameter string and map are passed through unchanged to each tracker.
		if(trackers != null) {
			for (ConfiguredTracker t : trackers) {
				t.trackExternalEvent(eventName, eventParams, params);
			}
		}
	}
	
	/**
	 * Forwards the activity and module name with the event to each tracker.
	 */
	public static synchronized void trackExternalScreen(Activity a, String moduleName, String eventName, Map<String,String> params) {
		if(trackers != null) {
			for (ConfiguredTracker t : trackers) {
				t.trackExternalEventWithActivity(a, moduleName, eventName, params);
			}
		}
	}

	/**
	 * Like trackEvent, builds a separate map for each tracker and includes the activity.
	 */
	public static synchronized void trackScreen(Activity a, String eventName, KeyValue... params) {
		if(trackers != null) {
			for (ConfiguredTracker t : trackers) {
				t.trackScreenByName(a, eventName, toMap(params));
			}
		}
	}

}
