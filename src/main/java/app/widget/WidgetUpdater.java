/*
 * Runs one update pass over the given widget ids. Each stored request in "widgetdata" is turned
 * into a ConnectionWidget or StationTableWidget and refreshed with a proposed next time, starting
 * five minutes ahead. A widget that returned true from refresh passes its nextUpdateTime on as the
 * proposal for the next widget, and any such widget with the offline flag marks the pass. The
 * final time is rounded to a whole minute before being stored.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.search.online.WellaLinRequest;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

import java.util.Date;

/**
 * Refreshes the given widgets, then saves the next search time and the last online time in
 * "prefer". The next run is planned even on failure.
 */
public class WidgetUpdater implements Runnable {

    public final Context context;
    public final int[] widgetIds;

    public WidgetUpdater(Context context, int[] widgetIds) {
        this.context = context;
        this.widgetIds = widgetIds;
    }

    /**
     * Floors to the minute and adds a minute if that is already past: at 10:00:30, 10:05:30 gives
     * 10:05:00 and 09:59:40 gives 10:00:00.
     */
    public static long roundUpToMinute(long timestamp) {
        long time = timestamp / 60_000 * 60_000;
        //Immer bei 00 sekunden
        return time < System.currentTimeMillis() ? time + 60_000 : time;
    }

    @Override
    public void run() {
        try {
            long nextUpdate = roundUpToMinute(System.currentTimeMillis() + (5 * 60 * 1000));
            String suggestedMessage = "Suggested update time: " + new Date(nextUpdate);
            boolean offline = false;

            for (int widgetId : widgetIds) {
                BaseWidget widget = loadWidget(widgetId);
                // Widgets that are null or returned false from refresh leave nextUpdate and the
                // offline flag unchanged.
                if (widget != null && widget.refresh(nextUpdate)) {
                    nextUpdate = widget.nextUpdateTime;
                    if (widget.offline) {
                        offline = true;
                    }
                }
            }
            SharedPreferences settings = context.getSharedPreferences("prefer", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            nextUpdate = roundUpToMinute(nextUpdate);
            String roundedMessage = "Suggested update time: " + new Date(nextUpdate);
            // A stored 0 lands five minutes after the epoch, so the first pass always records a
            // last online time.
            long lastOnline = roundUpToMinute(settings.getLong("lastonline", 0) + (5 * 60 * 1000));

            editor.putLong("nextsearch", nextUpdate);
            // The last online time is renewed after an online fetch or once five minutes have
            // passed since the previous one.
            if (offline || lastOnline < System.currentTimeMillis())
                editor.putLong("lastonline", System.currentTimeMillis());
            editor.apply();
        } catch (Exception e) {
            Log.e("WIDGET LOG", "genereller fehler beim widget-update");
        } finally {
            // The update manager plans the next run from "nextsearch" (none while inactive).
            app.updates.WidgetUpdater.getInstance(context).stopUpdates();
        }
    }

    public final BaseWidget loadWidget(int id) {
        KeyValueStore store = Storage.openPreferences("widgetdata");
        // The request is stored as a string under the widget id; types other than the two handled
        // give null, and run skips that widget.
        RequestParams request = RequestParams.deserialize(
                RequestParams.class,
                ((SharedPrefsStore) store).getString(String.valueOf(id))
        );
        if (request instanceof JourneyRequest) {
            return new ConnectionWidget(context, id, (JourneyRequest) request);
        }
        if (request instanceof WellaLinRequest) {
            return new StationTableWidget(context, id, (WellaLinRequest) request);
        }
        return null;
    }
}
