/*
 * Reconciles this device's push subscriptions with the server for the CMI push variant. syncAll
 * gathers every locally known alert and channel id and loads their server state in one request. It
 * writes that state into PushAlertStorage and RssDatabase, then drops local alerts the server
 * lacks and unsubscribes server entries the device lacks. syncOne refreshes a single id, choosing
 * alert storage, the RSS channel table or the line subscription list by where the id is found.
 * Both use syncTarget and the user id from PushRegistrationHandler, and syncAllWith is refused
 * with an IllegalStateException.
 */
package app.push.abo;

import android.content.Context;
import android.content.Intent;

import app.alert.storage.PushAlertStorage;
import app.config.ConfigException;
import app.config.RequestException;
import app.data.SubscriptionDetails;
import app.data.ResourceLookup;
import app.data.ServiceApi;
import app.hci.HciUtils;
import app.http.RequestListener2;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.rss.sync.RssSyncService;

import de.talnolor.app.MainConfig;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;

public class CmiPushAbo extends BasePushSyncTask {

    public CmiPushAbo(Context context, RequestListener2 callback) {
        super(context, callback);
    }

    @Override
    public void syncAllWith(PushSyncCallback callback) {
        throw new IllegalStateException("CmiPush doesn't support this operation");
    }

    @Override
    public void syncAll() throws ConfigException, RequestException, JSONException {
        // The list starts with stored alert ids and then gains every channel id that is not empty,
        // so it holds all ids the device knows; it is reused below as the local side of both
        // comparisons.
        Vector<String> destroyables = PushAlertStorage.getAllIds(context);
        List<RssFeed> feeds = new RssDatabase(context).getAllChannels();

        for (RssFeed f : feeds)
            if (!f.getId().isEmpty()) {
                destroyables.add(f.getId());
            }

        // Type -1 is passed for the whole batch, whereas syncOne passes the stored alert's service
        // type.
        ServiceApi subList = HciUtils.loadSubscription(context, syncTarget,
                PushRegistrationHandler.getInstance().getUserId(context), destroyables, -1);
        Vector<String> serverIds = subList.getKeys();

        PushAlertStorage.updateMessages(context, subList);
        RssDatabase.syncPushStatus(context, subList);

        // Check local Ids
        for (String id : destroyables) {
            // These ids include RSS channel ids, and each one missing from the server keys is
            // passed to removeAlert.
            if (!serverIds.contains(id)) {
                // If server doesn't know the ID remove it from the local list
                PushAlertStorage.removeAlert(context, id);
            }
        }

        // Check server Ids
        for (String id : serverIds) {
            // Only server keys the device never listed are affected; the service type handed to
            // the unsubscribe is read from the loaded list under the same key.
            if (!destroyables.contains(id)) {
                HciUtils.unsubscribePush(context, syncTarget,
                        PushRegistrationHandler.getInstance().getUserId(context), id, subList.getInt(id));
                // The feed itself is also deleted, but only when push flag 16 is set in the main
                // configuration.
                if (MainConfig.currentInstance.isPushFlagSet(16))
                    HciUtils.deleteFeed(context, syncTarget,
                            PushRegistrationHandler.getInstance().getUserId(context), id);
            }
        }

    }

    @Override
    public void syncOne(String sid) throws ConfigException, RequestException, JSONException {

        Vector<String> ids = new Vector<String>();
        ids.add(sid);

        SubscriptionDetails listEntry;
        int type = -1;
        boolean isRss = false;
        // connection alert or one shot
        if ((listEntry = PushAlertStorage.loadAlert(context, sid)) != null) {
            type = listEntry.getServiceType();
        }
        // channel alert
        else if (RssDatabase.hasChannel(context, sid)) {
            isRss = true;
            // Starting RssSyncService runs alongside the subscription load below; isRss routes the
            // result into the channel table instead of alert storage.
            context.startService(new Intent(context, RssSyncService.class));
        }
        // Unknown id launch in line push
        else {
            // An id without a line subscription on the server is unsubscribed. Either way, nothing
            // is loaded afterwards.
            ResourceLookup list = HciUtils.getLineAboList(context, syncTarget,
                    PushRegistrationHandler.getInstance().getUserId(context), sid);

            // Both branches return, so the final loadSubscription is reached only from the alert
            // and channel cases; the unsubscribe here uses type -1.
            if (list.size() > 0)
                return;
            else {
                HciUtils.unsubscribePush(context, syncTarget,
                        PushRegistrationHandler.getInstance().getUserId(context), sid, -1);
                return;
            }
        }

        ServiceApi subList = HciUtils.loadSubscription(context, syncTarget,
                PushRegistrationHandler.getInstance().getUserId(context), ids, type);

        if (isRss)
            RssDatabase.syncPushStatus(context, subList);
        else
            PushAlertStorage.updateMessages(context, subList);
    }

}
