package app.favorite;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one background thread that writes the history stores, in the order the writes were posted.
 */
public final class StorageHandler {
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("history-storage");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private StorageHandler() {
    }
}
