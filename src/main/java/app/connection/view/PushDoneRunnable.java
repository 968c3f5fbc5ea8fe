/*
 * Runs on the UI thread after a connection subscription sync succeeds: closes the dialog,
 * refreshes the push icon and pauses today unless already paused.
 */
package app.connection.view;

public class PushDoneRunnable implements Runnable {
    public final PushStatusCallback callback;

    public PushDoneRunnable(PushStatusCallback pushStatusCallback) {
        this.callback = pushStatusCallback;
    }

    @Override
    public void run() {
        this.callback.dialog.dismiss();
        this.callback.view.updatePushButtonImage();
        if (!this.callback.fragment.subscription.isLaterThanNow()) {
            this.callback.fragment.subscribeOrPause(true);
        }
    }
}
