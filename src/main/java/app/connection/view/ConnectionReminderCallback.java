/*
 * Handles the outcome of a reminder action on the connection details screen. After the holder
 * refreshes, a successful action on a connection that was not saved before may lead to the
 * set-connection-alert prompt. A manual hop-on/hop-off request on such a connection schedules a
 * connection reminder through AlertManager, passing along the global pause flag. Both branches
 * lock on PushAlertStorage.class while they read push alert storage.
 */
package app.connection.view;

import android.content.Context;

import app.hci.HciUtils;
import app.common.CommonUtils;
import app.config.AppConfig;
import app.connection.reminder.ReminderCallback;
import app.data.TrainPart;
import app.alert.AlertManager;
import app.notification.alert.AlertSettings;
import app.notification.alert.AlertSettings.ReminderType;
import app.alert.storage.PushAlertStorage;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ConnectionChecksumType;

import java.util.ArrayList;

public class ConnectionReminderCallback implements ReminderCallback {

    public final ConnectionDetailScreen.ReminderHolder outer;

    public ConnectionReminderCallback(ConnectionDetailScreen.ReminderHolder outer) {
        this.outer = outer;
    }

    /**
     * Called through ForwardCallbackRunnable with its two stored flags; the two branches are
     * independent, so both can run for one call.
     */
    public final void handleResult(boolean success, boolean manualHopOnHopOff) {
        // Captured before outer.refresh() runs, so both checks below use the saved state from
        // before this callback.
        boolean wasSaved = outer.screen.isSaved(outer.screen.connection);
        outer.refresh();
        if (success && !wasSaved) {
            CommonUtils.trackAlarmType(1, 2);
            ConnectionDetailScreen fragment = outer.screen;
            Context context = fragment.getContext();
            // The ANYDAY checksum identifies the connection among the stored push alert ids; a
            // match means an alert already exists and the prompt is skipped.
            String checksum = HciUtils.computeChecksum(fragment.connection, TalnolorDataTypes.ConnectionChecksumType.ANYDAY);
            boolean isSaved;
            synchronized (PushAlertStorage.class) {
                isSaved = PushAlertStorage.getAllIds(context).contains(checksum);
            }
            // Set once any section of the connection is not a TrainPart
            boolean hasOtherSection = false;

            // Once set, the flag stays true. For example, sections train, walk, train give true
            // from index 1 on. A connection made only of TrainPart sections never reaches the
            // prompt.
            for (int i = 0; i < fragment.connection.getSectionCount(); i++) {
                if (hasOtherSection || !(fragment.connection.getSection(i) instanceof TrainPart)) {
                    hasOtherSection = true;
                }
            }

            // The reminder flow also requires the details screen's reminders to be enabled and
            // request parameters to be present.
            if (!isSaved && AppConfig.instance2.isDetailsRemindersEnabled()
                    && fragment.requestParams != null
                    && hasOtherSection) {
                new ShowSetConnectionAlertRunnable(fragment).run();
            }
        }
        if (manualHopOnHopOff && !wasSaved) {
            CommonUtils.trackAlarmType(1, ReminderType.CONNECTION_REMINDER);
            AlertManager manager = AlertManager.getInstance(outer.screen.getContext());
            Context context = outer.screen.getContext();
            ConnectionDetailScreen fragment = outer.screen;
            // Settings are built for the connection and its request parameters as a
            // CONNECTION_REMINDER, the same type passed to the tracking call above.
            AlertSettings settings = AlertSettings.fromContext(context, fragment.connection, fragment.requestParams, ReminderType.CONNECTION_REMINDER);
            outer.screen.getContext();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            boolean paused;
            // The pause counts as on only when the "push" preferences hold the string "1" under
            // GLOBAL_PAUSE; a missing value reads as not paused.
            synchronized (PushAlertStorage.class) {
                paused = "1".equals(((SharedPrefsStore) Storage.openPreferences("push")).preferences.getString("GLOBAL_PAUSE", null));
            }
            manager.scheduleAlert(settings, true, false, paused);
        }
    }
}
