/*
 * Builds the broadcasts sent to AlertReceiver for stop alerts and check-out reminders, and cancels
 * the alarms that carry them. Stop alarms are tracked in the "stopalerts" store, which maps each
 * serialized StopNotification to its request code as a string. Check-out reminders are tracked in
 * "mapCheckOutReminders", which maps a connection id to its notification id. To cancel, the code
 * rebuilds an intent with the same action and the same AlertReceiver target that AlertManager used
 * when it set the alarm. The static alarmManager is fetched lazily and is shared with
 * AlertManager.
 */
package app.alert;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.notification.alert.AlertSettings;
import app.notification.alert.StopNotification;
import app.notification.alert2.AlertReceiver;
import app.data.Connection;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

import de.talnolor.android.R;

public class AlarmHelper {

    /**
     * Null until the first cancel or schedule call fills it from the context, then reused by both
     * classes.
     */
    public static AlarmManager alarmManager;

    /**
     * Does nothing for a null connection; otherwise cancels every stored stop alarm whose routeKey
     * equals the connection's id and removes its entry.
     */
    public static void cancelAlarms(Context context, Connection connection) {
        if (connection == null) {
            return;
        }
        for (String route : ((SharedPrefsStore) Storage.get("stopalerts")).keys()) {
            StopNotification notification = new StopNotification(route);
            // Each store key is parsed back into a StopNotification, so only the key is needed to
            // learn which connection the alarm belongs to.
            if (connection.getId().equals(notification.routeKey)) {
                KeyValueStore store = Storage.get("stopalerts");
                String lookupKey = notification.serialize();
                // The key is serialized again from the parsed notification, and the entry is
                // skipped when that rebuilt key is not stored.
                if (!((SharedPrefsStore) store).preferences.contains(lookupKey)) {
                    continue;
                }
                KeyValueStore idStore = Storage.get("stopalerts");
                String key = notification.serialize();
                SharedPrefsStore prefsStore = (SharedPrefsStore) idStore;
                // The value is the request code that scheduleSectionAlert saved; a non-numeric
                // value throws NumberFormatException.
                int requestCode = Integer.valueOf(prefsStore.getString(key));
                prefsStore.remove(key);
                if (alarmManager == null) {
                    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                }
                // PendingIntent matching compares the action and the target class, not the extras,
                // so request code 0 plus the same serialized action finds the alarm that was set.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    createAlertIntent(context, notification, requestCode),
                    PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * The request code goes into the ID extra; only the action, which is the serialized
     * notification, tells one stop alarm's PendingIntent apart from another.
     */
    public static Intent createAlertIntent(Context context, StopNotification notification, int requestCode) {
        String action = notification.serialize();
        Intent intent = new Intent(context, AlertReceiver.class);
        intent.putExtra("de.talnolor.android.notification.extra.ALERT_TYPE", notification.alertType.toString());
        intent.putExtra("de.talnolor.android.notification.extra.IS_FOR_STOP", true);
        intent.putExtra("de.talnolor.android.notification.extra.ID", requestCode);
        intent.putExtra("de.talnolor.android.notification.extra.TITLE",
            context.getResources().getString(R.string.haf_app_name));
        intent.putExtra("de.talnolor.android.notification.extra.TEXT", notification.shortText);
        intent.putExtra("de.talnolor.android.notification.extra.TEXT_LONG", notification.longText);
        // A snooze label is added only for changed notifications.
        if (notification.changed) {
            intent.putExtra("de.talnolor.android.notification.extra.SNOOZE",
                context.getResources().getString(R.string.haf_notification_snooze));
        }
        intent.putExtra("de.talnolor.android.notification.extra.SECTION_IDX", notification.tripIndex);
        intent.putExtra("de.talnolor.android.notification.extra.IS_DEPARTURE", notification.departure);
        intent.putExtra("de.talnolor.android.notification.extra.RECONSTRUCT_CONNECTION", notification.realtime);
        intent.putExtra("de.talnolor.android.notification.extra.RECONSTRUCTION_KEY", notification.reconstructionKey);
        intent.putExtra("de.talnolor.android.notification.extra.CONNECTION_CHECKSUM", notification.routeKey);
        intent.setAction(action);
        return intent;
    }

    /**
     * The check-out reminder's broadcast: CheckOutHandler takes it (not for a stop) and finds the
     * alert under the connection's id, which AlertManager stores it by. The action keeps the
     * reminders of different connections apart, so cancelCheckoutReminder matches only its own.
     */
    public static Intent createCheckoutReminderIntent(Context context, Connection connection, int notificationId, int minutes) {
        Intent intent = new Intent(context, AlertReceiver.class);
        intent.putExtra("de.talnolor.android.notification.extra.ALERT_TYPE",
            AlertSettings.ReminderType.CONNECTION_REMINDER.toString());
        intent.putExtra("de.talnolor.android.notification.extra.IS_FOR_STOP", false);
        intent.putExtra("de.talnolor.android.notification.extra.ID", notificationId);
        intent.putExtra("de.talnolor.android.notification.extra.TITLE",
            context.getResources().getString(R.string.haf_app_name));
        String text = context.getResources().getString(R.string.haf_push_reminder_check_out, String.valueOf(minutes));
        intent.putExtra("de.talnolor.android.notification.extra.TEXT", text);
        intent.putExtra("de.talnolor.android.notification.extra.TEXT_LONG", text);
        intent.putExtra("de.talnolor.android.notification.extra.RECONSTRUCTION_KEY", connection.getReconstructionKey());
        intent.putExtra("de.talnolor.android.notification.extra.CONNECTION_CHECKSUM", connection.getId());
        intent.setAction("checkout." + connection.getId());
        return intent;
    }

    /**
     * Cancels the check-out reminder that AlertManager set for this connection and drops its
     * entry in "mapCheckOutReminders"; does nothing when none is stored.
     */
    public static void cancelCheckoutReminder(Context context, Connection connection) {
        SharedPrefsStore reminders = (SharedPrefsStore) Storage.get("mapCheckOutReminders");
        // A null value means no reminder is stored, so no alarm is looked up.
        String notificationId = reminders.getString(connection.getId());
        if (notificationId == null) {
            return;
        }
        reminders.remove(connection.getId());
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        // Minutes 0 only changes the text extra, which plays no part in matching, so the rebuilt
        // intent still finds the alarm keyed by action "checkout." plus the connection id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
            createCheckoutReminderIntent(context, connection, Integer.parseInt(notificationId), 0),
            PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }
}
