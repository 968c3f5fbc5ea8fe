package co.tallato.sdk;

import android.app.Application;
import android.content.Context;

import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.data.sdk.SDK;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import java.util.Calendar;

/**
 * The SDK's view of the in-app notifications cached on the device (the CachedNotifications table
 * of {@link NotificationDbHelper}): the newest one for the signed-in rider, and clearing them all
 * when the rider signs out.
 */
public class NotificationsDatabaseManager {

    private static NotificationsDatabaseManager INSTANCE = null;
    private final NotificationDbHelper dbHelper;
    private boolean loggedIn;

    private NotificationsDatabaseManager(Context context) {
        SQLiteDatabase.loadLibs(context);
        this.dbHelper = new NotificationDbHelper((Application) context.getApplicationContext());
    }

    public synchronized static NotificationsDatabaseManager getInstance(Context context, boolean loggedIn) {
        if (INSTANCE == null) {
            INSTANCE = new NotificationsDatabaseManager(context);
        }
        INSTANCE.loggedIn = loggedIn;
        return INSTANCE;
    }

    /** The most recently created notification, or null when none is cached or no one is signed in. */
    public Notification getNewestNotification() {
        if (!loggedIn) {
            return null;
        }
        SQLiteDatabase database = dbHelper.getSafeDb(false);
        Cursor cursor = database.rawQuery("SELECT id, body, title, end_date, recipient_uuid, time_created, teaser, link,"
                + " time_modified, type, start_date, read, show_in_tiles FROM CachedNotifications"
                + " ORDER BY time_created DESC LIMIT 1", new String[0]);
        Notification notification = null;
        if (cursor.moveToFirst()) {
            notification = new Notification(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    calendar(cursor.getString(3)), cursor.getString(4), calendar(cursor.getString(5)),
                    cursor.getString(6), cursor.getString(7), calendar(cursor.getString(8)), SDK.getClientId(),
                    cursor.getString(9), calendar(cursor.getString(10)),
                    cursor.isNull(11) ? null : ("1".equals(cursor.getString(11)) || "true".equals(cursor.getString(11))),
                    cursor.isNull(12) ? null : cursor.getInt(12) != 0);
        }
        cursor.close();
        database.close();
        return notification;
    }

    /** Drops every cached notification. */
    public void deleteDb() {
        SQLiteDatabase database = dbHelper.getSafeDb(true);
        database.delete("CachedNotifications", null, (String[]) null);
        database.close();
    }

    private static Calendar calendar(String value) {
        return value == null ? null : ApiUtility.getCalendarFromApiString(value);
    }
}
