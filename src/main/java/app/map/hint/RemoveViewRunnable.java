/*
 * Removes a notification's text view from its container; MapNotification.hide and
 * LoadingNotification.hide post it to the main-thread handler.
 */
package app.map.hint;

import android.view.ViewGroup;

public class RemoveViewRunnable implements Runnable {
    public final MapNotification notification;

    public RemoveViewRunnable(MapNotification notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        ViewGroup container = notification.container;
        if (container != null) {
            container.removeView(notification.textView);
        }
    }
}
