/*
 * On a failed subscription sync, closes the progress dialog and shows the error text as a toast;
 * duration 0 equals Toast.LENGTH_SHORT.
 */
package app.connection.view;

import android.widget.Toast;

public class PushToastRunnable implements Runnable {
    public final PushStatusCallback callback;
    public final CharSequence message;

    public PushToastRunnable(PushStatusCallback pushStatusCallback, CharSequence charSequence) {
        this.callback = pushStatusCallback;
        this.message = charSequence;
    }

    @Override
    public void run() {
        this.callback.dialog.dismiss();
        Toast.makeText(this.callback.fragment.getContext(), this.message, 0).show();
    }
}
