/*
 * Runs a widget update on a new thread for the ids in the job extras. If the extras ask for
 * foreground mode and, on Android N or later, background data is restricted, the job makes itself
 * a foreground service with a minimal notification while the update runs. It then leaves the
 * foreground and reports the job finished without rescheduling.
 */
package app.widget.job;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.hci.request.AppSupport;
import app.widget.WidgetUpdater;

import de.talnolor.android.R;

/**
 * Widget-Update durch den JobScheduler.
 */
public class WidgetUpdateJob extends JobService {

    @Override
    public boolean onStartJob(final JobParameters p) {

        // Widget ids come from the int array extra "appWidgetId"; foreground mode stays off unless
        // "widget.foreground" is true.
        int[] appWidgetIds = p.getExtras().getIntArray("appWidgetId");
        final boolean foreground = p.getExtras().getBoolean("widget.foreground", false);

        WidgetUpdater up = new WidgetUpdater(WidgetUpdateJob.this, appWidgetIds) {
            @Override
            public void run() {
                final Context c = WidgetUpdateJob.this;
                // Bei eingeschränkten Hintergrunddaten als Vordergrund-Service aktualisieren
                boolean backgroundRestricted = false;
                // getRestrictBackgroundStatus exists only from API 24, so older devices never
                // update in the foreground.
                if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ConnectivityManager connMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                    backgroundRestricted = connMgr != null
                            && connMgr.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
                }
                final boolean mustUpdateForeground = backgroundRestricted;

                if (mustUpdateForeground) {
                    int pid = AppSupport.nextRequestId();
                    String channelId = "de.talnolor.android.basis.notification.widgetupdate";

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String channelName = getString(R.string.haf_widget_update_channel_name);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notCh = new NotificationChannel(channelId, channelName,
                                    NotificationManager.IMPORTANCE_MIN);
                            NotificationManager notMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            if (notMgr != null) {
                                // Creating a channel whose id already exists is allowed, so this
                                // can run on every update.
                                notMgr.createNotificationChannel(notCh);
                            }
                        }
                    }

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(WidgetUpdateJob.this, channelId)
                            .setSmallIcon(R.drawable.haf_widget_update_icon_small)
                            .setCategory(NotificationCompat.CATEGORY_SERVICE)
                            .setPriority(NotificationCompat.PRIORITY_MIN)
                            .setOnlyAlertOnce(true);

                    // The foreground state is entered before super.run, so the notification covers
                    // the whole update.
                    startForeground(pid, builder.build());
                }

                super.run();

                if (mustUpdateForeground) {
                    stopForeground(true);
                }
                // Passing false ends the job without a reschedule; the call runs on the worker
                // thread after the update completes.
                jobFinished(p, false);
            }
        };
        new Thread(up).start();
        // Returning true tells the scheduler that the work goes on in the thread until jobFinished
        // is called.
        return true;
    }

    /**
     * Called when the system stops the job early; stopForeground(true) removes any update
     * notification, and returning false asks for no reschedule.
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters){
        stopForeground(true);
        return false;
    }
}
