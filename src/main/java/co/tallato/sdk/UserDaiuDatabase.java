/*
 * Stores a DAIU token and a last-access time as rows of one key/value table in a
 * SQLCipher-encrypted database, reached through one shared helper instance. getInstance must run
 * first. It loads the native SQLCipher libraries, creates the helper, and reads the passphrase
 * from the identifiers repository's "aii" attribute. Every later read and write passes that
 * passphrase to getReadableDatabase or getWritableDatabase. The unique key column replaces on
 * conflict, so each key holds at most one value.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import timber.log.Timber;

final class UserDaiuDatabase extends SQLiteOpenHelper {
    private static final String TAG = UserDaiuDatabase.class.getSimpleName();
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    private static final String USER_DAIU_TABLE = "USER_DAIU";

    private static final String DATABASE_NAME = ".z";

    private static final String USER_DAIU_KEY = "key";
    private static final String USER_DAIU_VALUE = "value";

    /**
     * ON CONFLICT REPLACE removes the old row for a repeated key and inserts the new one, so a
     * second token write replaces the first (with a new id) instead of failing.
     */
    private static final String CREATE_USER_DAIU_TABLE = "create table if not exists " + USER_DAIU_TABLE + " (id INTEGER PRIMARY KEY," +
            USER_DAIU_KEY + " TEXT NOT NULL," +
            USER_DAIU_VALUE + " TEXT NOT NULL," +
            "UNIQUE (" + USER_DAIU_KEY + ") ON CONFLICT REPLACE);";

    private static UserDaiuDatabase _mDatabaseManager;
    /**
     * Set only when the instance is first created; later getInstance calls with another repository
     * leave it unchanged.
     */
    private static String databasePassphrase;

    public static UserDaiuDatabase getInstance(Context context, IdentifiersRepository identifiersRepository) {
        if (_mDatabaseManager == null) {
            // loadLibs has to run before the first database open, so it comes ahead of creating
            // the helper.
            SQLiteDatabase.loadLibs(context);
            _mDatabaseManager = new UserDaiuDatabase(context);
            databasePassphrase = identifiersRepository.getAttribute("aii");
        }

        return _mDatabaseManager;
    }

    private UserDaiuDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Timber.tag(TAG).d("onCreate UserDAIUDatabase");
        db.execSQL(CREATE_USER_DAIU_TABLE);
    }

    protected boolean insertOrUpdateDAIUToken(String daiu_token) {

        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(databasePassphrase);
        // Four random printable characters are appended; getDAIUToken strips them again
        Random random = new Random();
        String rand = "";
        for (int i = 0; i < 4; i++) {
            // nextInt(96) yields 0 to 95, and adding the code of ' ' (32) gives character codes 32
            // to 127, one per pass of the loop.
            rand += (char) (random.nextInt(128 - 32) + ' ');
        }
        // Insert Row
        ContentValues fundBalanceValues = new ContentValues();
        fundBalanceValues.put(USER_DAIU_KEY, "daiu_token");
        fundBalanceValues.put(USER_DAIU_VALUE, daiu_token + rand);
        // insert returns the new row id, or -1 on failure; because of the replace rule, an
        // existing token row is overwritten rather than rejected.
        return db.insert(USER_DAIU_TABLE, null, fundBalanceValues) != -1;
    }

    public String getDAIUToken() {
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(databasePassphrase);
        String token = null;
        Cursor cursor = db.query(USER_DAIU_TABLE,
                new String[]{USER_DAIU_VALUE},
                USER_DAIU_KEY + "=?",
                new String[]{"daiu_token"},
                null,
                null,
                null);
        if (cursor.moveToFirst()) {
            token = cursor.getString(cursor.getColumnIndex(USER_DAIU_VALUE));

            // Every value written by insertOrUpdateDAIUToken ends in exactly four added
            // characters, so cutting four gives back the original, e.g. stored "abc" + "Q#7z"
            // returns "abc".
            token = token.substring(0, token.length() - 4);
        }
        cursor.close();
        // Null when no token row exists.
        return token;
    }

    protected void deleteAuthToken() {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(databasePassphrase);
        // Removes only the token row; the last_access_time row stays.
        db.delete(USER_DAIU_TABLE, "key=?", new String[]{"daiu_token"});
    }

    protected boolean insertOrUpdateLastAccessTime(Calendar calendar) {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(databasePassphrase);
        // Insert Row
        ContentValues fundBalanceValues = new ContentValues();
        fundBalanceValues.put(USER_DAIU_KEY, "last_access_time");
        // The Calendar is kept as the string from ApiUtility.getSFromCalendar and parsed back with
        // getCalendarFromS in getLastAccessTime, so those two formats must match.
        fundBalanceValues.put(USER_DAIU_VALUE, ApiUtility.getSFromCalendar(calendar));
        long result = db.insert(USER_DAIU_TABLE, null, fundBalanceValues);
        return result != -1;
    }

    protected Calendar getLastAccessTime() {
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(databasePassphrase);
        Calendar calendar = null;
        Cursor cursor = db.query(USER_DAIU_TABLE,
                new String[]{USER_DAIU_VALUE},
                USER_DAIU_KEY + "=?",
                new String[]{"last_access_time"},
                null, //group by
                null, //having
                null);//order by
        if (cursor.moveToFirst()) {
            String timeCreatedS = cursor.getString(cursor.getColumnIndex(USER_DAIU_VALUE));
            calendar = ApiUtility.getCalendarFromS(timeCreatedS);
        }
        cursor.close();
        // Null when no access time has been saved.
        return calendar;
    }

    /**
     * No migration steps; a version change keeps the existing table and its rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Runs any SQL text and returns a two-slot list. Slot 0 holds the result cursor, moved to its
     * first row, or null when there were no rows or the query failed. Slot 1 holds a one-column
     * cursor with "Success" or the exception message. The caller owns the slot 0 cursor and closes
     * it.
     */
    public ArrayList<Cursor> getData(String Query) {
        SQLiteDatabase db = getWritableDatabase(databasePassphrase);
        String[] columns = new String[]{"mesage"};
        ArrayList<Cursor> alc = new ArrayList<>(2);
        MatrixCursor messageCursor = new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);
        try {
            Cursor c = db.rawQuery(Query, null);
            messageCursor.addRow(new Object[]{"Success"});
            alc.set(1, messageCursor);
            if (c != null && c.getCount() > 0) {
                alc.set(0, c);
                c.moveToFirst();
                return alc;
            }
            // An empty result cursor is closed here and slot 0 stays null.
            if (c != null) {
                c.close();
            }
            return alc;
        } catch (SQLException sqlEx) {
            Timber.tag("printing exception").d(sqlEx.getMessage());
            // Concatenating with "" turns a null message into the text "null" rather than a null
            // cell.
            messageCursor.addRow(new Object[]{"" + sqlEx.getMessage()});
            alc.set(1, messageCursor);
            return alc;
        } catch (Exception ex) {

            Timber.tag("printing exception").d(ex.getMessage());
            messageCursor.addRow(new Object[]{"" + ex.getMessage()});
            alc.set(1, messageCursor);
            return alc;
        }
    }
}
