/*
 * Defers a reminder result: when run, it hands both stored flags, in order, to
 * ConnectionReminderCallback.handleResult as success and manualHopOnHopOff.
 */
package app.connection.view;

public class ForwardCallbackRunnable implements Runnable {

    public final ConnectionReminderCallback callback;
    public final boolean first;
    public final boolean second;

    public ForwardCallbackRunnable(ConnectionReminderCallback callback, boolean first, boolean second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        callback.handleResult(first, second);
    }
}
