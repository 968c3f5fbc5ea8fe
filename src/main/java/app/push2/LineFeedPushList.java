/*
 * Exposes the "lineFeeds.feeds" array of a JSON object as a ResourceLookup, where each feed entry
 * pairs a "nodeId" with a "subscriptionId" and may carry a "filter". Every lookup reads the array
 * again from the json field, so changing that object changes later answers. Missing or malformed
 * structure gives an empty or partial list, zero, or null rather than a JSONException.
 */
package app.push2;

import app.hci.HciUtils;
import app.data.PushAboImpl;
import app.data.ResourceLookup;

import de.talnolor.app.MainConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineFeedPushList implements ResourceLookup {
    /**
     * Never cached; each method walks lineFeeds.feeds from here on every call.
     */
    public JSONObject json;

    public LineFeedPushList(JSONObject obj) {
        this.json = obj;
    }

    @Override
    public List<String> getChannels() {
        List<String> nodeIds = new ArrayList<>();
        // If an entry lacks "nodeId", the swallowed exception ends the loop and the ids gathered
        // so far are returned, so the list can be partial.
        try {
            JSONObject lineFeeds = this.json.getJSONObject("lineFeeds");
            JSONArray feeds = lineFeeds.getJSONArray("feeds");
            for (int i = 0; i < feeds.length(); i++) {
                nodeIds.add(feeds.getJSONObject(i).getString("nodeId"));
            }
        } catch (JSONException e) {
        }
        return nodeIds;
    }

    @Override
    public int size() {
        try {
            // Counts every entry, including ones without "nodeId", so this can exceed
            // getChannels().size().
            return this.json.getJSONObject("lineFeeds").getJSONArray("feeds").length();
        } catch (JSONException e) {
            return 0;
        }
    }

    @Override
    public String getSubscriptionId(String id) {
        try {
            JSONObject lineFeeds = this.json.getJSONObject("lineFeeds");
            JSONArray feeds = lineFeeds.getJSONArray("feeds");
            // Linear scan where the first matching nodeId wins. An earlier entry without "nodeId",
            // or a match without "subscriptionId", ends in the catch and returns null. A null id
            // throws NullPointerException, which is not caught here.
            for (int i = 0; i < feeds.length(); i++) {
                JSONObject item = feeds.getJSONObject(i);
                String nodeId = item.getString("nodeId");
                if (id.equals(nodeId)) {
                    return item.getString("subscriptionId");
                }
            }
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public List<PushAboImpl> getEntriesFor(String id) {
        // Always throws, so callers must not use this lookup type for entry queries.
        throw new RuntimeException("This method is only supported with HCI push!");
    }

    @Override
    public String buildFilter(String id) {
        try {
            // With PUSHLINE_USE_FILTER false or unset, returns null before any JSON is read.
            if (!MainConfig.instance.config.getBoolean("PUSHLINE_USE_FILTER", false)) {
                return null;
            }
            JSONObject lineFeeds = this.json.getJSONObject("lineFeeds");
            JSONArray feeds = lineFeeds.getJSONArray("feeds");
            for (int i = 0; i < feeds.length(); i++) {
                JSONObject item = feeds.getJSONObject(i);
                String nodeId = item.getString("nodeId");
                if (id.equals(nodeId)) {
                    // optString with a null default passes null to encodeWeekSchedule when the
                    // matching entry has no "filter".
                    return HciUtils.encodeWeekSchedule(item.optString("filter", null));
                }
            }
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String getSubscriptionIdFor(String subscriptionId) {
        try {
            JSONObject lineFeeds = this.json.getJSONObject("lineFeeds");
            JSONArray feeds = lineFeeds.getJSONArray("feeds");
            // Reverse of getSubscriptionId: matches on "subscriptionId" and returns that entry's
            // "nodeId".
            for (int i = 0; i < feeds.length(); i++) {
                JSONObject item = feeds.getJSONObject(i);
                String nodeId = item.getString("subscriptionId");
                if (subscriptionId.equals(nodeId)) {
                    return item.getString("nodeId");
                }
            }
            return null;
        } catch (JSONException e) {
            return null;
        }
    }
}
