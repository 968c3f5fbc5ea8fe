/*
 * Reports the progress of deleting a push subscription from the detail screen. On start, a
 * progress dialog shows the deletion message. On error, the dialog is dismissed and the message
 * appears as a toast. On success, the dialog is dismissed, the screen's push overlay is cleared
 * and onPushSetupDone is called. Every UI step is posted through AppUtils.runOnMainThread, so it
 * runs on the main thread whichever thread reports the event.
 */
package app.connection.view;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.push.abo.PushSyncCallback;
import app.common.CommonUtils;
import app.util.AppUtils;

import de.talnolor.android.R;

public class PushDeleteCallback implements PushSyncCallback {
    public final ProgressDialog dialog;
    public final ConnectionDetailScreen owner;

    public PushDeleteCallback(ConnectionDetailScreen connectionDetailScreen, ProgressDialog progressDialog) {
        this.owner = connectionDetailScreen;
        this.dialog = progressDialog;
    }

    @Override // app.push.abo.PushSyncCallback
    public void onError(final CharSequence charSequence) {
        AppUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PushDeleteCallback.this.dialog.dismiss();
                // The toast uses the screen's context, so the screen must still have one when this
                // posted step runs.
                Toast.makeText(PushDeleteCallback.this.owner.getContext(), charSequence, 0).show();
            }
        });
    }

    @Override // app.push.abo.PushSyncCallback
    public void onStart() {
        AppUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PushDeleteCallback.this.dialog.setMessage(PushDeleteCallback.this.owner.getContext().getString(R.string.haf_pushdialog_delete_connection_alert));
                PushDeleteCallback.this.dialog.show();
            }
        });
    }

    @Override // app.push.abo.PushSyncCallback
    public void onSuccess() {
        AppUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PushDeleteCallback.this.dialog.dismiss();
                // The overlay reference is cleared before onPushSetupDone runs, so that method
                // already sees no overlay.
                PushDeleteCallback.this.owner.pushDialogOverlay = null;
                PushDeleteCallback.this.owner.onPushSetupDone();
            }
        });
        // Tracking runs on the calling thread right after the post, so it may happen before the
        // posted UI work has run.
        CommonUtils.trackAlarmType(4, 2);
    }
}
