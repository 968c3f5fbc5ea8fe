/*
 * Startup task that checks at most once per process whether to show the rate-the-app dialog. A
 * stored enabled flag wins; otherwise a positive SHOW_RATING_REMINDER_STARTS config value turns
 * the check on. While enabled, each run counts one start and compares the count and the stored
 * next-reminder time. saveRatingState writes the flag and the time that run later reads.
 */
package app.startup2;

import app.config.AppConfig;
import app.data.DateTime;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.AppUtils;

/**
 * Dieses Modul bietet den Nutzern die Bewertung der App an. Der Dialog wird beim App-Start
 * angezeigt, wenn die Anzahl der App-Starts den konfigurierten Wert erreicht oder der gespeicherte
 * Termin für die nächste Erinnerung verstrichen ist. Der Stand wird in Shared-Preferences gespeichert.
 */
public class RatingReminderTask extends StartupTask {

    /**
     * Static, so it lasts for the whole process. Only the first run performs the check; later runs
     * just submit.
     */
    public static boolean pending = true;

    public RatingReminderTask(TaskSink taskSink) {
        super(TaskType.SMART_REVIEW, taskSink);
    }

    public static void saveRatingState(RatingReminderTask task, boolean reminder,
            DateTime showNextReminder) {
        KeyValueStore prefs = Storage.openPreferences("rating");
        // The cast throws ClassCastException if the opened store is not a SharedPrefsStore.
        SharedPrefsStore store = (SharedPrefsStore) prefs;
        store.preferences.edit().putString("enabled", String.valueOf(reminder)).apply();
        // A null time removes the key, so run no longer compares against an old reminder date.
        if (showNextReminder == null) {
            store.preferences.edit().remove("showNext").apply();
        } else {
            store.preferences.edit().putString("showNext", showNextReminder.formatDateTime()).apply();
        }
    }

    /**
     * Prüft beim ersten App-Start, ob die Bewertungserinnerung angezeigt werden soll.
     */
    @Override
    public void run() {
        if (!pending) {
            submit();
            return;
        }
        pending = false;
        if (getActivity() == null) {
            submit();
            return;
        }

        KeyValueStore prefs = Storage.openPreferences("rating");
        boolean defaultEnabled = false;
        // A missing or unparsable value leaves the default off. For example, "3" turns it on and
        // "0" keeps it off.
        if (AppConfig.config.source.values.containsKey("SHOW_RATING_REMINDER_STARTS")) {
            try {
                defaultEnabled = Integer.parseInt(AppConfig.config.getValue("SHOW_RATING_REMINDER_STARTS")) > 0;
            } catch (Exception e) {
                // ungültiger Konfigurationswert: Erinnerung standardmäßig aus
            }
        }
        SharedPrefsStore store = (SharedPrefsStore) prefs;
        // All values are kept as strings, and a stored flag overrides the config default.
        boolean enabled = store.preferences.contains("enabled") ? Boolean.parseBoolean(store.preferences.getString("enabled", null)) : defaultEnabled;
        boolean showReminder = false;

        if (enabled) {
            String starts = store.preferences.getString("numberofstarts", null);
            // The counter grows only while enabled, starting at 1 for the first counted start.
            int numberOfStarts = (starts != null ? Integer.parseInt(starts) : 0) + 1;
            store.preferences.edit().putString("numberofstarts", String.valueOf(numberOfStarts)).apply();
            DateTime showNextReminder = null;
            if (store.preferences.contains("showNext")) {
                showNextReminder = DateTime.parseIso(store.preferences.getString("showNext", null));
            }

            int remindAfterStarts = 0;
            if (AppConfig.config.source.values.containsKey("SHOW_RATING_REMINDER_STARTS")) {
                try {
                    remindAfterStarts = Integer.parseInt(AppConfig.config.getValue("SHOW_RATING_REMINDER_STARTS"));
                } catch (Exception e) {
                    // ungültiger Konfigurationswert: 0 beibehalten
                }
            }

            // The check is equality, not at least. With a threshold of 5, only the fifth counted
            // start triggers; later starts depend on showNext being in the past.
            if (numberOfStarts == remindAfterStarts || (showNextReminder != null && showNextReminder.getMillis() < new DateTime().getMillis())) {
                showReminder = true;
            }

        }

        if (showReminder) {
            // This branch does not call submit.
            AppUtils.runOnMainThread(new RateAppDialogRunnable(this));
        } else {
            submit();
        }
    }
}
