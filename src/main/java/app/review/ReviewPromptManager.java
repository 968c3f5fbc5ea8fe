/*
 * Decides whether to show the review prompt and records what happens around it, using one writable
 * SQLite database that holds trigger events and a log of shown prompts. Callers record events
 * through recordEvent, which asks the event store whether to keep each one. canShowPrompt checks
 * that a store is available and then runs the ruleset over those rows. recordPromptShown clears
 * the trigger events and logs the current version code, which both the event store and the ruleset
 * later read back. sendFeedbackEmail is separate and static, and it builds a mail intent from
 * configuration plus device details.
 */
package app.review;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import app.config.AppConfig;

import app.feedback.db.SmartReviewDbHelper;

import app.hci.request.AppSupport;

import app.location.PlatformLoader;

import app.util2.AppUtils;

import de.talnolor.android.R;

import java.util.TimeZone;

/**
 * Main logic component of the review prompt system. Manages a database of app
 * events and checks those against the implemented ruleset to determine if the
 * review dialog should be shown. After the dialog was shown, records this event
 * in the same database.
 */
public class ReviewPromptManager {

    /**
     * Process-wide singleton, created lazily by getInstance.
     */
    public static ReviewPromptManager instance;

    public final Context context;
    public SQLiteDatabase database;
    public final EventStore eventStore;
    public final RulesetEvaluator ruleset;

    public interface ReviewPromptCallback {
        // Currently no functions required
    }

    public ReviewPromptManager(Context context) {
        this.context = context;
        ruleset = new StandardRulesetEvaluator();
        eventStore = new StandardEventStore();
        // The helper is given the event store, and the database is opened writable once here and
        // shared by every later call.
        database = new SmartReviewDbHelper(context, eventStore).getWritableDatabase();
    }

    public static synchronized ReviewPromptManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not the caller's, so the singleton does not hold on
            // to a short-lived context; later calls ignore their context argument.
            instance = new ReviewPromptManager(context.getApplicationContext());
        }
        return instance;
    }

    public static void sendFeedbackEmail(Context context) {
        Intent sendToIntent = new Intent(Intent.ACTION_SENDTO)
                .setType("text/plain")
                .setData(Uri.parse("mailto:"));

        // Multiple recipients come from configuration; the empty-string default is covered by the
        // check below.
        String[] addressList = AppConfig.instance.getStringArray("SMARTREVIEW_FEEDBACK_MAIL", "");

        boolean skipDevMsg = AppConfig.instance.getBoolean("SMARTREVIEW_DISABLE_FEEDBACK_MAIL_CHECK", false);
        // Unless the check is disabled, a null list, an empty list or a list holding one empty
        // address stops with a RuntimeException before any intent is sent.
        if (!skipDevMsg && (addressList == null || addressList.length == 0 || (addressList.length == 1 && TextUtils.isEmpty(addressList[0])))) {
            throw new RuntimeException("No feedback email configured.");
        }

        sendToIntent.putExtra(Intent.EXTRA_EMAIL, addressList);

        String subject = context.getString(R.string.haf_smartreview_feedback_mail_subject);
        if (subject != null) {
            sendToIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        // The content string is a format resource; its only argument is the single block of device
        // and version lines built by collectFeedbackVariables.
        String bodyTemplate = context.getString(R.string.haf_smartreview_feedback_mail_content,
                collectFeedbackVariables(context));
        if (bodyTemplate != null) {
            sendToIntent.putExtra(Intent.EXTRA_TEXT, bodyTemplate);
        }

        // When no app handles mailto, a short toast replaces the crash.
        try {
            context.startActivity(sendToIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, R.string.haf_error_smartreview_feedback,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void recordEvent(int eventType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("eventtype", eventType);
        contentValues.put("timestamp", System.currentTimeMillis());
        contentValues.put("appversion", AppUtils.getVersionCode());
        // Rows are skipped if the database is read-only or the store refuses them; with
        // StandardEventStore, a refusal means a prompt was already logged for the current version
        // code.
        if (!database.isReadOnly() && eventStore.shouldStoreEvent(contentValues, database)) {
            database.insert("triggerevents", null, contentValues);
        }
    }

    public void recordPromptShown() {
        if (!database.isReadOnly()) {
            // Trigger events are removed before the prompt is logged, so counting starts over
            // after each prompt.
            eventStore.clearTriggerEvents(database);
            ContentValues contentValues = new ContentValues();
            contentValues.put("appversion", AppUtils.getVersionCode());
            contentValues.put("timestamp", System.currentTimeMillis());
            database.insert("FeedbackPromptLog", null, contentValues);
        }
    }

    public boolean canShowPrompt() {
        // Short-circuits in order: with no store, or a null database, the ruleset is never
        // queried.
        return PlatformLoader.platform.isStoreAvailable(context) && database != null
                && ruleset.evaluate(database, this);
    }

    private static Object[] collectFeedbackVariables(Context context) {
        String appVersion = "";
        // Two header layouts: with no APPLICATION_ID field, the app line uses the package's
        // versionName and a separate library line is added; otherwise one App line is built from
        // the build label and version name.
        if (AppUtils.getBuildConfigField("APPLICATION_ID") == null) {
            appVersion = appVersion + "App: ";
            String versionName = null;
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            appVersion = appVersion + versionName;
            appVersion = appVersion + "\n";
            appVersion = appVersion + "TALNOLOR-Library-Version: " + AppUtils.getBuildVersionLabel() + " (" + AppUtils.getVersionName(true) + ")\n";
        } else {
            appVersion = appVersion + "App: " + AppUtils.getBuildVersionLabel() + " (" + AppUtils.getVersionName(true) + ")\n";
        }

        // Each step appends one newline-terminated line to the previous string, so timeZoneId ends
        // up holding the whole text.
        String deviceModel = appVersion + "Model: " + Build.MODEL + "\n";
        String deviceSystem = deviceModel + "System version: " + Build.VERSION.SDK_INT + "\n";
        String serviceVersion = deviceSystem + PlatformLoader.platform.getServicesVersionPrefix(context, false) + " " + PlatformLoader.platform.getServicesVersion(context) + "\n";
        String usingLocale = serviceVersion + "Language: " + context.getString(R.string.haf_config_language_key2) + "\n";
        String systemLocale = usingLocale + "Locale: " + context.getResources().getConfiguration().locale.toLanguageTag() + "\n";
        String timeZoneId = systemLocale + "Timezone: " + TimeZone.getDefault().getID() + "\n";

        // Wrapped as a one-element array to serve as the varargs for getString.
        return new Object[]{timeZoneId};
    }
}
