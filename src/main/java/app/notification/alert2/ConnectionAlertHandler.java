/*
 * Handles a connection alert by checking whether the active connection's stop time has moved. show
 * records the intent and context, takes the first active-store entry, and either starts a
 * ReconstructTask thread or calls onConnectionReconstructed with null. That callback decides
 * whether to post now or adopt the newer connection, then reschedules via updateReminder. The
 * public fields carry state between show, the worker thread and the callback, so show must run
 * first on each instance.
 */
package app.notification.alert2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.data.Connection;
import app.data.DateTime;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.request.RequestListener2;
import app.request.RequestResult;
import app.navigation.ConnectionAlertManager;
import app.notification.alert.AlertSettings;
import app.notification.alert.StopNotification;
import app.alert.AlertManager;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

public class ConnectionAlertHandler implements Notifier
{
    public Intent intent;
    public Context context;
    public Connection connection;

    @Override
    public void show(Context context, Intent intent)
    {
        this.intent = intent;
        this.context = context;

        // With no active entry, connection stays null, which disables reconstruction and forces
        // the notification path.
        HistoryItem<Connection> connectionItem = StoreRegistry.getActive().first();
        if (connectionItem != null)
        {
            connection = connectionItem.value();
        }

        boolean reconstruct = intent.getBooleanExtra("de.talnolor.android.notification.extra.RECONSTRUCT_CONNECTION", true);
        // Reconstruction is on unless the extra says otherwise, and it needs a stored connection
        // because both the task and the time comparison read it.
        if (reconstruct && connection != null)
        {
            // onConnectionReconstructed then runs on this worker thread, not the receiver's
            // thread.
            new Thread(new ReconstructTask(this)).start();
        }
        else
        {
            onConnectionReconstructed(null);
        }
    }

    public final void onConnectionReconstructed(Connection newConnection)
    {
        int sectionIdx = intent.getIntExtra("de.talnolor.android.notification.extra.SECTION_IDX", 0);
        boolean isDeparture = intent.getBooleanExtra("de.talnolor.android.notification.extra.IS_DEPARTURE", true);

        boolean removeTrackedAlert = false;

        if (newConnection != null)
        {
            // compare the stop time of the stored and the reconstructed connection
            DateTime oldStopTime = StopNotification.createTime(connection, connection.getSection(sectionIdx),
                    isDeparture, true);
            DateTime newStopTime = StopNotification.createTime(newConnection, newConnection.getSection(sectionIdx),
                    isDeparture, true);

            // If the new stop time is not later than the stored one, the alert is posted and
            // marked for removal. For example, stored 10:05 and new 10:08 instead adopts the new
            // connection, keeps the alert and posts nothing now.
            if (oldStopTime.getLocalMillis() >= newStopTime.getLocalMillis())
            {
                removeTrackedAlert = true;
                showNotification();
            }
            else
            {
                // update our active connection
                new ConnectionAlertManager(context).setConnection(newConnection, null);
                // updateReminder loads the alert by this field's checksum, so it must point at the
                // adopted connection.
                connection = newConnection;
            }

            updateReminder(sectionIdx, isDeparture, removeTrackedAlert);
        }
        else // could not update our connection
        {
            // On failure, or when reconstruction was skipped, the original alert is shown and the
            // reminder rescheduled with removal requested.
            showNotification();
            updateReminder(sectionIdx, isDeparture, true);
        }
    }

    public final void updateReminder(int sectionIdx, boolean isDeparture, boolean remove)
    {
        AlertManager alertManager = AlertManager.getInstance(context);
        // Reading the field once keeps the null check and the checksum lookup on the same object
        // while another thread may assign it.
        Connection current = connection;
        AlertSettings station;
        synchronized (alertManager)
        {
            station = current == null ? null : alertManager.alertStore.loadAlert(current.getChecksum());
        }
        if (station != null)
        {
            // Runs outside the lock, unlike the store read just above.
            alertManager.scheduleAlertFromSection(station, sectionIdx,
                    isDeparture, remove);
        }
    }

    public final void showNotification()
    {
        // show notification without any changes
        String bigText = intent.getExtras().getString("de.talnolor.android.notification.extra.TEXT");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "de.talnolor.android.basis.notification.standardchannel");
        builder.setSmallIcon(R.drawable.haf_push_info_icon).setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(intent.getExtras().getString("de.talnolor.android.notification.extra.TITLE"))
                .setContentText(bigText)
                .setCategory(Notification.CATEGORY_ALARM)
                .setPriority(Notification.PRIORITY_MAX)
                .setOnlyAlertOnce(false)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(intent.getExtras().getString("de.talnolor.android.notification.extra.TEXT_LONG")))
                .setAutoCancel(true);
        String snoozeText = intent.getExtras().getString("de.talnolor.android.notification.extra.SNOOZE");
        // The snooze button appears only for a non-empty label. Its broadcast copies every extra
        // and the action so SnoozeReceiver can re-arm the same alert.
        if (snoozeText != null && snoozeText.length() > 0)
        {
            Intent intentSnooze = new Intent(context, SnoozeReceiver.class).putExtras(intent).setAction(intent.getAction());
            // Intents differing only in extras share one PendingIntent at request code 0, so
            // FLAG_UPDATE_CURRENT overwrites earlier extras with these.
            PendingIntent piSnooze = PendingIntent.getBroadcast(context, 0, intentSnooze, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(R.drawable.haf_noti_alert, snoozeText, piSnooze);
        }
        String reconstructionKey = intent.getExtras().getString("de.talnolor.android.notification.extra.RECONSTRUCTION_KEY");
        if (reconstructionKey != null)
        {
            Intent intentClick = new Intent(Intent.ACTION_VIEW, AppUtils.buildInterAppUri(context, reconstructionKey))
                    .setClass(context, TalnolorApp.class);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        int id = intent.getExtras().getInt("de.talnolor.android.notification.extra.ID");
        NotificationManager notiman = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notiman.notify(id, builder.build());
    }

    /**
     * Listener whose callbacks all do nothing; ReconstructTask takes the result from the
     * reconstruction call's return value instead.
     */
    public class EmptyCallback implements RequestListener2
    {
        @Override
        public void onData(byte[] data)
        {
        }

        @Override
        public void onError2(RequestResult result)
        {
        }

        @Override
        public void onComplete()
        {
        }

        @Override
        public void onCancel()
        {
        }
    }
}
