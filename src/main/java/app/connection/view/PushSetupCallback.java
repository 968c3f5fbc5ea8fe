/*
 * Reports the setup of a push subscription for the detail screen, posting one runnable per event
 * to the main thread: ShowSetupMessageRunnable on start, ShowToastRunnable on error, and
 * PushSuccessRunnable on success. This callback holds the dialog, screen and subscription details
 * that those runnables read back through its fields.
 */
package app.connection.view;

import android.app.ProgressDialog;

import app.data.SubscriptionDetails;
import app.push.abo.PushSyncCallback;
import app.common.CommonUtils;
import app.util.AppUtils;

public class PushSetupCallback implements PushSyncCallback {
    public final SubscriptionDetails connection;
    public final ProgressDialog dialog;
    public final ConnectionDetailScreen screen;

    public PushSetupCallback(ConnectionDetailScreen connectionDetailScreen, ProgressDialog progressDialog, SubscriptionDetails pushConnection) {
        this.screen = connectionDetailScreen;
        this.dialog = progressDialog;
        this.connection = pushConnection;
    }

    @Override // app.push.abo.PushSyncCallback
    public void onError(CharSequence charSequence) {
        AppUtils.runOnMainThread(new ShowToastRunnable(this, charSequence));
    }

    @Override // app.push.abo.PushSyncCallback
    public void onStart() {
        AppUtils.runOnMainThread(new ShowSetupMessageRunnable(this));
    }

    @Override // app.push.abo.PushSyncCallback
    public void onSuccess() {
        AppUtils.runOnMainThread(new PushSuccessRunnable(this));
        // Tracking runs on the caller's thread with the id read from the subscription details,
        // independent of when the posted success step runs.
        CommonUtils.trackAlarmType(1, this.connection.readIdFromJson());
    }
}
