/*
 * Schedules widget refreshes through JobScheduler, with the same WidgetListener callbacks as the
 * alarm version. Each update is a job for WidgetUpdateJob whose extras carry the widget ids and a
 * foreground flag. Every job uses id 0, so scheduling replaces a pending one. onFinish cancels all
 * jobs, applies the same widget, active and screen checks, and schedules the next job delayed
 * until "nextsearch".
 */
package app.widget;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PersistableBundle;

import app.request.RequestParams;
import app.deeplink.WidgetProvider;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.widget.job.WidgetUpdateJob;

public class JobWidgetScheduler implements WidgetListener {

    public final Context context;
    public final JobScheduler jobScheduler;

    public JobWidgetScheduler(Context context) {
        this.context = context;

        jobScheduler = context.getSystemService(JobScheduler.class);
    }

    @Override
    public void onStart() {
        int[] ids = WidgetProvider.getWidgetIds(context);

        // A deadline of 0 lets the job run as soon as possible, with the foreground flag false.
        JobInfo.Builder builder = createJobBuilder(ids, false).setOverrideDeadline(0);
        jobScheduler.schedule(builder.build());
    }

    @Override
    public void onError() {
        // cancelAll removes every job of this app scheduled through JobScheduler.
        jobScheduler.cancelAll();
    }

    @Override
    public void onFinish() {
        final SharedPreferences preferences = context.getSharedPreferences("prefer", 0);
        boolean active = preferences.getBoolean("active", true);

        boolean screenOn = preferences.getBoolean("screen", true);

        int[] ids = WidgetProvider.getWidgetIds(context);
        boolean anyWidgetPresent = false;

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

        // Cancelling unconditionally means screen off, inactive or no widget all leave no job
        // pending.
        jobScheduler.cancelAll();

        if (anyWidgetPresent && active && screenOn) {
            long now = WidgetUpdater.roundUpToMinute(System.currentTimeMillis() + 300000L);
            // The fallback is now plus 5 minutes, passed through WidgetUpdater.roundUpToMinute; it
            // is used only when "nextsearch" is absent.
            long nextSearch = context.getSharedPreferences("prefer", 0).getLong("nextsearch", now);
            // Converts the absolute time into a delay; a time already past gives 0. Example:
            // "nextsearch" 90,000 ms ahead gives a latency of 90000 ms.
            nextSearch = Math.max(0, nextSearch - System.currentTimeMillis());
            long nextSearchSeconds = nextSearch / 1000;

            JobInfo.Builder builder = createJobBuilder(ids, false).setMinimumLatency(nextSearch);
            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26 and later the delayed refresh also waits until the battery is not low.
                builder.setRequiresBatteryNotLow(true);
            }
            jobScheduler.schedule(builder.build());

        }
    }

    public final JobInfo.Builder createJobBuilder(int[] ids, boolean isForeGround) {
        ComponentName jobService = new ComponentName(context, WidgetUpdateJob.class);

        PersistableBundle bundle = new PersistableBundle();
        bundle.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_ID, ids);
        bundle.putBoolean("widget.foreground", isForeGround);

        // The shared job id 0 makes each new job replace the pending one.
        return new JobInfo.Builder(0, jobService).setExtras(bundle);
    }

    @Override
    public void onUpdate(int[] appWidgetId, boolean isForeGround) {
        JobInfo.Builder builder = createJobBuilder(appWidgetId, isForeGround).setOverrideDeadline(0);
        jobScheduler.schedule(builder.build());
    }
}
