/*
 * Loads each incomplete item of a batch, blocks the calling thread until every item has reported
 * back, and then signals the listener. run() sets total, starts each load with this object as its
 * callback, and counts items that are already complete itself. onRequest and cancel each count one
 * finished item under the shared lock and wake run() once done reaches total.
 */
package app.map.overlay2;

import android.content.Context;

import app.data.Connectable;
import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.http.DefaultTaskFactory;

import java.util.Vector;

public class BatchCompletionWaiter implements RequestListener2, Runnable {

    public Vector<Connectable> items;
    public Context context;
    public RequestListener2 listener;
    public int total;
    public int done;
    /**
     * Guards done and is the monitor that run() waits on.
     */
    public final Object lock;

    public BatchCompletionWaiter(Context context, Vector<Connectable> items, RequestListener2 listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        lock = new Object();
    }

    @Override
    public void onRequest(RequestResult result) {
        synchronized (lock) {
            done++;
            if (done == total) {
                lock.notify();
            }
        }
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            // A cancelled load counts as finished, the same as a delivered result.
            done++;
            if (done == total) {
                lock.notify();
            }
        }
    }

    @Override
    public void run() {
        // With nothing to load, the listener is told at once through cancel(), and nothing is
        // waited on.
        if (items == null || items.size() == 0) {
            if (listener != null) {
                listener.cancel();
            }
            return;
        }

        // This is set before any load starts, so callbacks that arrive during the loop compare
        // against the full count.
        total = items.size();
        for (Connectable item : items) {
            if (!item.isComplete()) {
                item.load(DefaultTaskFactory.getInstance(context), this);
            } else {
                synchronized (lock) {
                    done++;
                }
            }
        }
        synchronized (lock) {
            try {
                // The loop re-checks the count after each wakeup. An interrupt ends the wait early
                // and falls through to the listener call.
                while (done < total) {
                    lock.wait();
                }
            } catch (InterruptedException ignored) {
            }
        }

        // The listener gets cancel() both after a full batch and after an interrupted wait.
        if (listener != null) {
            listener.cancel();
        }
    }
}
