/*
 * Runs on the UI thread when a subscription sync starts and shows the callback's progress dialog
 * with the set-connection-alert text as its message.
 */
package app.connection.view;

import de.talnolor.android.R;

public class PushProgressRunnable implements Runnable {
    public final PushStatusCallback callback;

    public PushProgressRunnable(PushStatusCallback pushStatusCallback) {
        this.callback = pushStatusCallback;
    }

    @Override
    public void run() {
        PushStatusCallback statusCallback = this.callback;
        statusCallback.dialog.setMessage(statusCallback.fragment.getContext().getString(R.string.haf_pushdialog_set_connection_alert));
        this.callback.dialog.show();
    }
}
