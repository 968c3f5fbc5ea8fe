/*
 * Main-thread error step of push setup: dismisses the progress dialog, then shows the stored
 * message as a toast using the screen's context.
 */
package app.connection.view;

import android.widget.Toast;

public class ShowToastRunnable implements Runnable {
    public final PushSetupCallback callback;
    public final CharSequence message;

    public ShowToastRunnable(PushSetupCallback pushSetupCallback, CharSequence charSequence) {
        this.callback = pushSetupCallback;
        this.message = charSequence;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.dialog.dismiss();
        Toast.makeText(this.callback.screen.getContext(), this.message, 0).show();
    }
}
