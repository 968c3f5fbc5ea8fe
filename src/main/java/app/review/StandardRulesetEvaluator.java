/*
 * Decides whether the review prompt may be shown by aggregating trigger events per event type in
 * SQL and comparing the totals with limits from configuration. buildQuery produces one row per
 * event type, holding its count and the number of distinct days. evaluateCursor folds those rows
 * into counters and flags and applies the thresholds. evaluate joins the two and turns any failure
 * into false.
 */
package app.review;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.config.AppConfig;

import app.util2.AppUtils;

import java.util.Locale;

/**
 * Shows the prompt once enough app starts on enough distinct days were recorded
 * and, if configured, event types 2 and 3 occurred as well.
 */
public class StandardRulesetEvaluator extends RulesetEvaluator {

    public final boolean connRequestNecessary;
    public final int minAppStarts, minDays;

    public StandardRulesetEvaluator() {
        // Limits are read once at construction, with defaults of 10 starts and 3 days; later
        // configuration changes have no effect on this instance.
        this.connRequestNecessary = AppConfig.getInstance2().getBoolean("SMARTREVIEW_CONNREQUEST_NECESSARY", false);
        this.minAppStarts = AppConfig.getInstance2().getInt("SMARTREVIEW_MIN_APPSTARTS", 10);
        this.minDays = AppConfig.getInstance2().getInt("SMARTREVIEW_MIN_DAYS", 3);
    }

    @Override
    public boolean evaluate(SQLiteDatabase database, ReviewPromptManager manager) {
        boolean result = false;
        // Any exception from the query or the cursor yields false; it is logged only in debug
        // builds.
        try (Cursor cursor = database.rawQuery(buildQuery(), null)) {
            result = evaluateCursor(cursor);
        } catch (Exception e) {
            if (AppUtils.isDebugBuild()) {
                Log.e("StandardRulesetEval", "Error checking review prompt rules!", e);
            }
        }
        return result;
    }

    public final boolean evaluateCursor(Cursor cursor) {
        int appStartCount = 0;
        boolean reqsFound = false;
        boolean connFound = false;
        int daysCount = 0;

        // An empty cursor leaves every count at zero, so the result is false unless both minimums
        // are zero or less.
        if (cursor.moveToFirst()) {
            do {
                switch (cursor.getInt(cursor.getColumnIndex("eventtype"))) {
                    case 1: {
                        // Event type 1 supplies both the total count and the distinct-day count
                        // that are compared with the minimums.
                        appStartCount = cursor.getInt(cursor.getColumnIndex("eventcount"));
                        daysCount = cursor.getInt(cursor.getColumnIndex("days"));
                        break;
                    }
                    case 2: {
                        if (cursor.getInt(cursor.getColumnIndex("eventcount")) > 0) {
                            reqsFound = true;
                        }
                        break;
                    }
                    case 3: {
                        if (cursor.getInt(cursor.getColumnIndex("eventcount")) > 0) {
                            connFound = true;
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } while (cursor.moveToNext());
        }

        // Example with defaults: type 1 has 12 events on 2 days, so 2 < 3 and the result is false.
        // With 3 days it is true, unless connRequestNecessary is set and type 2 or type 3 has no
        // events.
        return !(appStartCount < minAppStarts || daysCount < minDays || (connRequestNecessary
                    && (!reqsFound || !connFound)));
    }

    public final String buildQuery() {
        // With the update check disabled, every stored trigger event counts, whatever its version.
        // Days are counted as distinct UTC dates after turning the millisecond timestamps into
        // seconds.
        if (AppConfig.instance.getBoolean("SMARTREVIEW_DISABLE_UPDATE_CHECK", false)) {
            return String.format(Locale.US, "SELECT %1$s, count(*) AS %2$s," +
                            " count(DISTINCT date(%3$s.%4$s / 1000, 'unixepoch')) AS %5$s" +
                            " FROM %3$s GROUP BY %1$s",
                    "eventtype", "eventcount", "triggerevents", "timestamp",
                    "days");
        }
        // Single-row subquery holding the highest version code that has a logged prompt, or NULL
        // if no prompt has been logged.
        String subquery = String.format(Locale.US, "(SELECT max(%1$s.%2$s) AS lastVersion" +
                            " FROM %1$s) lastPrompt",
                "FeedbackPromptLog", "appversion");
        // Only events of the current version code are counted, and only if that version is newer
        // than the last prompted one. Example: last prompt at 40, current 42 counts the version-42
        // events; if the current version is 40, no rows match and evaluation is false.
        return String.format(Locale.US, "SELECT %1$s, count(*) AS %2$s," +
                            " count(DISTINCT date(%3$s.%4$s / 1000, 'unixepoch')) AS %5$s" +
                            " FROM %3$s, %6$s WHERE (lastPrompt.lastVersion" +
                            " is NULL OR %7$s > lastPrompt.lastVersion)" +
                            " AND %7$s == %8$s" +
                            " GROUP BY %1$s",
                "eventtype", "eventcount", "triggerevents", "timestamp", "days", subquery,
                "appversion", AppUtils.getVersionCode());
    }
}
