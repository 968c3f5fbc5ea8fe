/*
 * Main-thread success step of push setup: shows a snackbar on the screen's root view, dismisses
 * the progress dialog, and then tells the screen that setup is done.
 */
package app.connection.view;

import com.google.android.material.snackbar.Snackbar;

import de.talnolor.android.R;

public class PushSuccessRunnable implements Runnable {
    public final PushSetupCallback callback;

    public PushSuccessRunnable(PushSetupCallback pushSetupCallback) {
        this.callback = pushSetupCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Snackbar.make(this.callback.screen.rootView, R.string.haf_push_setup_success, -1).show();
        this.callback.dialog.dismiss();
        this.callback.screen.onPushSetupDone();
    }
}
