/*
 * Main-thread start step of push setup: sets the progress dialog's message to the setup text from
 * the screen's context, then shows the dialog.
 */
package app.connection.view;

import de.talnolor.android.R;

public class ShowSetupMessageRunnable implements Runnable {
    public final PushSetupCallback callback;

    public ShowSetupMessageRunnable(PushSetupCallback pushSetupCallback) {
        this.callback = pushSetupCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.dialog.setMessage(this.callback.screen.getContext().getString(R.string.haf_pushdialog_set_connection_alert));
        this.callback.dialog.show();
    }
}
