/*
 * Keeps connection alerts: it saves each alert's settings, connection and request parameters in
 * ConnectionAlertStorage, keyed by connection id, and turns them into exact wake-up alarms.
 * scheduleAlert clears the old state through removeAlerts, sets section alarms through
 * scheduleAlertsForConnection and scheduleSectionAlert, adds the check-out reminder, and then
 * writes the settings. Each section alarm uses an intent from AlarmHelper and a request code kept
 * in the "stopalerts" store. scheduleAlertFromSection reschedules from a later section and needs
 * the alert to be saved already. The instance methods marked synchronized share the single lazily
 * created instance as their lock.
 */
package app.alert;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.notification.alert.AlertSettings;
import app.notification.alert.StopNotification;
import app.alert.storage.ConnectionAlertStorage;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.Journey;
import app.request.RequestParams;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.storage.RequestCache;
import app.hci.request.AppSupport;

import java.util.ArrayList;
import java.util.List;

public class AlertManager {

    /**
     * Holds the application context taken in the constructor, not the caller's context.
     */
    public Context context;

    public ConnectionAlertStorage alertStore;

    /**
     * Created on the first getInstance call, and the context from that call is kept.
     */
    public static AlertManager instance;

    public AlertManager(Context context) {
        this.context = context.getApplicationContext();
        this.alertStore = ConnectionAlertStorage.getInstance();
    }

    public static AlertManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlertManager(context);
        }
        return instance;
    }

    /**
     * Loads every stored key and skips keys whose loadAlert returns null, so an empty store gives
     * an empty list.
     */
    public synchronized List<AlertSettings> getAlerts() {
        List<AlertSettings> alerts = new ArrayList<>();
        for (String key : alertStore.alerts.keys()) {
            AlertSettings alert = alertStore.loadAlert(key);
            if (alert != null) {
                alerts.add(alert);
            }
        }
        return alerts;
    }

    /**
     * Same walk as getAlerts, keeping only alerts whose reminderType is CONNECTION_REMINDER.
     */
    public synchronized List<AlertSettings> getReminders() {
        AlertSettings.ReminderType type = AlertSettings.ReminderType.CONNECTION_REMINDER;
        List<AlertSettings> reminders = new ArrayList<>();
        for (String key : alertStore.alerts.keys()) {
            AlertSettings alert = alertStore.loadAlert(key);
            if (alert != null && alert.reminderType == type) {
                reminders.add(alert);
            }
        }
        return reminders;
    }

    /**
     * True when any stored stop alarm's routeKey equals the alert's connection id; alert.journey
     * must not be null.
     */
    public boolean isStopAlerted(AlertSettings alert) {
        Connection connection = alert.journey;
        for (String route : ((SharedPrefsStore) Storage.get("stopalerts")).keys()) {
            StopNotification notification = new StopNotification(route);
            if (connection.getId().equals(notification.routeKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels the stop alarms and the check-out reminder, then clears the entries under both the
     * id and the reconstruction key, so data stored under either key is dropped, and tells the UI
     * to refresh.
     */
    public synchronized void removeAlerts(Connection connection) {
        AlarmHelper.cancelAlarms(context, connection);
        AlarmHelper.cancelCheckoutReminder(context, connection);
        String id = connection.getId();
        alertStore.connectionStore.remove(id);
        alertStore.alerts.remove(id);
        alertStore.requestParamsStore.remove(id);
        String reconstructionKey = connection.getReconstructionKey();
        alertStore.connectionStore.remove(reconstructionKey);
        alertStore.alerts.remove(reconstructionKey);
        alertStore.requestParamsStore.remove(reconstructionKey);
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }

    /**
     * Returns false and changes nothing when an alert already exists and replaceExisting is false.
     * With onlySave set, the settings are stored but no alarms are set.
     */
    public synchronized boolean scheduleAlert(AlertSettings alert, boolean requestPermissions, //
        boolean replaceExisting, boolean onlySave) {

        if (!replaceExisting && alertStore.hasAlert(alert.journey)) {
            return false;
        }
        removeAlerts(alert.journey);

        if (!onlySave) {
            scheduleAlertsForConnection(alert, 0, true, false, true, requestPermissions);
            // schedule checkout reminder
            scheduleCheckOutReminder(alert);
        }

        // save alert settings and connection
        Connection alertConnection = alert.journey;
        if (alertConnection == null) {
            throw new IllegalArgumentException("Connection in ConnectionAlert must not be null");
        }
        String key = alertConnection.getId();
        alertStore.connectionStore.saveRequest(new RequestCache.CachedRequest(key, alert.journey, null, alert.filter));
        // The array positions are the stored layout: 18 values, with booleans written as "1" or
        // "0". Adding or reordering fields shifts what earlier saved strings mean.
        String[] values = {alert.reminderType.toString(), alert.activeAlert ? "1" : "0", alert.vibrate ? "1" : "0",
            alert.highPriority ? "1" : "0", alert.persistent ? "1" : "0", alert.boardEnabled ? "1" : "0",
            String.valueOf(alert.boardMinutes), alert.repeating ? "1" : "0", alert.silent ? "1" : "0",
            alert.wakeScreen ? "1" : "0", String.valueOf(alert.leadMinutes), alert.changeEnabled ? "1" : "0",
            String.valueOf(alert.changeMinutes), alert.ongoing ? "1" : "0", alert.leaveEnabled ? "1" : "0",
            String.valueOf(alert.leaveMinutes), alert.checkoutEnabled ? "1" : "0",
            String.valueOf(alert.checkoutMinutes)};
        // settings are stored as one string joined by "#=#"
        String serialized = "";
        // The separator goes only between values; for example "A", "1", "0" join to "A#=#1#=#0".
        for (String value : values) {
            if (serialized.length() > 0) {
                serialized = serialized + "#=#";
            }
            serialized = serialized + value;
        }
        alertStore.alerts.putString(key, serialized);
        RequestParams requestParams = alert.filter;
        // Parameters are written only when a filter is present; removeAlerts has already cleared
        // any earlier entry.
        if (requestParams != null) {
            alertStore.requestParamsStore.putString(key, requestParams.toParamString(0));
        }
        return true;
    }

    /**
     * True when a check-out reminder is stored for the alert's connection under
     * "mapCheckOutReminders" (scheduleCheckOutReminder sets it, AlarmHelper.cancelCheckoutReminder
     * drops it).
     */
    public boolean hasCheckOutReminder(AlertSettings alert) {
        return ((SharedPrefsStore) Storage.get("mapCheckOutReminders")).getString(alert.journey.getId()) != null;
    }

    /**
     * Sets the check-out reminder of the alert stored for this connection, as scheduleAlert does;
     * nothing when no alert is stored.
     */
    public synchronized void scheduleCheckOutReminder(Connection connection) {
        AlertSettings alert = alertStore.loadAlert(connection.getId());
        if (alert != null) {
            scheduleCheckOutReminder(alert);
        }
    }

    /**
     * Sets the alert's check-out reminder when it has one and its time still lies ahead.
     */
    public synchronized void scheduleCheckOutReminder(AlertSettings alert) {
        // The reminder time uses the departure day with the arrival clock time, minus
        // checkoutMinutes. For example, arrival 18:30 with 5 minutes gives 18:25, and nothing is
        // set once 18:25 has passed.
        if (alert.checkoutEnabled) {
            long checkoutDepartureMillis = new DateTime(
                DateTime.fromHhmm(alert.journey.getDepartureTime().getDosDays(),
                    alert.journey.getArrival().getArrivalTime())
            ).getLocalMillis();
            if (new DateTime().getLocalMillis() < checkoutDepartureMillis - alert.checkoutMinutes * 60 * 1000) {
                Connection connection = alert.journey;
                int minutes = alert.checkoutMinutes;
                // A fresh id is taken on each call; storing it under the connection id lets
                // hasCheckOutReminder see the reminder and lets cancelCheckoutReminder rebuild the
                // intent.
                int notificationId = AppSupport.nextNotificationId();
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    AlarmHelper.createCheckoutReminderIntent(context, connection, notificationId, minutes),
                    PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                long triggerMillis = new DateTime(
                    DateTime.fromHhmm(connection.getDepartureTime().getDosDays(),
                        connection.getArrival().getArrivalTime())
                ).getLocalMillis() - minutes * 60 * 1000;
                if (alarmManager != null) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
                }
                ((SharedPrefsStore) Storage.get("mapCheckOutReminders"))
                    .putString(connection.getId(), String.valueOf(notificationId));
            }
        }
    }

    /**
     * Throws when no alert is saved. It passes false for isFromSection and onlyFuture, so past
     * times are not skipped by time, only by the lost rule.
     */
    public synchronized boolean scheduleAlertFromSection(AlertSettings alert, int sectionIndex, boolean isPastLost, //
        boolean isFutureCancelled) {
        if (!this.alertStore.hasAlert(alert.journey)) {
            throw new UnsupportedOperationException("ConnectionAlert must be scheduled first.");
        }
        return scheduleAlertsForConnection(alert, sectionIndex, isPastLost, isFutureCancelled, false, false);
    }

    /**
     * Sets one exact alarm for a departure or arrival of one section and returns true, or returns
     * false when the event is skipped.
     */
    public final boolean scheduleSectionAlert(Connection connection, int sectionIndex, boolean departure, int delayMinutes, //
            int sectionIndexRef, boolean isPastLost, boolean isFutureCancelled, boolean isFromSection, //
            boolean autoActive, boolean vibrate, boolean highPriority, boolean isFirstSectionAlert, //
            boolean isLastSectionAlert, boolean onlyFuture, AlertSettings.ReminderType reminderType) {

        // sections before the reference section are never alerted
        boolean lost = sectionIndex < sectionIndexRef
                || (sectionIndex == sectionIndexRef && departure && !isPastLost)
                || (sectionIndex == sectionIndexRef && departure == isPastLost && isFutureCancelled);
        long now = new DateTime().getLocalMillis();
        DateTime time = StopNotification.createTime(connection, connection.getPart(sectionIndex), departure, highPriority);
        // For example, an event at 10:20 with delayMinutes 15 triggers at 10:05; at 10:10
        // onlyFuture skips it, while isFromSection would still set it because 10:20 lies ahead.
        boolean skip = (isFromSection && time.getLocalMillis() < now) //
                || (onlyFuture && (time.getLocalMillis() - delayMinutes * 60 * 1000) < now) //
                || lost;
        if (skip) {
            return false;
        }

        StopNotification notification = new StopNotification(context, connection, sectionIndex, departure, delayMinutes, //
            autoActive, vibrate, highPriority, isFirstSectionAlert, isLastSectionAlert, reminderType);

        // reuse the request code of an already stored alarm, otherwise take a new one
        String key = notification.serialize();
        KeyValueStore store = Storage.get("stopalerts");
        KeyValueStore lookupStore = Storage.get("stopalerts");
        String lookupKey = notification.serialize();
        int requestCode;
        if (((SharedPrefsStore) lookupStore).preferences.contains(lookupKey)) {
            requestCode = Integer.valueOf(((SharedPrefsStore) store).getString(key));
        } else {
            requestCode = AppSupport.nextNotificationId();
        }
        ((SharedPrefsStore) store).putString(key, "" + requestCode);
        if (AlarmHelper.alarmManager == null) {
            AlarmHelper.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        // Request code 0 and FLAG_UPDATE_CURRENT mean a notification with the same serialized
        // action replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
            AlarmHelper.createAlertIntent(context, notification, requestCode), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = AlarmHelper.alarmManager;
        if (alarmManager != null) {
            // The trigger is the event time minus delayMinutes. For example, a 10-minute offset
            // fires 600000 ms early.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                notification.time.getLocalMillis() - notification.delayMinutes * 60 * 1000, pendingIntent);
        }

        return true;
    }

    /**
     * Cancels the connection's stop alarms, then walks the parts in order and returns true as soon
     * as one alarm is set, so each call leaves at most one section alarm. It returns false when
     * none is set, or, with highPriority, when it reaches a cancelled part first.
     */
    public final boolean scheduleAlertsForConnection(AlertSettings alert, int sectionIndexRef, boolean isPastLost, //
        boolean isFutureCancelled, boolean isFromSection, boolean onlyFuture) {
        Connection connection = alert.journey;

        if (connection == null) {
            return false;
        }

        AlarmHelper.cancelAlarms(context, connection);

        boolean isFirstSectionAlert = true;
        for (int i = 0; i < connection.getPartCount(); i += 1) {
            ConnectionPart connectionPart = connection.getPart(i);

            if (alert.highPriority) {
                boolean isConnectionCancelled =
                    connectionPart.getDeparture().isDepartureCancelled() || connectionPart.getArrival().isArrivalCancelled();
                if (isConnectionCancelled) {
                    return false;
                }
            }
            // True when no later part is a Journey; for parts [walk, Journey, walk], part 1 is the
            // last.
            boolean isLastSectionAlert = true;
            for (int j = i + 1; j < connection.getPartCount(); j += 1) {
                if (connection.getPart(j) instanceof Journey) {
                    isLastSectionAlert = false;
                    break;
                }
            }
            if (connectionPart instanceof Journey) {
                // Each failed attempt clears isFirstSectionAlert, so a boarding alert is tried
                // only while no earlier attempt has been made.
                if (isFirstSectionAlert && alert.boardEnabled) {
                    boolean scheduled = scheduleSectionAlert(connection, i, true, alert.boardMinutes, //
                        sectionIndexRef, isPastLost, isFutureCancelled, isFromSection, alert.activeAlert, alert.vibrate, //
                        alert.persistent, isFirstSectionAlert, isLastSectionAlert, onlyFuture, alert.reminderType);
                    if (scheduled) {
                        return true;
                    }
                    isFirstSectionAlert = false;
                }
                if (alert.wakeScreen) {
                    boolean scheduled = scheduleSectionAlert(connection, i, true, alert.leadMinutes, //
                        sectionIndexRef, isPastLost, isFutureCancelled, isFromSection, alert.activeAlert, alert.vibrate, //
                        alert.silent, isFirstSectionAlert, isLastSectionAlert, onlyFuture, alert.reminderType);
                    if (scheduled) {
                        return true;
                    }
                    isFirstSectionAlert = false;
                }
                // Change and leave alerts use the arrival (departure false): change for journeys
                // that are not last, leave for the last journey.
                if (alert.changeEnabled && !isLastSectionAlert) {
                    boolean scheduled = scheduleSectionAlert(connection, i, false, alert.changeMinutes, //
                        sectionIndexRef, isPastLost, isFutureCancelled, isFromSection, alert.activeAlert, alert.vibrate, //
                        alert.silent, isFirstSectionAlert, isLastSectionAlert, onlyFuture, alert.reminderType);
                    if (scheduled) {
                        return true;
                    }
                    isFirstSectionAlert = false;
                }
                if (alert.leaveEnabled && isLastSectionAlert) {
                    boolean scheduled = scheduleSectionAlert(connection, i, false, alert.leaveMinutes, //
                        sectionIndexRef, isPastLost, isFutureCancelled, isFromSection, alert.activeAlert, alert.vibrate, //
                        alert.ongoing, isFirstSectionAlert, isLastSectionAlert, onlyFuture, alert.reminderType);
                    if (scheduled) {
                        return true;
                    }
                    isFirstSectionAlert = false;
                }
            } else if (i == 0 && alert.repeating) { // start by foot
                boolean scheduled = scheduleSectionAlert(connection, i, true, alert.leadMinutes, //
                    sectionIndexRef, isPastLost, isFutureCancelled, isFromSection, alert.activeAlert, alert.vibrate, //
                    alert.persistent, isFirstSectionAlert, isLastSectionAlert, onlyFuture, alert.reminderType);
                if (scheduled) {
                    return true;
                }
                isFirstSectionAlert = false;
            }
        }
        return false;
    }

}
