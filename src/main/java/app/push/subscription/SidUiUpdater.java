/*
 * Push sync callback that, once a sync ends, hands the subscription and an UPDATE_UI intent
 * carrying the subscription's sid to PushMessageHandler. Success and error are treated alike and
 * the error message is not used, so the UI is refreshed either way.
 */
package app.push.subscription;

import android.content.Intent;

import app.push.abo.PushSyncCallback;

import de.talnolor.notification.messaging.PushMessageHandler;

public class SidUiUpdater implements PushSyncCallback {

    public final Subscription subscription;

    public final PushMessageHandler handler;

    public SidUiUpdater(PushMessageHandler handler, Subscription subscription) {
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
                new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI").putExtra("sid", subscription.getSid()));
    }

    @Override
    public void onError(CharSequence message) {
        PushMessageHandler.handleNotification(handler, subscription,
                new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI").putExtra("sid", subscription.getSid()));
    }

}
