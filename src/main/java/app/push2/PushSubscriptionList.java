/*
 * Serves push-subscription data from a JSON object's "subscriptions" array through ServiceApi, and
 * links several such lists through next. Each lookup scans this list's array by "id". When nothing
 * matches, it hands the same call to next, and the end of the chain returns null, 0 or -1. getKeys
 * joins the top-level ids of the whole chain. getStringAt turns one entry of a subscription's
 * statusHistory.rtEventHistory into display text. That text is either a server "msg" or is built
 * from resource strings through context. JSONExceptions from missing required keys reach the
 * caller.
 */
package app.push2;

import android.content.Context;

import app.data.DateTime;
import app.data.ServiceApi;
import app.util.AppUtils;
import app.util2.DelayFormatter;
import app.util2.LabelStyle;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushSubscriptionList implements ServiceApi {

    /**
     * Source of resource strings and the context for the time and delay formatters used in
     * getStringAt.
     */
    public final Context context;
    /**
     * Returned by getInt when an id is found in this list, so callers can tell which list in the
     * chain holds a subscription.
     */
    public final int index;
    public final JSONObject json;
    // Further list that is searched when an id is not found in this one
    public PushSubscriptionList next;

    public PushSubscriptionList(Context context, JSONObject json, int i) {
        this.next = null;
        this.context = context;
        this.json = json;
        this.index = i;
    }

    @Override
    public Vector<String> getKeys() throws JSONException {
        Vector<String> ids = new Vector<>();
        JSONArray items = (JSONArray) this.json.get("subscriptions");
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = (JSONObject) items.get(i);
            // Only entries with no "parent", or with parent 0, become keys. For example, {id:"a"}
            // and {id:"b",parent:3} yield just ["a"].
            if (!obj.has("parent") || obj.getInt("parent") == 0) {
                ids.addElement(obj.getString("id"));
            }
        }
        if (this.next != null) {
            // Keys of the following lists are appended after this list's own keys, recursively
            // down the chain, and duplicates across lists are kept.
            ids.addAll(this.next.getKeys());
        }
        return ids;
    }

    @Override
    public String getStringAt(String subscriptionId, int eventId) throws JSONException {
        JSONArray items = (JSONArray) this.json.get("subscriptions");
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = (JSONObject) items.get(i);
            if (obj.getString("id").equals(subscriptionId)) {
                JSONArray rtEventHistory = obj.getJSONObject("statusHistory").getJSONArray("rtEventHistory");
                // eventId is a position in rtEventHistory, not a field value; an index out of
                // range throws JSONException.
                JSONObject event = rtEventHistory.getJSONObject(eventId);
                String message = event.optString("msg", "");
                // A non-empty top-level "msg" is returned as is; otherwise the nested
                // rtConnectionEvent is consulted.
                if (message.length() == 0) {
                    event = event.getJSONObject("rtConnectionEvent");
                    message = event.optString("msg", "");
                    // The connection event's server text is kept only when
                    // PUSH_USE_SERVER_MESSAGES_FOR_SINGLE_PUSH is true and that text is non-empty.
                    // Otherwise the text below is built and replaces it.
                    if (!MainConfig.instance.config.getBoolean("PUSH_USE_SERVER_MESSAGES_FOR_SINGLE_PUSH", false) || message.length() == 0) {
                        // Build the message from the connection sections
                        String message2 = "";
                        // Each section in rtConsectionInfos yields one block of text, and blocks
                        // that are not blank are joined with newlines.
                        JSONArray events = event.getJSONArray("rtConsectionInfos");
                        for (int j = 0; j < events.length(); j++) {
                            JSONObject sectionInfo = events.getJSONObject(j);
                            // "c" and "nr" are joined with a space; for example, "A" and "7" give
                            // "A 7".
                            String trainName = sectionInfo.getString("c") + " " + sectionInfo.getString("nr");
                            String ssName = sectionInfo.getString("ssName");
                            String dsName = sectionInfo.getString("dsName");
                            boolean hasHimFreetexts = false;
                            try {
                                // A missing "freeTextIds" counts as no match. The first id with
                                // either prefix sets the flag and stops the scan.
                                JSONArray freetextIds = sectionInfo.getJSONArray("freeTextIds");
                                for (int k = 0; k < freetextIds.length(); k++) {
                                    String freetextId = freetextIds.getString(k);
                                    if (freetextId != null && (freetextId.startsWith("HIM_FREETEXT_") || freetextId.startsWith("RIS_HIM_FREETEXT_"))) {
                                        hasHimFreetexts = true;
                                        break;
                                    }
                                }
                            } catch (JSONException e) {
                            }
                            StringBuffer moreInfoBuf = new StringBuffer();
                            if (hasHimFreetexts) {
                                moreInfoBuf.append("\n").append(this.context.getString(R.string.haf_ov_rt_messages));
                            }
                            // This suffix goes at the very end of the section's text, after either
                            // layout.
                            String str = moreInfoBuf.toString();
                            StringBuffer buf = new StringBuffer();
                            String sxj = null;
                            try {
                                // sxj stays null when "xj" is missing, which later helps decide
                                // whether the detailed layout is used. Boolean.parseBoolean treats
                                // every value other than a case-insensitive "true" as possible.
                                sxj = sectionInfo.getString("xj");
                                if (Boolean.parseBoolean(sxj)) {
                                    buf.append(this.context.getString(R.string.haf_push_journey_not_possible, ssName, dsName, trainName));
                                } else {
                                    buf.append(this.context.getString(R.string.haf_push_journey_possible, ssName, dsName, trainName));
                                }
                            } catch (JSONException e2) {
                            }
                            try {
                                // "xc" is not kept in a variable, so its presence does not stop
                                // the detailed layout below.
                                if (Boolean.parseBoolean(sectionInfo.getString("xc"))) {
                                    // The journey, changing and boarding texts are appended one
                                    // after another with no separator between them.
                                    buf.append(this.context.getString(R.string.haf_push_changing_not_possible, dsName));
                                } else {
                                    buf.append(this.context.getString(R.string.haf_push_changing_possible, dsName));
                                }
                            } catch (JSONException e3) {
                            }
                            String sxb = null;
                            try {
                                sxb = sectionInfo.getString("xb");
                                if (Boolean.parseBoolean(sxb)) {
                                    buf.append(this.context.getString(R.string.haf_push_boarding_not_possible, trainName, ssName));
                                } else {
                                    buf.append(this.context.getString(R.string.haf_push_boarding_possible, trainName, ssName));
                                }
                            } catch (JSONException e4) {
                            }
                            String sxa = null;
                            try {
                                sxa = sectionInfo.getString("xa");
                                // A newline is inserted only before the alighting text, and only
                                // when something is already in the buffer.
                                if (buf.length() > 0) {
                                    buf.append("\n");
                                }
                                if (Boolean.parseBoolean(sxa)) {
                                    buf.append(this.context.getString(R.string.haf_push_alighting_not_possible, trainName, dsName));
                                } else {
                                    buf.append(this.context.getString(R.string.haf_push_alighting_possible, trainName, dsName));
                                }
                            } catch (JSONException e5) {
                            }
                            // The detailed layout is used only when "xj", "xb" and "xa" are all
                            // missing. It gives the train name, then the start line with its
                            // platform, departure time and delay, then the destination line with
                            // the matching arrival details.
                            if (sxb == null && sxj == null && sxa == null) {
                                if (buf.length() > 0) {
                                    buf.append("\n");
                                }
                                buf.append(trainName);
                                buf.append("\n");
                                buf.append(ssName);
                                try {
                                    String sp = sectionInfo.getString("sp");
                                    buf.append(", ");
                                    buf.append(this.context.getString(R.string.haf_platform));
                                    buf.append(" ");
                                    buf.append(sp);
                                } catch (JSONException e6) {
                                }
                                // "st" is required, and a missing key throws JSONException out of
                                // getStringAt.
                                DateTime st = DateTime.parseIso(sectionInfo.getString("st"));
                                buf.append(" ");
                                buf.append(this.context.getString(R.string.haf_departure_short));
                                buf.append(" ");
                                // The date label is added only when st's getDosDays differs from
                                // that of a newly built DateTime; otherwise only the time is
                                // shown.
                                if (new DateTime().getDosDays() != st.getDosDays()) {
                                    buf.append(AppUtils.formatDateLabel(this.context, st, true, LabelStyle.NORMAL));
                                    buf.append(" ");
                                }
                                buf.append(AppUtils.formatTime(this.context, st));
                                try {
                                    DelayFormatter f = new DelayFormatter(this.context);
                                    // A missing "sd" skips the delay text. The arrival delay at
                                    // 290 instead catches any Exception.
                                    buf.append(f.formatDelayText(sectionInfo.getInt("sd"), false));
                                } catch (JSONException e7) {
                                }
                                buf.append("\n");
                                buf.append(dsName);
                                try {
                                    String dp = sectionInfo.getString("dp");
                                    buf.append(", ");
                                    buf.append(this.context.getString(R.string.haf_platform));
                                    buf.append(" ");
                                    buf.append(dp);
                                } catch (JSONException e8) {
                                }
                                DateTime dt = DateTime.parseIso(sectionInfo.getString("dt"));
                                buf.append(" ");
                                buf.append(this.context.getString(R.string.haf_arrival_short));
                                buf.append(" ");
                                if (new DateTime().getDosDays() != dt.getDosDays()) {
                                    buf.append(AppUtils.formatDateLabel(this.context, dt, true, LabelStyle.NORMAL));
                                    buf.append(" ");
                                }
                                buf.append(AppUtils.formatTime(this.context, dt));
                                try {
                                    DelayFormatter f2 = new DelayFormatter(this.context);
                                    buf.append(f2.formatDelayText(sectionInfo.getInt("dd"), false));
                                } catch (Exception e9) {
                                }
                            }
                            buf.append(str);
                            String text = buf.toString();
                            // Sections whose text is only whitespace are skipped, so no blank
                            // lines appear.
                            if (text != null && text.trim().length() != 0) {
                                if (message2.length() > 0) {
                                    message2 = message2 + "\n";
                                }
                                message2 = message2 + text;
                            }
                        }
                        // These flags are read from rtConnectionEvent and appended after all
                        // sections, each on its own line.
                        if (event.optBoolean("infoDepartured", false)) {
                            if (message2.length() > 0) {
                                message2 = message2 + "\n";
                            }
                            message2 = message2 + this.context.getString(R.string.haf_push_departed);
                        }
                        if (event.optBoolean("infoWillArrive", false)) {
                            if (message2.length() > 0) {
                                message2 = message2 + "\n";
                            }
                            message2 = message2 + this.context.getString(R.string.haf_push_will_arrive);
                        }
                        message = message2;
                    }
                }
                return message;
            }
        }
        // The id was not found in this list, so the search continues in next, and the end of the
        // chain gives null.
        if (this.next != null) {
            return this.next.getStringAt(subscriptionId, eventId);
        }
        return null;
    }

    @Override
    public int getInt(String id) throws JSONException {
        JSONArray items = (JSONArray) this.json.get("subscriptions");
        for (int i = 0; i < items.length(); i++) {
            if (((JSONObject) items.get(i)).getString("id").equals(id)) {
                // Returns the list's index, not the item's position i.
                return this.index;
            }
        }
        if (this.next != null) {
            return this.next.getInt(id);
        }
        // -1 means the id is in no list of the chain.
        return -1;
    }

    @Override
    public int getCount(String subscriptionId) throws JSONException {
        JSONArray items = (JSONArray) this.json.get("subscriptions");
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = (JSONObject) items.get(i);
            if (obj.getString("id").equals(subscriptionId)) {
                // Uses the stored "eventCount" rather than the length of rtEventHistory; the end
                // of the chain gives 0.
                return obj.getJSONObject("statusHistory").getInt("eventCount");
            }
        }
        if (this.next != null) {
            return this.next.getCount(subscriptionId);
        }
        return 0;
    }

    @Override
    public DateTime getDateTime(String subscriptionId, int eventId) throws JSONException {
        JSONArray items = (JSONArray) this.json.get("subscriptions");
        for (int i2 = 0; i2 < items.length(); i2++) {
            JSONObject obj = (JSONObject) items.get(i2);
            if (obj.getString("id").equals(subscriptionId)) {
                // Parses the "received" timestamp of the event at position eventId.
                return DateTime.parseIso(obj.getJSONObject("statusHistory").getJSONArray("rtEventHistory").getJSONObject(eventId).getString("received"));
            }
        }
        if (this.next != null) {
            return this.next.getDateTime(subscriptionId, eventId);
        }
        return null;
    }

    @Override
    public DateTime getDateTimeAt(String subscriptionId, int eventId) throws JSONException {
        // Gives the same result as getDateTime.
        return getDateTime(subscriptionId, eventId);
    }

    @Override
    public String getString(String subscriptionId) throws JSONException {
        JSONArray items = (JSONArray) this.json.get("subscriptions");
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = (JSONObject) items.get(i);
            if (obj.getString("id").equals(subscriptionId)) {
                // Returns the subscription's raw "status" string.
                return obj.getString("status");
            }
        }
        if (this.next != null) {
            return this.next.getString(subscriptionId);
        }
        return null;
    }
}
