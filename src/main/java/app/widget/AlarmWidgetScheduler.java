/*
 * Schedules widget refreshes through AlarmManager. onStart asks for an immediate update of every
 * widget id, onFinish decides whether another refresh alarm is armed, and onError cancels it. The
 * alarm fires a broadcast to WidgetProvider with action "widget.extra". createUpdateIntent builds
 * that same PendingIntent both for setting and for cancelling, so the two calls match. Updates
 * themselves are started in onUpdate as a Service looked up by class name.
 */
package app.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.request.RequestParams;
import app.deeplink.WidgetProvider;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

public class AlarmWidgetScheduler implements WidgetListener {

    public final Context context;

    public AlarmWidgetScheduler(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        int[] ids = WidgetProvider.getWidgetIds(context);
        onUpdate(ids, false);
    }

    @Override
    public void onError() {
        // cancel matches by PendingIntent equality, so it removes the alarm set with the intent
        // from createUpdateIntent.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            PendingIntent intent = createUpdateIntent();
            alarmManager.cancel(intent);
        }
    }

    @Override
    public void onFinish() {
        final SharedPreferences preferences = context.getSharedPreferences("prefer", 0);
        // Both flags default to true when the keys were never written.
        boolean active = preferences.getBoolean("active", true);

        boolean screenOn = preferences.getBoolean("screen", true);

        int[] ids = WidgetProvider.getWidgetIds(context);
        boolean anyWidgetPresent = false;

        // A widget counts only if its string in "widgetdata" deserializes to non-null
        // RequestParams; the loop stops at the first such widget.
        if (ids.length > 0) {
            KeyValueStore store = Storage.openPreferences("widgetdata");

            for (int id : ids) {
                String param = ((SharedPrefsStore) store).getString(String.valueOf(id));
                RequestParams requestParams = RequestParams.deserialize(RequestParams.class, param);
                if (requestParams != null) {
                    anyWidgetPresent = true;
                    break;
                }
            }
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (anyWidgetPresent && active && screenOn) {
            // Cancelling first keeps at most one pending refresh alarm.
            onError();
            // Fallback used only when "nextsearch" is absent: now plus 5 minutes (300000 ms),
            // passed through WidgetUpdater.roundUpToMinute.
            long next = WidgetUpdater.roundUpToMinute(System.currentTimeMillis() + 300000L);
            long nextSearch = context.getSharedPreferences("prefer", 0).getLong("nextsearch", next);

            // RTC uses wall-clock time and does not wake the device.
            alarmManager.set(AlarmManager.RTC, nextSearch, createUpdateIntent());
        }

        // With the screen off but active and a widget present, neither branch runs, so an already
        // armed alarm is left as it is.
        if (!active || !anyWidgetPresent) {
            onError();
        }
    }

    public final PendingIntent createUpdateIntent() {
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("widget.extra");

        // Fixed request code 0 and flags 0 make every call yield a matching PendingIntent.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    @Override
    public void onUpdate(int[] appWidgetId, boolean isForeGround) {
        try {
            // When the class is not found, no update runs and only a log line is written.
            Class<? extends Service> jobService = Class.forName("b.a.g.k").asSubclass(Service.class);

            Intent intent = new Intent(context, jobService);
            // The whole id array is passed under EXTRA_APPWIDGET_ID.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            context.startService(intent);
        } catch (ClassNotFoundException e) {
            Log.i("Widget Scheduler", "widget service not found");
        }
    }
}
