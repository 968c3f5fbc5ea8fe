/*
 * Push subscription sync callback used by PushRegistrationTask. After a successful sync it sends a
 * local UPDATE_UI broadcast so notification screens can refresh; start and error are ignored.
 */
package app.startup2;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.push.abo.PushSyncCallback;

public class UiRefreshListener implements PushSyncCallback {
    public final PushRegistrationTask task;

    public UiRefreshListener(PushRegistrationTask task) {
        this.task = task;
    }

    @Override
    public void onStart() { }

    @Override
    public void onSuccess() {
        AppCompatActivity activity = task.getActivity();
        // The activity is only needed as a context; without one no broadcast is sent.
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
        }
    }

    @Override
    public void onError(CharSequence message) { }
}
