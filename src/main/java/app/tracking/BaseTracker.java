/*
 * Resolves tracking keys against the TrackingParser settings and hands each resulting
 * TrackingEntry to abstract send methods that subclasses implement. Events, external events and
 * screens are looked up under the node types event, external-event and screen. Keys that match
 * nothing are dropped, with a warning logged only in debug builds. startSession and endSession
 * call the subclass hooks directly. Screen tracking remembers the last screen sent so that an
 * identical repeat is skipped.
 */
package app.tracking;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.screen.config.tracking.TrackingNode;
import app.screen.config.tracking.TrackingParser;
import app.util2.AppUtils;

import de.talnolor.tracking.data.TrackingEntry;

import java.util.Map;
import java.util.Objects;

/**
 * Base implementation of the track listener.
 */
public abstract class BaseTracker implements base.app.tracking.ConfiguredTracker {

    public TrackingParser settings;

    /**
     * The last screen actually sent; both fields change only after a send and drive the duplicate
     * check in trackScreenByName.
     */
    public String lastScreenName;
    public Map<String, String> lastScreenParams;

    public BaseTracker(TrackingParser settings) {
        this.settings = settings;
    }

    public abstract void sendEvent(TrackingEntry trackingEntry);

    public abstract void sendScreen(Activity activity, TrackingEntry trackingEntry);

    public abstract void onStartSession();

    public abstract void onEndSession();

    @Override
    public void startSession() {
        onStartSession();
    }

    @Override
    public void endSession() {
        onEndSession();
    }

    @Override
    public void trackEvent(String key, Map<String, String> variables) {
        // A configured event node takes precedence over the internal prefixes below.
        TrackingNode eventNode = settings.findNode("event", key);
        if (eventNode != null) {
            sendEvent(TrackingEntry.createFrom(eventNode, variables));
        } else {
            // Internal events are matched by their prefix against the enabled internal definitions
            boolean isInternalEvent;
            // Each prefix is enabled by a node named after it, so internal-error-sync is sent only
            // if an internal-error node exists; the entry is then built from the raw key, not from
            // a node.
            if (key == null) {
                isInternalEvent = false;
            } else if (key.startsWith("internal-info")) {
                isInternalEvent = settings.hasEventNode("internal-info");
            } else if (key.startsWith("internal-warn")) {
                isInternalEvent = settings.hasEventNode("internal-warn");
            } else if (key.startsWith("internal-error")) {
                isInternalEvent = settings.hasEventNode("internal-error");
            } else {
                isInternalEvent = false;
            }

            if (isInternalEvent) {
                // It's one of the internal tracking definitions
                sendEvent(TrackingEntry.createFrom(key, variables));
            } else if (AppUtils.isDebugBuild()) {
                Log.w("TRACKING", "No event defined with key: " + key);
            }
        }
    }

    @Override
    public void trackExternalEvent(String prefix, String id, Map<String, String> variables) {
        TrackingNode externalEventNode = settings.findNode("external-event", prefix);
        if (externalEventNode != null) {
            sendEvent(TrackingEntry.createFrom(externalEventNode, id, variables));
        } else if (AppUtils.isDebugBuild()) {
            Log.w("TRACKING", "No such prefix defined: " + prefix);
        }
    }

    @Override
    public void trackExternalEventWithActivity(Activity activity, String prefix, String id, Map<String, String> variables) {
        TrackingNode externalEventNode = settings.findNode("external-event", prefix);
        if (externalEventNode != null) {
            // Same lookup as trackExternalEvent, but the entry goes through sendScreen together
            // with the activity.
            sendScreen(activity, TrackingEntry.createFrom(externalEventNode, id, variables));
        } else if (AppUtils.isDebugBuild()) {
            Log.w("TRACKING", "No such prefix defined: " + prefix);
        }
    }

    @Override
    public void trackScreenByName(Activity activity, String screenName, Map<String, String> params) {
        final TrackingNode trackingNode = settings.findNode("screen", screenName);
        if (trackingNode != null) {
            // Skip sending when the same screen is tracked again with equal parameters
            boolean paramsAreSame = TextUtils.equals(screenName, lastScreenName) && lastScreenParams != null &&
                    params.size() == lastScreenParams.size();
            // Equal means the same name, a previous send, the same map size and equal values for
            // every key, nulls included; two calls with {from=A} send only once.
            if (paramsAreSame) {
                for (String key : params.keySet()) {
                    if (!paramsAreSame)
                        break;
                    paramsAreSame = Objects.equals(params.get(key), lastScreenParams.get(key));
                }
            }

            if (!paramsAreSame) {
                sendScreen(activity, TrackingEntry.createFrom(trackingNode, params));
                lastScreenName = screenName;
                // Keeps the caller's map itself, so later changes the caller makes to it affect
                // the next comparison.
                lastScreenParams = params;
            }

        } else if (AppUtils.isDebugBuild()) {
            Log.w("TRACKING", "No screen defined with key: " + screenName);
        }
    }
}
