/*
 * Push sync callback that hands the subscription and a plain UPDATE_UI intent to
 * PushMessageHandler when a sync ends. It differs from SidUiUpdater only in carrying no sid extra;
 * success and error trigger the same refresh and the error message is ignored.
 */
package app.push.subscription;

import android.content.Intent;

import app.push.abo.PushSyncCallback;

import de.talnolor.notification.messaging.PushMessageHandler;

public class SimpleUiUpdater implements PushSyncCallback {

    public final Subscription subscription;

    public final PushMessageHandler handler;

    public SimpleUiUpdater(PushMessageHandler handler, Subscription subscription) {
        super();
        this.handler = handler;
        this.subscription = subscription;
    }

    /**
     * Nothing needs to happen before the sync.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        PushMessageHandler.handleNotification(handler, subscription,
                new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }

    @Override
    public void onError(CharSequence message) {
        PushMessageHandler.handleNotification(handler, subscription,
                new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }

}
