/*
 * Processes incoming push payloads given as string maps. onMessage forwards each map to
 * TrmBannerController and, if push is enabled, wraps it in a PlainSubscription or a
 * PrefixedSubscription depending on the HCI flag. With full sync on, handleSubscriptionMessage
 * checks a per-type flag and starts an async map cache sync. Otherwise dispatchPushMessage syncs
 * subscriptions known locally on a new thread, and for unknown ones tries a server-side
 * unsubscribe or feed delete before reporting an error. The static handleNotification marks RSS
 * channels unread, then either broadcasts a silent data update or posts a notification, and
 * reports success.
 */
package de.talnolor.notification.messaging;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.hci.HciUtils;
import app.rss.sync.RssDatabase;
import app.rss.db.RssDatabaseHelper;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.push.abo.SingleSyncTask;
import app.alert.storage.PushAlertStorage;
import app.push.subscription.PlainSubscription;
import app.push.subscription.PrefixedSubscription;
import app.push.subscription.SidUiUpdater;
import app.push.subscription.SimpleUiUpdater;
import app.push.subscription.Subscription;
import app.trm.TrmBannerController;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.Map;

public final class PushMessageHandler {
    public Context context;
    public PushMessageProcessingListener listener;


    public PushMessageHandler(Context context, PushMessageProcessingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Main entry point for push messages
     */
    public void onMessage(Map<String, String> messages) {
        String logMessage = "Message received: " + messages;
        Subscription s;
        // Runs before the push-enabled check, so the banner controller sees messages even when
        // push is disabled.
        TrmBannerController.service.onFirebaseMessageReceived(this.context, messages);
        if (!MainConfig.instance.isPushEnabled()) {
            listener.onError();
            return;
        }
        try {
            // Both subscription classes parse the same map, and the HCI flag picks which one.
            if (MainConfig.instance.isPushHciEnabled()) {
                s = new PlainSubscription(context, messages);
            } else {
                s = new PrefixedSubscription(context, messages);
            }
            if (MainConfig.instance.isPushFullSyncEnabled()) {
                handleSubscriptionMessage(s);
            } else {
                dispatchPushMessage(s);
            }
        } catch (Exception ex) {
            ex.getMessage();
            listener.onError();
        }
    }

    /**
     * Static: the handler supplies context and listener, and the given intent is broadcast locally
     * only after a visible notification.
     */
    public static void handleNotification(PushMessageHandler handler, Subscription subscription, Intent intent) {
        // Type 1 subscriptions mark the RSS channel row whose pushId equals the sid as unread,
        // whether the alert is silent or not.
        if (subscription.type == 1) {
            ContentValues values = new ContentValues();
            values.put("hasUnread", Boolean.TRUE);
            RssDatabaseHelper.getInstance(handler.context).getWritableDatabase().update("rsschannels",
                    values, "pushId=?", new String[]{subscription.getSid()});
        }

        // Silent subscriptions only broadcast UPDATE_DATA with the sid, with no notification, and
        // the passed intent is not sent.
        if (PushAlertStorage.isSilent(handler.context, subscription.getSid())) {
            Intent updateIntent = new Intent("de.talnolor.notification.NotificationAction.UPDATE_DATA");

            updateIntent.putExtra("sid", subscription.getSid());

            // Silent subscription: only broadcast the update
            LocalBroadcastManager.getInstance(handler.context).sendBroadcast(updateIntent);

        } else {

            String title = subscription.getTitle();
            if (title == null) {
                title = handler.context.getString(R.string.haf_app_name);
            }

            String channe = "de.talnolor.android.basis.notification.standardchannel";

            String contentText = subscription.getText();
            int defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            // Sound and vibration are dropped only if FORCE_CLOUD_LOGIN is true and the param
            // under nosoundKey equals "1"; "0" or a missing value keeps all three defaults.
            if(MainConfig.instance.properties.getBoolean("FORCE_CLOUD_LOGIN", false) && "1".equals(subscription.params.get(subscription.nosoundKey))) {
                defaults = Notification.DEFAULT_LIGHTS;
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(handler.context, channe)
                    .setDefaults(defaults)
                    .setContentTitle(title)
                    .setContentText(subscription.getText())
                    .setSmallIcon(R.drawable.haf_push_info_icon)
                    .setCategory("alarm")
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));

            // The subscription id is both the notification id and the request code, so a later
            // message for the same subscription replaces the earlier notification and
            // FLAG_UPDATE_CURRENT refreshes its extras.
            final int subIdentifier = subscription.subscriptionId;
            Intent innerIntent = new Intent();
            innerIntent.setClassName(handler.context, "de.talnolor.main.TalnolorApp");
            innerIntent.setAction(subscription.getAction());
            innerIntent.putExtra("sid", subscription.getSid());
            PendingIntent pendIntent =
                    PendingIntent.getActivity(handler.context, subIdentifier, innerIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The same pending intent serves the tap on the notification and the show action.
            notificationBuilder.setContentIntent(pendIntent);
            notificationBuilder.addAction(0, handler.context.getString(R.string.haf_push_notification_show), pendIntent);

            // Type 3 adds a pause-today action aimed at the notification service, reusing the
            // request code with a service rather than an activity PendingIntent.
            if (subscription.type == 3) {
                Intent notificationIntent = new Intent();
                notificationIntent.setClassName(handler.context, "de.talnolor.notification.service.PushNotificationService");
                notificationIntent.setAction("de.talnolor.notification.NotificationAction.PAUSE_NOTIFICATION_TODAY");
                notificationIntent.putExtra("sid", subscription.getSid());

                PendingIntent pausePendingIntent =
                        PendingIntent.getService(handler.context, subIdentifier, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder = notificationBuilder.addAction(0, handler.context.getString(R.string.haf_push_notification_pause_today), pausePendingIntent);
            }

            NotificationManager manager = (NotificationManager) handler.context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(subscription.subscriptionId, notificationBuilder.build());
            LocalBroadcastManager.getInstance(handler.context).sendBroadcast(intent);
        }
        // Success is reported after both the silent and the visible branch.
        handler.listener.onSuccess();
    }

    public final void handleSubscriptionMessage(Subscription s) {
        boolean push_enabled = false;
        // Each type maps to its own enable check, for example type 3 to flag 2 and type 1 to flag
        // 16. Unknown types leave false and end in onError.
        switch (s.type) {
            case 0:
                push_enabled = MainConfig.instance.isPushFlagSet(1);
                break;
            case 1:
                push_enabled = MainConfig.instance.isPushFlagSet(16);
                break;
            case 2:
                push_enabled = MainConfig.instance.isLinePushEnabled();
                break;
            case 3:
                push_enabled = MainConfig.instance.isPushFlagSet(2);
                break;
            case 4:
                push_enabled = MainConfig.instance.isPushFlagSet(8);
                break;
            case 5:
                push_enabled = MainConfig.instance.isPushFlagSet(4);
                break;
        }
        if (!push_enabled) {
            String.format("Subscription type %s not supported. Subscription id: %s", s.type, s.getSid());
            this.listener.onError();
            return;
        }

        // The sync runs asynchronously, and its SimpleUiUpdater gets this handler and the
        // subscription.
        AppSupport.createMapCache(context, new HttpRequest(context))
                .syncAsync(new SimpleUiUpdater(this, s), true);
    }

    public final void dispatchPushMessage(Subscription s) {
        final boolean isTracked;

        // A subscription counts as tracked if RSS type 1 has a stored channel or an alert type's
        // sid is among the stored alert ids. Type 2 always counts and unknown types never do.
        switch (s.type) {
            case 1:
                isTracked = RssDatabase.hasChannel(this.context, s.getSid());
                break;
            case 0:
            case 3:
            case 4:
            case 5:
                // Locking on the class object serializes this read with other code that locks the
                // same monitor.
                synchronized (PushAlertStorage.class) {
                    isTracked = PushAlertStorage.getAllIds(this.context).contains(s.getSid());
                }
                break;
            case 2:
                isTracked = true;
                break;
            default:
                isTracked = false;
        }

        if (isTracked) {
            // Tracked subscriptions sync just this sid on a new thread, so this method returns
            // before the sync finishes.
            new Thread(new SingleSyncTask(AppSupport.createMapCache(context, new HttpRequest(context)),
                    new SidUiUpdater(this, s), s.getSid()))
                    .start();
        } else if (MainConfig.instance.isPushHciEnabled()) {
            // In HCI mode an untracked subscription only reports an error, without any server
            // call.
            s.getSid();
            listener.onError();
        } else {
            final String sid = s.getSid();
            try {
                switch (s.type) {
                    case 0:
                    case 3:
                    case 4:
                    case 5:
                        int subscriptionType;

                        // Maps the push type to the unsubscribe type: 3 to 3, 5 to 1, 4 to 4 and 0
                        // to 2. The default is unreachable because only 0, 3, 4 and 5 get here.
                        switch (s.type) {
                            case 3:
                                subscriptionType = 3;
                                break;
                            case 5:
                                subscriptionType = 1;
                                break;
                            case 4:
                                subscriptionType = 4;
                                break;
                            case 0:
                                subscriptionType = 2;
                                break;
                            default:
                                subscriptionType = -1;
                        }

                        HciUtils.unsubscribePush(context, new HttpRequest(this.context),
                                PushRegistrationHandler.getInstance().getUserId(this.context), sid, subscriptionType);
                        break;

                    case 1:
                        // An untracked RSS push deletes the server-side feed for this user and
                        // sid.
                        HciUtils.deleteFeed(this.context, new HttpRequest(this.context),
                                PushRegistrationHandler.getInstance().getUserId(this.context), sid);
                        break;

                    default:
                        // Ignored
                }
            } catch (Exception ex) {
                // Ignored
            }
            s.getSid();
            // An untracked subscription always ends in onError, even when the unsubscribe or
            // delete succeeded, because server failures above are swallowed.
            listener.onError();
        }
    }
}
