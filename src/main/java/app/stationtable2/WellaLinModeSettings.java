/*
 * Supplies the countdown and grouped display modes of the station board as Boolean LiveData and
 * reads two feature flags from the app config. The context constructor backs each mode with a
 * preference in one shared file. Its default comes from the config unless a stored mode string of
 * at least two characters overrides it. The other constructor takes fixed values instead.
 * loadFlags fills countdownOn and groupedOn and runs in both constructors.
 */
package app.stationtable2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.ui.bind.live.PreferenceLiveData;

/**
 * Handles loading/storing the modus used to display departures
 */
public class WellaLinModeSettings {

    /**
     * Serves both as the preferences file name and as the key of the stored mode string read
     * inside it.
     */
    private static final String CONFIG_FILE_NAME = "stboardmodus";

    public final MutableLiveData<Boolean> countdownSetting;
    public final MutableLiveData<Boolean> groupedSetting;
    public boolean countdownOn;
    public boolean groupedOn;

    public WellaLinModeSettings(Context context) {
        countdownSetting = PreferenceLiveData.createBoolean(
                context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE),
                "countdownMode", readCountdownDefault());
        groupedSetting = PreferenceLiveData.createBoolean(
                context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE),
                "groupMode", readGroupedDefault()
        );
        loadFlags();

    }

    public WellaLinModeSettings(boolean showCountdown, boolean groupDepartures) {
        // loadFlags reads only the config, so running it before the LiveData are created changes
        // nothing.
        loadFlags();
        countdownSetting = new MutableLiveData<>(showCountdown);
        groupedSetting = new MutableLiveData<>(groupDepartures);
    }

    /** Checks if the countdown-view should be used by default */
    public final boolean readCountdownDefault() {
        /* the config value is used unless a stored mode string of at least two digits exists */
        boolean result = AppConfig.instance2.config.getBoolean(
                "COUNTDOWN_ON_BY_DEFAULT", false);
        String storedMode = ((SharedPrefsStore) Storage.openPreferences(CONFIG_FILE_NAME)).preferences.getString(
                CONFIG_FILE_NAME, null);
        try {
            // For example, stored "24" gives true because the first digit is 2, and "14" gives
            // false. A string shorter than two characters, or a non-digit first character that
            // makes parseInt throw, keeps the config value.
            if (storedMode != null && storedMode.length() >= 2) {
                // first digit 2 selects the countdown
                result = Integer.parseInt(storedMode.substring(0, 1)) == 2;
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    /** Checks if products should be grouped in the station board */
    public final boolean readGroupedDefault() {
        boolean result = AppConfig.instance2.config.getBoolean(
                "GROUPED_DEPARTURES_BY_DEFAULT", false);
        String storedMode = ((SharedPrefsStore) Storage.openPreferences(CONFIG_FILE_NAME)).preferences.getString(
                CONFIG_FILE_NAME, null);
        try {
            // For example, "24" gives true because the second digit is 4, and "23" gives false. A
            // non-digit second character throws and keeps the config value.
            if (storedMode != null && storedMode.length() >= 2) {
                // second digit 4 selects grouped departures
                result = Integer.parseInt(storedMode.substring(1, 2)) == 4;
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    public final void loadFlags() {
        // When the key is absent, countdownOn falls back to true and groupedOn to false.
        countdownOn = AppConfig.instance2.config.getBoolean("STATIONTABLE_COUNTDOWN_SWITCH", true);
        groupedOn = AppConfig.instance2.config.getBoolean("GROUPED_DEPARTURES", false);
    }
}
