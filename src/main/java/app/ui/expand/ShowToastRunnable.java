/*
 * Shows the error text as a toast using the expand view's context. The listener uses it when
 * earlier results stay on screen.
 */
package app.ui.expand;

import app.util2.ViewUtilsKt;

public class ShowToastRunnable
implements Runnable {
    public final CharSequence message;
    public final ConnectionExpandController.ConnectionListener listener;

    public ShowToastRunnable(ConnectionExpandController.ConnectionListener listener, CharSequence message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        ViewUtilsKt.showToastOnUiThread(this.listener.controller.expandView.getContext(), this.message, 0);
    }
}
