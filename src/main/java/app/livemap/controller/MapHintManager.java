/*
 * Collects map hints for later display. showHint queues a text hint per hint type without
 * duplicates, and postBackgroundTask queues a runnable with its text under the background-task
 * type. Both resolve the string resource on the caller's thread, and queueing failures are logged
 * rather than thrown. getHintView returns the shared loading view for loading and background-task
 * hints when one is set, and a new notification view otherwise.
 */
package app.livemap.controller;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.map.hint.LoadingNotification;
import app.map.hint.MapNotification;
import app.map.overlay2.MapHintConsumer;
import app.map.overlay2.MapHintKey;
import app.map.overlay2.RunnableMapHint;

import de.talnolor.data.TalnolorDataTypes;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MapHintManager {

    private static final String LOG_TAG = "MapHintManager";

    /**
     * Holds only loading-indicator and notification queues; for any other type get returns null,
     * and the resulting exception is caught and logged.
     */
    public Map<TalnolorDataTypes.MapHintType, BlockingQueue<MapHintKey>> hintQueues;
    /**
     * Holds one queue, for background tasks, which postBackgroundTask fills.
     */
    public Map<TalnolorDataTypes.MapHintType, BlockingQueue<RunnableMapHint>> taskQueues;
    public Context context;
    public List<MapHintConsumer> pendingHints;
    /**
     * When non-null, returned for loading and background-task hints instead of a new view.
     */
    public LoadingNotification hintView;

    public MapHintManager(Context ctx) {
        this.context = ctx;
        pendingHints = new LinkedList<>();
        hintQueues = new HashMap<>();
        hintQueues.put(TalnolorDataTypes.MapHintType.LOADING_INDICATOR, new LinkedBlockingQueue<MapHintKey>());
        hintQueues.put(TalnolorDataTypes.MapHintType.NOTIFICATION, new LinkedBlockingQueue<MapHintKey>());
        taskQueues = new HashMap<>();
        taskQueues.put(TalnolorDataTypes.MapHintType.BACKGROUND_TASK, new LinkedBlockingQueue<RunnableMapHint>());
    }

    public void showHint(TalnolorDataTypes.MapHintType type, @StringRes int text) {
        String txt = context.getString(text);
        try {
            MapHintKey key = new MapHintKey(type, txt);
            // contains relies on MapHintKey equality, so the same type and text is queued only
            // once while it is still waiting.
            if (!hintQueues.get(type).contains(key)) {
                hintQueues.get(type).put(key);
            }
        } catch (Exception e) {
            Log.i(LOG_TAG, e.getMessage(), e);
        }
    }

    public void postBackgroundTask(@StringRes int text, @NonNull Runnable run) {
        String txt = context.getString(text);
        try {
            // The queue is an unbounded LinkedBlockingQueue, so put does not wait for space.
            taskQueues.get(TalnolorDataTypes.MapHintType.BACKGROUND_TASK).put(new RunnableMapHint(TalnolorDataTypes.MapHintType.BACKGROUND_TASK, txt, run));
        } catch (Exception e) {
            Log.i(LOG_TAG, e.getMessage(), e);
        }
    }

    public final MapNotification getHintView(TalnolorDataTypes.MapHintType type, final ViewGroup root) {
        // Notification hints, or any type while hintView is null, get a fresh MapNotification
        // attached to the given root.
        if ((type == TalnolorDataTypes.MapHintType.BACKGROUND_TASK || type == TalnolorDataTypes.MapHintType.LOADING_INDICATOR) && hintView != null)
            return hintView;
        MapNotification hint;
        hint = new MapNotification(context, root, type);
        return hint;
    }
}
