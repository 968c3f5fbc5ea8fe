/*
 * Submits at once, so startup does not wait, then does the push upkeep in the background of the
 * start sequence when the push flag check passes. That upkeep re-sends the server registration
 * when needed, optionally syncs push subscriptions, drops reminders whose departure is long past,
 * and attaches a PushUpdateListener to the activity lifecycle. It also copies the user and
 * registration IDs into a separate preference file.
 */
package app.startup2;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.alert.AlertManager;
import app.alert.storage.PushAlertStorage;
import app.config.AppConfig;
import app.data.AboData;
import app.data.DateTime;
import app.hci.request.AppSupport;
import app.http.HttpRequest;
import app.notification.alert.AlertSettings;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;

import de.talnolor.android.R;
import de.talnolor.notification.registration.PushRegistrationHandler;
import de.talnolor.ui.notification.viewmodel.PushUpdateListener;

public class PushRegistrationTask extends StartupTask {
    /**
     * Read from config once, when the task is created.
     */
    public final boolean forceRegistrationUpdate = AppConfig.getInstance2().getBoolean("PUSH_FORCE_REGISTRATION_UPDATE_ON_START", false);
    public final boolean forceRegistration;

    public PushRegistrationTask(TaskSink sink, boolean forceRegistration) {
        super(TaskType.NORMAL, sink);
        this.forceRegistration = forceRegistration;
    }

    @Override
    public void run() {
        // Submitted first, so nothing below delays startup, and an early return still leaves the
        // task complete.
        submit();
        if (!AppConfig.config.isPushFlagSet(Integer.MAX_VALUE)) {
            return;
        }
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            // The registration is refreshed when not registered on the server, when forced by the
            // caller or by config, or when the language check below differs.
            boolean currentAppVersion = PushRegistrationHandler.getInstance().isRegisteredOnServer(activity);
            boolean refreshRegistration = !currentAppVersion || forceRegistration || forceRegistrationUpdate;
            if (!refreshRegistration) {
                Activity activity1 = getActivity();
                if (activity1 != null) {
                    AboData abo = AppSupport.loadChannel(PushRegistrationHandler.getInstance().getUserId(activity1));
                    // Refresh when a stored channel summary exists and differs from the language
                    // key string. A missing channel or summary leaves refreshRegistration false.
                    refreshRegistration = (abo != null && abo.getSummary() != null) && (!abo.getSummary().equals(activity1.getString(R.string.haf_config_language_key2)));
                }
            }
            if (refreshRegistration) {
                PushRegistrationHandler.getInstance().sendRegistration(activity, false);
            }
        }
        if (activity != null && AppConfig.config.properties.getBoolean("PUSH_UPDATE_SUBSCRIPTIONS_ON_START", false)) {
            Context applicationContext = activity.getApplicationContext();
            // Syncs only when there are stored push alerts; UiRefreshListener broadcasts a UI
            // update if the sync succeeds.
            if (!PushAlertStorage.getAllIds(applicationContext).isEmpty()) {
                AppSupport.createMapCache(applicationContext, new HttpRequest(applicationContext)).syncAsync(new UiRefreshListener(this), false);
            }
        }
        if (activity != null && AppConfig.config.isDetailsRemindersEnabled()) {
            for (AlertSettings reminder : AlertManager.getInstance(activity.getApplicationContext()).getReminders()) {
                int departureDate = reminder.journey.getDepartureDate().getDosDays();
                int departureTime = reminder.journey.getDepartureStop().getDepartureTime();
                int removeTimeInMinutes = AppConfig.config.properties.getInt("REMINDER_REMOVE_MAX_TIME", 120);
                // Example: with the default 120 minutes the limit is 7,200,000 ms, so a reminder
                // whose departure was 3 hours (10,800,000 ms) ago is removed, while one 90 minutes
                // ago is kept.
                if ((new DateTime().getMillis() - DateTime.fromHhmm(departureDate, departureTime).getMillis()) > ((((removeTimeInMinutes * 1000) * 60)))) {
                    AlertManager alertManager = AlertManager.getInstance(activity.getApplicationContext());
                    // Locks on the shared AlertManager instance while removing.
                    synchronized (alertManager) {
                        alertManager.removeAlerts(reminder.journey);
                    }
                }
            }
        }
        if (activity != null) {
            // LifecycleRegistry requires observers to be added on the main thread, so the call is
            // posted there with runOnUiThread.
            activity.runOnUiThread(() -> activity.getLifecycle().addObserver(new PushUpdateListener(activity.getApplicationContext())));
            // Store the push IDs in a separate preference file
            activity.getSharedPreferences("haf_debug_runtime_info_PUSH", 0).edit()
                    .putString("UserId", PushRegistrationHandler.getInstance().getUserId(activity))
                    .putString("RegistrationId", PushRegistrationHandler.getInstance().getRegistrationId(activity)).apply();
        }
    }
}
