/*
 * Builds, at construction, the rows of an info page: app and library versions, device model and
 * SDK level, platform services version, language, locale, time zone and any offline plan warnings.
 * Each row carries a title, a value and an optional tap action; only the services row has an
 * action. Every third tap on that row checks a stored log password, which opens the debug info
 * screen on a match and otherwise prompts for a number.
 */
package app.connection.summary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Pair;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.config.FeatureFlags;
import app.plan.offline.OfflinePlanHelper;
import app.location.PlatformLoader;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.debug.DebugInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class SystemInfoHelper {

    /**
     * One row: the title and value are the shown text, and the action runs on tap or is null when
     * the row has none.
     */
    public class InfoEntry {
        public final String title;

        public final String value;

        public final Runnable action;

        public InfoEntry(String title, String value, Runnable action) {
            this.title = title;
            this.value = value;
            this.action = action;
        }
    }

    public final List<InfoEntry> infoEntries;

    public Activity activity;

    public SystemInfoHelper(Activity activity) {
        this.activity = activity;
        this.infoEntries = buildInfoEntries();
    }

    /**
     * Builds the entries for this settings page.
     *
     * @return a list of all setting's info entries
     */
    public final List<InfoEntry> buildInfoEntries() {
        List<InfoEntry> entries = new ArrayList<>();

        // A null APPLICATION_ID build field selects the two-row version layout. The app version
        // comes from the package manager and stays null if the package is not found.
        if (AppUtils.getBuildConfigField("APPLICATION_ID") == null) {
            // show both the app's version and the library version
            String versionName = null;
            try {
                versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // version stays unknown
            }
            addEntry(entries, activity.getString(R.string.haf_settings_info_version), versionName, null);
            addEntry(entries, activity.getString(R.string.haf_settings_info_library_version), AppUtils.getVersionName(true), null);
        } else {
            addEntry(entries, activity.getString(R.string.haf_settings_info_version), AppUtils.getVersionName(true), null);
        }

        // device
        addEntry(entries, activity.getString(R.string.haf_settings_info_model), Build.MODEL, null);
        addEntry(entries, activity.getString(R.string.haf_settings_info_system_version), String.valueOf(Build.VERSION.SDK_INT), null);

        // service
        addEntry(entries, PlatformLoader.platform.getServicesVersionPrefix(activity, true), PlatformLoader.platform.getServicesVersion(activity), this::onVersionTapped);

        // locales
        addEntry(entries, activity.getString(R.string.haf_settings_info_language), activity.getString(R.string.haf_config_language_key2), null);
        addEntry(entries, activity.getString(R.string.haf_settings_info_locale), activity.getResources().getConfiguration().locale.toLanguageTag(), null);
        addEntry(entries, activity.getString(R.string.haf_settings_info_timezone), TimeZone.getDefault().getID(), null);

        // Offline warnings are optional: a null list adds nothing, and each pair becomes a
        // title/value row.
        List<Pair<String, String>> warnings = OfflinePlanHelper.getOfflineWarnings(activity);
        if (warnings != null) {
            for (Pair<String, String> warning : warnings) {
                addEntry(entries, warning.first, warning.second, null);
            }
        }

        return entries;
    }

    /**
     * Taps left before the password check; reset to 3 after each check.
     */
    public int logTapCount = 3;

    public final void onVersionTapped() {
        logTapCount--;

        // Example: starting from 3, the first two taps leave 2 and 1. The third tap reaches 0,
        // checks the stored password, may prompt, and resets the count to 3.
        if (logTapCount == 0) {
            String logPassword = PreferenceManager.getDefaultSharedPreferences(activity).getString("log_screen_pass", null);

            // A stored password that passes opens the debug screen inside checkLogPassword. Only a
            // missing or failing one shows the dialog.
            if (!checkLogPassword(logPassword)) {
                EditText editText = new EditText(activity);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);

                new AlertDialog.Builder(activity).setTitle(R.string.haf_log_pass_prompt).setView(editText).setPositiveButton(R.string.haf_ok, (dialog, which) -> {
                    onPasswordEntered(editText, dialog, which);
                }).show();
            }

            logTapCount = 3;
        }
    }

    public final void addEntry(List<InfoEntry> entries, String title, String value, Runnable action) {
        entries.add(new InfoEntry(title, value, action));
    }

    /**
     * The result is ignored because checkLogPassword itself saves the text and starts the debug
     * screen on a match.
     */
    private void onPasswordEntered(EditText editText, DialogInterface dialog, int which) {
        checkLogPassword(editText.getText().toString());
    }

    public final boolean checkLogPassword(String logPassword) {
        // The expected value comes from the LOG_SCREEN_PASS flag, and the input must equal half of
        // it after integer division.
        int password = FeatureFlags.getInt("LOG_SCREEN_PASS", 3968);

        if (logPassword == null) {
            return false;
        } else {
            int passwordHalf;
            int userPassword;

            try {
                passwordHalf = password / 2;
                // Non-numeric text returns false before anything is saved. Numeric text is stored
                // even when it does not match, so the next third tap tries it again.
                userPassword = Integer.valueOf(logPassword);
            } catch (NumberFormatException | NullPointerException exception) {
                return false;
            }

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            preferences.edit().putString("log_screen_pass", logPassword).apply();

            if (passwordHalf == userPassword) {
                Intent intent = new Intent(activity, DebugInfoActivity.class);
                activity.startActivity(intent);
                return true;
            } else {
                return false;
            }
        }
    }
}
