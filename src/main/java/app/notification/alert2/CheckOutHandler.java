/*
 * Handles a check-out alert. It loads the stored alert by the connection-checksum extra. On the
 * stop path it tries to schedule the next section alert. On the other path it clears the journey's
 * check-out reminder. Either path may drop all of the journey's alerts. It then posts the
 * notification built from the intent extras. Store reads and alert removals lock the shared
 * AlertManager instance, and each removal is followed by a local UPDATE_UI broadcast so open
 * screens can refresh.
 */
package app.notification.alert2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.notification.alert.AlertSettings;
import app.alert.AlertManager;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

public class CheckOutHandler implements Notifier
{
    /**
     * Set at the start of show and read by the builder below; AlertReceiver creates a fresh
     * handler for every broadcast.
     */
    public Context context;

    @Override
    public void show(Context context, Intent intent)
    {
        this.context = context;
        AlertManager alertManager = AlertManager.getInstance(context);
        String checksum = intent.getStringExtra("de.talnolor.android.notification.extra.CONNECTION_CHECKSUM");

        AlertSettings alert;
        synchronized (alertManager)
        {
            alert = alertManager.alertStore.loadAlert(checksum);
        }
        if (alert != null)
        {
            // An absent stop flag counts as true, so intents without it take the scheduling path.
            boolean isForStop = intent.getBooleanExtra("de.talnolor.android.notification.extra.IS_FOR_STOP", true);
            if (isForStop)
            {
                int sectionIdx = intent.getIntExtra("de.talnolor.android.notification.extra.SECTION_IDX", 0);
                boolean isDeparture = intent.getBooleanExtra("de.talnolor.android.notification.extra.IS_DEPARTURE", true);
                // The trailing true is the remove flag of scheduleAlertFromSection; cleanup below
                // happens only when the call returns false.
                boolean scheduled = alertManager.scheduleAlertFromSection(alert, sectionIdx,
                        isDeparture, true);
                if (!scheduled)
                {
                    KeyValueStore reminders = Storage
                            .openPreferences("mapCheckOutReminders");
                    String key = alert.journey.getChecksum();
                    // Alerts are dropped only if the reminder store has no entry under the journey
                    // checksum, so a pending check-out reminder keeps them. The cast assumes
                    // openPreferences returns a SharedPrefsStore and throws otherwise.
                    if (!((SharedPrefsStore) reminders).preferences.contains(key))
                    {
                        synchronized (alertManager)
                        {
                            alertManager.removeAlerts(alert.journey);
                        }
                        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
                        lbm.sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
                    }
                }
            }
            else
            {
                KeyValueStore reminders = Storage
                        .openPreferences("mapCheckOutReminders");
                String key = alert.journey.getChecksum();
                ((SharedPrefsStore) reminders).remove(key);
                // Journey alerts are removed only when isStopAlerted returns false for this alert.
                if (!alertManager.isStopAlerted(alert))
                {
                    synchronized (alertManager)
                    {
                        alertManager.removeAlerts(alert.journey);
                    }
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
                    lbm.sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
                }
            }
        }

        // show notification without any changes
        String bigText = intent.getExtras().getString("de.talnolor.android.notification.extra.TEXT");

        // Reached whether or not a stored alert matched the checksum, so the user is notified even
        // when no alert state was changed.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context,
                "de.talnolor.android.basis.notification.standardchannel");
        builder.setSmallIcon(R.drawable.haf_push_info_icon).setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(intent.getExtras().getString("de.talnolor.android.notification.extra.TITLE"))
                .setContentText(bigText)
                .setCategory(Notification.CATEGORY_ALARM)
                .setPriority(Notification.PRIORITY_MAX)
                .setOnlyAlertOnce(false)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(intent.getExtras().getString("de.talnolor.android.notification.extra.TEXT_LONG")))
                .setAutoCancel(true);
        String reconstructionKey = intent.getExtras().getString("de.talnolor.android.notification.extra.RECONSTRUCTION_KEY");
        // Without a reconstruction key the notification has no tap action.
        if (reconstructionKey != null)
        {
            Intent intentClick = new Intent(Intent.ACTION_VIEW, AppUtils.buildInterAppUri(this.context, reconstructionKey))
                    .setClass(this.context, TalnolorApp.class);
            builder.setContentIntent(PendingIntent.getActivity(this.context, 0, intentClick,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // A missing ID extra reads as 0, and notify replaces any notification already shown under
        // that ID.
        int id = intent.getExtras().getInt("de.talnolor.android.notification.extra.ID");
        NotificationManager notiman = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notiman.notify(id, builder.build());
    }
}
