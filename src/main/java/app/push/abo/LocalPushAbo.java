/*
 * Manages time-scheduled push subscriptions of service type 5, keyed by a name. addItem parses a
 * day mask and start/end pairs and lines them up against the existing entries for that name from
 * the inherited state. It subscribes the kept and new entries, unsubscribes the surplus, and
 * returns the change in entry count. removeItem unsubscribes every entry of a name. loadState
 * rebuilds the state from the server, resubscribes entries whose start day is near, and wraps them
 * in a SubscriptionList.
 */
package app.push.abo;

import android.content.Context;

import app.config.ConfigException;
import app.config.RequestException;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.data.PushAboImpl;
import app.data.ResourceLookup;
import app.data.SearchResult;
import app.hci.HciUtils;
import app.http.HttpRequest;

import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LocalPushAbo extends BaseItemTask {

    public LocalPushAbo(Context context, TaskCallback callback) {
        super(context, callback);
    }

    @Override
    public int addItem(String name, String param) throws ConfigException, RequestException, JSONException {
        // Parse param
        Schedule schedule = new Schedule();

        if (param != null) {
            String params[] = param.split(";");

            // Any other first entry, or fewer than two entries, leaves days null and takes the
            // turn-on-all path below.
            if (params.length >= 2 && params[0].equals("1")) {
                schedule.days = params[1];

                // Entries from index 2 are read as start/end pairs; a trailing unpaired entry is
                // ignored, and a pair equal to an earlier one is skipped, with 24:00 and 23:59
                // counting as equal.
                for (int i = 2; i < params.length - 1; i += 2) {
                    Schedule.TimeRange timeRange = new Schedule.TimeRange(params[i], params[i + 1]);

                    if (!schedule.timeRanges.contains(timeRange)) {
                        schedule.timeRanges.add(timeRange);
                    }
                }
            }
        }

        // Get subscriptions for this new feed
        List<PushAboImpl> oldArray = state.getEntriesFor(name);
        ArrayList<PushAboImpl> newArray = new ArrayList<PushAboImpl>();
        ArrayList<PushAboImpl> deleteArray = new ArrayList<PushAboImpl>();

        // Only one new entry is defined in this branch, so every existing entry is unsubscribed.
        if (schedule.getDays() == null) {
            // Turn on all
            if (oldArray.size() > 0)
                deleteArray.add(oldArray.get(0));
            // The replacement entry covers all seven days and has no time range.
            newArray.add(schedule.createEntry(name, Schedule.DEFAULT_DAYS, null));

        } else
            // Turn on some
            for (int i = 0; i < schedule.timeRanges.size(); i++) {
                // Existing entries are reused by position in getEntriesFor order. Days with no
                // time ranges leave newArray empty, so all old entries are removed and the count
                // falls by their number.
                if (i < oldArray.size()) {
                    // Overwrite subscription
                    PushAboImpl model = oldArray.get(i);
                    model.weekdays = schedule.getDays();
                    // Reused entries keep their identity and only get new weekdays and times, so
                    // the subscribe call below sends them with the new schedule.
                    model.adjustAfter(schedule.timeRanges.get(i).getStartTime(), 0, 0);
                    model.adjustBefore(schedule.timeRanges.get(i).getEndTime(), 0, 0);
                    newArray.add(model);
                } else
                    // Define subscription
                    newArray.add(schedule.createEntry(name, schedule.getDays(), schedule.timeRanges.get(i)));
            }

        // Delete old subscriptions
        for (int i = newArray.size(); i < oldArray.size(); i++) {
            // Entries beyond the new count are dropped. In the turn-on-all path newArray has one
            // entry, so this adds the old entries from index 1 on, next to the first one added
            // above.
            deleteArray.add(oldArray.get(i));
        }

        // Launch subscriptions
        for (SubscriptionDetails model : newArray) {
            // Subscriptions are sent before unsubscriptions, each with its own HttpRequest; an
            // exception thrown here leaves the unsubscriptions unsent.
            HciUtils.subscribePush(context, new HttpRequest(context), model);
        }

        // Launch unsubscriptions
        for (SubscriptionDetails model : deleteArray) {
            HciUtils.unsubscribePush(context, new HttpRequest(context),
                    PushRegistrationHandler.getInstance().getUserId(context), model.getSubscriptionId(),
                    model.getServiceType());
        }

        // Reused entries are counted already; removed ones no longer count.
        return newArray.size() - oldArray.size();
    }

    @Override
    public int removeItem(String name) throws ConfigException, RequestException, JSONException {

        // Every entry for the name is unsubscribed with its own id and service type, and the
        // return value is how many were sent; an unknown name returns 0.
        List<PushAboImpl> old = state.getEntriesFor(name);

        for (SubscriptionDetails abo : old) {
            HciUtils.unsubscribePush(context, new HttpRequest(context),
                    PushRegistrationHandler.getInstance().getUserId(context), abo.getSubscriptionId(),
                    abo.getServiceType());
        }

        return old.size();
    }

    @Override
    public ResourceLookup loadState() throws ConfigException, RequestException, JSONException {

        // Get sid list
        String userId = PushRegistrationHandler.getInstance().getUserId(context);
        List<String> ids = HciUtils.getChannelIds(context, userId, new HttpRequest(context));

        // Map to sid
        SearchResult packet = HciUtils.subscribeToIds(context, PushRegistrationHandler.getInstance().getUserId(context),
                ids);
        ArrayList<PushAboImpl> abos = new ArrayList<PushAboImpl>();
        for (SubscriptionDetails pa : packet.entries) {
            // Only service type 5 entries are kept, and each one is cast to PushAboImpl.
            if (pa.getServiceType() == 5)
                abos.add((PushAboImpl) pa);
        }

        // Retrigger abos
        for (PushAboImpl abo : abos) {
            DateTime startTime = abo.fromTime;
            if (startTime != null) {
                // check difference in days to current day
                int diff = startTime.getDosDays() - new DateTime().getDosDays();

                // Any entry starting fewer than 100 days from today, including past ones, is
                // subscribed again; entries without a start time are left alone.
                if (diff < 100) {
                    // retrigger abo
                    HciUtils.subscribePush(context, new HttpRequest(context), abo);
                }
            }
        }

        return new SubscriptionList(abos);
    }

}
