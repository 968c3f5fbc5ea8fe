/*
 * Creates and removes line feed push subscriptions and loads their current list. addItem turns an
 * optional schedule parameter into a compact filter rule. It then checks, in order, that line push
 * is enabled, that the user has agreed, that a registration id exists and that the device is
 * registered on the server, then fills a JSON template and sends it to the push server's
 * linefeeds/save endpoint. The inherited state, loaded by loadState, supplies the existing
 * subscription id per node, so a save replaces rather than duplicates, and removeItem uses it to
 * unsubscribe. With HCI push enabled, addItem refuses and points to subscribe().
 */
package app.push.abo;

import android.content.Context;
import android.text.TextUtils;

import app.config.ConfigException;
import app.config.RequestException;
import app.data.ResourceLookup;
import app.hci.HciUtils;
import app.http.HttpRequest;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.notification.registration.PushRegistrationHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class LineFeedAbo extends BaseItemTask {

    public LineFeedAbo(Context context, TaskCallback callback) {
        super(context, callback);
    }

    @Override
    public ResourceLookup loadState() throws ConfigException, RequestException, JSONException {
        return HciUtils.getLineAboList(context, new HttpRequest(context),
                PushRegistrationHandler.getInstance().getUserId(context), "");
    }

    @Override
    public int addItem(String name, String param) throws ConfigException, RequestException, JSONException {
        // A non-null old id is put into the request so the server updates that subscription; it
        // also decides the return value.
        String oldSubId = state.getSubscriptionId(name);

        // Inject data into the JSON-String, use this and only this string to send
        // HTTP-Request

        HttpRequest request = new HttpRequest(context);
        String tunedId = PushRegistrationHandler.getInstance().getRegistrationId(context);

        // Create filter
        String filter = null;
        // A null param, or one that fails the shape check below, leaves filter null, and the
        // request then carries no filter.
        if (param != null) {
            String rule = "60;";
            String entries[] = AppUtils.splitByAnyChar(param, ";");
            // Accepted shapes need 1 as the first entry and a seven-character day mask as the
            // second. They have either two entries (days only), three with an empty third, six
            // (two time windows), or seven with an empty seventh.
            if (entries[0].equals("1")
                    && (entries.length == 2 || entries.length == 6 || entries.length == 7 || entries.length == 3)
                    && (entries.length != 3 || entries[2].length() <= 0)
                    && (entries.length != 7 || entries[6].length() <= 0) && entries[1].length() == 7) {

                // Six or seven entries carry two start/end pairs in entries 2 to 5; the two- and
                // three-entry forms go to the day-only encoding in the else branch.
                if (entries.length != 2 && entries.length != 3) {
                    int startHH1 = HciUtils.parseDurationHours(entries[2]);
                    int endHH1 = HciUtils.parseDurationHours(entries[3]);
                    int startHH2 = HciUtils.parseDurationHours(entries[4]);
                    int endHH2 = HciUtils.parseDurationHours(entries[5]);

                    // An end before its start, or a 0 to 0 window, is pushed into the next day:
                    // start 22 and end 2 give end 26, and 0 to 0 becomes 0 to 24.
                    if (endHH1 < startHH1 || (startHH1 == 0 && endHH1 == 0))
                        endHH1 += 24;
                    if (endHH2 < startHH2 || (startHH2 == 0 && endHH2 == 0))
                        endHH2 += 24;

                    // 24 * 7 hours of the week
                    boolean hours[] = new boolean[168];

                    // Only days marked 1 in the mask get hours; both windows are marked on the
                    // same 168-slot array, indexed by day times 24 plus hour.
                    for (int i = 0; i < 7; i++) {
                        if (entries[1].charAt(i) == '1') {
                            HciUtils.markActiveHours(i, hours, startHH1, endHH1);
                            HciUtils.markActiveHours(i, hours, startHH2, endHH2);
                        }
                    }

                    // One hex value per day, four hours per digit
                    for (int i = 0; i < 7; i++) {
                        StringBuffer line = new StringBuffer();
                        int value = 0;
                        // Hour j sets bit j % 4, and each group of four closes at j % 4 == 3 with
                        // its digit inserted in front, so later hours end up on the left. Example
                        // with hours 6, 7 and 8 active: the groups give 0, c, 1, 0, 0, 0, which
                        // reads 0001c0 from left to right.
                        for (int j = 0; j < 24; j++) {
                            int q = i * 24 + j;
                            if (hours[q])
                                value += 1 << (j % 4);

                            if (j % 4 == 3) {
                                line.insert(0, Integer.toHexString(value));
                                value = 0;
                            }
                        }
                        // After hour 23 the value is already zero, so this always prepends one
                        // more 0. The loop below strips leading zeros but keeps at least one
                        // digit, turning 00001c0 into 1c0 and an empty day into 0.
                        line.insert(0, Integer.toHexString(value));

                        // remove leading zeros
                        while (line.charAt(0) == '0' && line.length() > 1) {
                            line.deleteCharAt(0);
                        }
                        // Seven day values are joined by commas after the 60; prefix, starting
                        // with day index 0.
                        rule = rule.concat(line.toString());
                        if (i < 6)
                            rule = rule.concat(",");
                    }
                } else {
                    // Without time windows, each day marked 0 becomes a 0 and each active day
                    // stays empty, so mask 1100000 yields 60;,,0,0,0,0,0.
                    for (int i = 0; i < 7; i++) {
                        if (entries[1].charAt(i) == '0')
                            rule = rule.concat("0");
                        if (i < 6)
                            rule = rule.concat(",");
                    }
                }
                filter = rule;
            }
        }

        // Check if push is set up and agreement is okay
        if (!MainConfig.currentInstance.isLinePushEnabled()) {
            throw new RequestException(-4,
                    context.getResources().getString(R.string.haf_error_push_not_set_up));
        } else if (HciUtils.needsPushAgreement(context)) {
            throw new RequestException(-7,
                    "addLineAbo called without user agreement. Please use runIfUserHasAgreed instead.");
        }

        if (TextUtils.isEmpty(tunedId)) {
            throw new RequestException(-3,
                    context.getResources().getString(R.string.haf_error_push_reg_title));
        }

        // Registration is attempted here and the server-side registration is checked only
        // afterwards, so the second -3 reports a registration that is still missing after the
        // attempt.
        HciUtils.registerPushIfNeeded(context, true);

        if (!PushRegistrationHandler.getInstance().isRegisteredOnServer(context)) {
            throw new RequestException(-3,
                    context.getString(R.string.haf_error_push_reg_title));
        }

        String userId = PushRegistrationHandler.getInstance().getUserId(context);

        if (!MainConfig.currentInstance.isPushHciEnabled()) {

            JSONObject feedJson = null;
            // The LINEFEED template from the haf_json raw properties is parsed anew on each call,
            // so fields put into it never carry over to the next call.
            String rawJson = AppUtils.loadRawProperties(context, "haf_json").get("LINEFEED");
            feedJson = new JSONObject(rawJson);

            JSONObject feed = feedJson.getJSONObject("lineFeed");
            if (oldSubId != null)
                feed.put("subscriptionId", oldSubId);
            feed.put("userId", userId);

            JSONObject notification = feed.getJSONObject("notification");
            JSONObject channels = notification.getJSONObject("channels");
            JSONObject pushChannel = channels.getJSONObject("PUSH_ANDROID");
            pushChannel.put("registrationId", tunedId);
            pushChannel.put("packageName", context.getPackageName());
            feed.put("nodeId", name);
            if (filter != null)
                feed.put("filter", filter);

            // The whole JSON document is appended as the query string of the save URL, and the
            // response is handed to fetchPushChannels.
            String res = HciUtils.requestJson(request,
                    HciUtils.getPushServerEndpoint("linefeeds/save").getUrl() + "?" + feedJson.toString());

            HciUtils.fetchPushChannels(context, res);

            // Returns 1 when a new subscription was created and 0 when an existing one was
            // replaced, so callers can adjust their count.
            return oldSubId == null ? 1 : 0;
        } else {

            throw new IllegalArgumentException("Use subscribe() to add HCI line push subscriptions.");

        }
    }

    @Override
    public int removeItem(String name) throws ConfigException, RequestException, JSONException {
        // A node without a known subscription sends nothing, but 1 is returned either way; the
        // unsubscribe uses service type 5.
        String subscriptionId = state.getSubscriptionId(name);
        if (subscriptionId != null) {
            HciUtils.unsubscribePush(context, new HttpRequest(context),
                    PushRegistrationHandler.getInstance().getUserId(context), subscriptionId, 5);
        }
        return 1;
    }

}
