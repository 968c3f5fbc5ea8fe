package app.review;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.config.AppConfig;

import app.util2.AppUtils;

import java.util.Locale;

/**
 * An EventStore implementation for the usecase where a review prompt should be
 * shown only the first time for each app version.
 *
 * Calling shouldStoreEvent() returns false if the last prompt was shown for the
 * same versioncode as the one stored in the database.
 *
 * Calling clearTriggerEvents() deletes all trigger events from the database.
 */
public class StandardEventStore extends EventStore {

    @Override
    public boolean shouldStoreEvent(ContentValues contentValues,
                                    SQLiteDatabase database) {
        // With the update check disabled, every event is stored, even for a version that was
        // already prompted.
        if (AppConfig.instance.getBoolean("SMARTREVIEW_DISABLE_UPDATE_CHECK", false)) {
            return true;
        } else {
            boolean promptShownForVersion = false;

            try (Cursor cursor = database.rawQuery(String.format(Locale.US, "SELECT max(%1$s)" +
                                    " AS lastPromptVersion FROM %2$s", "appversion",
                                    "FeedbackPromptLog"), null)) {

                if (cursor.moveToFirst()) {
                    final int lastShownForVersionCode = cursor.getInt(cursor
                            .getColumnIndexOrThrow("lastPromptVersion"));
                    final int currentVersionCode = AppUtils.getVersionCode();

                    // Events stop being stored once a prompt has been logged for the current
                    // version code.
                    promptShownForVersion = lastShownForVersionCode == currentVersionCode;
                }
            } catch (IllegalArgumentException exception) {
                if (AppUtils.isDebugBuild()) {
                    Log.e("StandardSmaReStoManager", "Error checking shouldStoreEvent()!",
                            exception);
                }
            }
            return !promptShownForVersion;
        }
    }

    @Override
    public void clearTriggerEvents(SQLiteDatabase database) {
        // Deletes trigger events of every version, not just the current one.
        database.execSQL("DELETE FROM triggerevents");
    }

    @Override
    public void onPromptShown(SQLiteDatabase database) {}
}
