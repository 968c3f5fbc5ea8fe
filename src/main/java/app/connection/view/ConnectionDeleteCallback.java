/*
 * Reports the progress of deleting a push subscription for one connection view in the overview
 * fragment. A progress dialog with the deletion message is shown on start. On error the dialog is
 * dismissed and the message is shown as a toast. On success the dialog is dismissed and the view's
 * push button image is redrawn. Each step is posted through AppUtils.runOnMainThread, so the
 * dialog, toast and view are touched on the main thread whichever thread calls the callback.
 */
package app.connection.view;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.push.abo.PushSyncCallback;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionView;

public class ConnectionDeleteCallback implements PushSyncCallback {
    public final ProgressDialog dialog;
    public final ConnectionOverviewFragment host;
    public final ConnectionView view;

    public ConnectionDeleteCallback(ConnectionOverviewFragment connectionOverviewFragment, ProgressDialog progressDialog, ConnectionView connectionView) {
        this.host = connectionOverviewFragment;
        this.dialog = progressDialog;
        this.view = connectionView;
    }

    @Override // app.push.abo.PushSyncCallback
    public void onError(final CharSequence charSequence) {
        // The dialog is dismissed before the toast appears, and the toast uses the fragment's
        // context, so the fragment must still have one when this runs.
        AppUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ConnectionDeleteCallback.this.dialog.dismiss();
                Toast.makeText(ConnectionDeleteCallback.this.host.getContext(), charSequence, 0).show();
            }
        });
    }

    @Override // app.push.abo.PushSyncCallback
    public void onStart() {
        AppUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The message is set before show, so the dialog opens with the deletion text
                // rather than any earlier message.
                ConnectionDeleteCallback.this.dialog.setMessage(ConnectionDeleteCallback.this.host.getContext().getString(R.string.haf_pushdialog_delete_connection_alert));
                ConnectionDeleteCallback.this.dialog.show();
            }
        });
    }

    @Override // app.push.abo.PushSyncCallback
    public void onSuccess() {
        AppUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ConnectionDeleteCallback.this.dialog.dismiss();
                // The push button image is redrawn only on success; after an error the view keeps
                // its previous image.
                ConnectionDeleteCallback.this.view.updatePushButtonImage();
            }
        });
    }
}
