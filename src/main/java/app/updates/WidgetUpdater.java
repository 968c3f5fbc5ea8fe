package app.updates;

import android.content.Context;
import android.os.Build;

import app.deeplink.WidgetProvider;
import app.widget.AlarmWidgetScheduler;
import app.widget.JobWidgetScheduler;
import app.widget.WidgetListener;

/**
 * Starts, stops and forces the updates of the home-screen widgets through the scheduler that the
 * platform allows: jobs from API 26 on, alarms before.
 */
public class WidgetUpdater {

    private static WidgetUpdater instance;

    public final Context context;
    public final WidgetListener scheduler;

    private WidgetUpdater(Context context) {
        this.context = context;
        this.scheduler = Build.VERSION.SDK_INT >= 26 ? new JobWidgetScheduler(context) : new AlarmWidgetScheduler(context);
    }

    public static synchronized WidgetUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetUpdater(context.getApplicationContext());
        }
        return instance;
    }

    /** Updates all widgets now; each run schedules the next. */
    public void startUpdates() {
        scheduler.onStart();
    }

    /**
     * Plans the next run at the stored "nextsearch" time; none once the "active" or "screen" flag
     * is off or no widget is placed. Called after each update run and when a flag goes off.
     */
    public void stopUpdates() {
        scheduler.onFinish();
    }

    public void updateAll() {
        scheduler.onUpdate(WidgetProvider.getWidgetIds(context), false);
    }

    public void updateWidgets(int[] widgetIds, boolean fromBroadcast) {
        scheduler.onUpdate(widgetIds, fromBroadcast);
    }
}
