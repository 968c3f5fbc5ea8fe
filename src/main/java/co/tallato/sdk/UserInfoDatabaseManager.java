/*
 * Caches one user profile in a SQLCipher-encrypted table and reads it back as a User. getInstance
 * creates the shared helper once. On every call it also rebuilds the identifiers and user-account
 * repositories and refreshes the static auth token, which is the passphrase for all later opens.
 * saveUser clears the table before inserting, so the table holds at most one row for getUserFromDB
 * to read. deleteDb closes the helper, deletes the file and drops the singleton, so the next
 * getInstance starts from a database that onCreate builds anew.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.user.DeviceAppInstallation;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.json.JSONException;

import timber.log.Timber;

public final class UserInfoDatabaseManager extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    private static final String TAG = UserInfoDatabaseManager.class.getSimpleName();
    private static final String DATABASE_NAME = ".g";
    private static final String CACHED_USER_INFO_TABLE = "CachedUserInfo";

    /**
     * Both ALTER statements run in onCreate right after the create statement, and in onUpgrade for
     * databases older than version 313. New and upgraded files therefore end with the same
     * columns.
     */
    private static final String ADD_FIRST_NAME = "ALTER TABLE " + CACHED_USER_INFO_TABLE + " ADD first_name TEXT;";
    private static final String ADD_LAST_NAME = "ALTER TABLE " + CACHED_USER_INFO_TABLE + " ADD last_name TEXT;";
    private static final String USER_UUID = "uuid";
    private static final String USER_USERNAME = "username";
    private static final String USER_EMAIL = "email";
    private static final String USER_FULL_NAME = "full_name";
    private static final String USER_LAST_LOGIN_TIME = "last_login_time";
    private static final String USER_MOBILE = "mobile";
    private static final String USER_TOTAL_LOGINS = "total_logins";
    private static final String USER_TIMEZONE = "timezone";
    private static final String USER_URL = "url";
    private static final String USER_CLASS_TYPE = "class_type";
    private static final String USER_STATUS = "status";
    private static final String USER_TYPE = "type";
    private static final String USER_TIME_CREATED = "time_created";
    private static final String USER_TIME_MODIFIED = "time_modified";
    private static final String USER_FIRST_NAME = "first_name";
    private static final String USER_LAST_NAME = "last_name";
    /**
     * The uuid primary key has no conflict clause, so inserting a second row with the same uuid
     * fails and insert returns -1; saveUser avoids this by deleting all rows first.
     */
    private static final String CREATE_CACHED_USER_INFO_TABLE = "create table if not exists " + CACHED_USER_INFO_TABLE + " (" +
            USER_UUID + " TEXT PRIMARY KEY NOT NULL," +
            USER_USERNAME + " TEXT," +
            USER_EMAIL + " TEXT," +
            USER_FULL_NAME + " TEXT," +
            USER_LAST_LOGIN_TIME + " TEXT," +
            USER_MOBILE + " TEXT," +
            USER_TOTAL_LOGINS + " INTEGER," +
            USER_TIMEZONE + " TEXT," +
            USER_URL + " TEXT," +
            USER_CLASS_TYPE + " TEXT," +
            USER_STATUS + " TEXT," +
            USER_TYPE + " TEXT," +
            USER_TIME_CREATED + " TEXT," +
            USER_TIME_MODIFIED + " TEXT" +
            ");";
    private static UserInfoDatabaseManager _mDatabaseManager;
    /**
     * Passphrase for every open of this database, overwritten with whatever getAuthToken returns
     * on each getInstance call.
     */
    private static String oauth_token;

    private UserInfoDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized so two threads cannot both see a null instance and build two helpers; the token
     * refresh below also runs under the same lock.
     */
    public static synchronized UserInfoDatabaseManager getInstance(Context context) {
        if (_mDatabaseManager == null) {
            SQLiteDatabase.loadLibs(context);
            _mDatabaseManager = new UserInfoDatabaseManager(context);
        }

        // Wired on the application context; the identifiers repository built here is passed into
        // the user-account DAO, which the account repository then reads the token through.
        IdentifiersRepositoryImpl identifiersRepository = new IdentifiersRepositoryImpl(new IdentifiersLocalEntityStoreImpl(new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext()), context.getApplicationContext()));
        UserAccountRepositoryImpl userAccountRepository = new UserAccountRepositoryImpl(new UserAccountLocalEntityStoreImpl(new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext()), context.getApplicationContext(), identifiersRepository), context.getApplicationContext()));
        oauth_token = userAccountRepository.getAuthToken();

        return _mDatabaseManager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table must exist before the two ALTER statements can add first_name and last_name.
        db.execSQL(CREATE_CACHED_USER_INFO_TABLE);
        db.execSQL(ADD_FIRST_NAME);
        db.execSQL(ADD_LAST_NAME);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.tag(TAG).d("onUpgrade method is starting to upgrade v" + oldVersion + " to v" + newVersion);

        // Files created at version 313 or later already got both columns from onCreate; older ones
        // get them here. Any failure, such as a column already present, is printed and skipped so
        // the upgrade still finishes.
        if (oldVersion < 313) {
            try {
                db.execSQL(ADD_FIRST_NAME);
                db.execSQL(ADD_LAST_NAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void deleteAllRowFromCachedUserInfoTable() {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
        // A null where clause deletes every row.
        db.delete(CACHED_USER_INFO_TABLE, null, null);
    }

    public User getUserFromDB() {
        User user = null;
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(oauth_token);
        // The projection names first_name and last_name, so the table needs both added columns for
        // this query to run.
        Cursor cursor = db.query(CACHED_USER_INFO_TABLE,
                new String[]{
                        USER_UUID,
                        USER_USERNAME,
                        USER_EMAIL,
                        USER_FULL_NAME,
                        USER_LAST_LOGIN_TIME,
                        USER_MOBILE,
                        USER_TOTAL_LOGINS,
                        USER_TIMEZONE,
                        USER_URL,
                        USER_CLASS_TYPE,
                        USER_STATUS,
                        USER_TYPE,
                        USER_TIME_CREATED,
                        USER_TIME_MODIFIED,
                        USER_FIRST_NAME,
                        USER_LAST_NAME},
                null, //whereClause
                new String[]{},//whereArgs
                null, //group by
                null, //having
                null);//order by

        // Only the first row is read, which is the single row saveUser keeps. Columns are found by
        // name with getColumnIndex, so the projection order does not matter.
        if (cursor.moveToFirst()) {
            String userUuidS = cursor.getString(cursor.getColumnIndex(USER_UUID));
            String usernameS = cursor.getString(cursor.getColumnIndex(USER_USERNAME));
            String emailS = cursor.getString(cursor.getColumnIndex(USER_EMAIL));
            String fullNameS = cursor.getString(cursor.getColumnIndex(USER_FULL_NAME));
            String lastLoginTimeS = cursor.getString(cursor.getColumnIndex(USER_LAST_LOGIN_TIME));
            String mobileS = cursor.getString(cursor.getColumnIndex(USER_MOBILE));
            int totalLogins = cursor.getInt(cursor.getColumnIndex(USER_TOTAL_LOGINS));
            String timezone = cursor.getString(cursor.getColumnIndex(USER_TIMEZONE));
            String url = cursor.getString(cursor.getColumnIndex(USER_URL));
            String classType = cursor.getString(cursor.getColumnIndex(USER_CLASS_TYPE));
            String status = cursor.getString(cursor.getColumnIndex(USER_STATUS));
            String type = cursor.getString(cursor.getColumnIndex(USER_TYPE));
            String timeCreatedS = cursor.getString(cursor.getColumnIndex(USER_TIME_CREATED));
            String timeModifiedS = cursor.getString(cursor.getColumnIndex(USER_TIME_MODIFIED));
            String firstName = cursor.getString(cursor.getColumnIndex(USER_FIRST_NAME));
            String lastName = cursor.getString(cursor.getColumnIndex(USER_LAST_NAME));
            user = new User(userUuidS, usernameS, emailS, fullNameS, lastLoginTimeS, mobileS, totalLogins, timezone, url, classType, status, type, timeCreatedS, timeModifiedS, firstName, lastName, null, false);
        }
        cursor.close();
        // Null when the table is empty, e.g. on a fresh database or after
        // deleteAllRowFromCachedUserInfoTable.
        return user;
    }

    private boolean insertOrUpdateRowInCachedUserInfoTable(User user) {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
        // Insert Row
        ContentValues values = new ContentValues();
        values.put(USER_UUID, user.getUuid());
        values.put(USER_USERNAME, user.getUsername());
        values.put(USER_EMAIL, user.getEmail());
        values.put(USER_FULL_NAME, user.getFullName());
        values.put(USER_LAST_LOGIN_TIME, user.getLastLoginTime());
        values.put(USER_MOBILE, user.getMobile());
        values.put(USER_TOTAL_LOGINS, user.getTotalLogins());
        values.put(USER_TIMEZONE, user.getTimezone());
        values.put(USER_URL, user.getUrl());
        values.put(USER_CLASS_TYPE, user.getClassType());
        values.put(USER_STATUS, user.getStatus());
        values.put(USER_TYPE, user.getType());
        values.put(USER_TIME_CREATED, user.getTimeCreated());
        values.put(USER_TIME_MODIFIED, user.getTimeModified());
        values.put(USER_FIRST_NAME, user.getFirstName());
        values.put(USER_LAST_NAME, user.getLastName());
        // False when insert reports -1, which includes a clash with an existing uuid.
        return db.insert(CACHED_USER_INFO_TABLE, null, values) != -1;
    }

    protected boolean save(User user) {
        // insert or update
        return _mDatabaseManager.insertOrUpdateRowInCachedUserInfoTable(user);
    }

    /**
     * Delete then insert leaves at most one cached user. These are two separate statements, and
     * the boolean from save is not returned to the caller.
     */
    public void saveUser(User user) {
        _mDatabaseManager.deleteAllRowFromCachedUserInfoTable();
        _mDatabaseManager.save(user);
    }


    /**
     * Reads the device_app_installation object from the response data, maps it to
     * DeviceAppInstallation with Gson, and hands its uuid to saveAppInstallationId. A
     * JSONException is printed and leaves the object null, so nothing is saved.
     */
    private void setDeviceAppInstallationUuid(JsonResponse jsonResponse) {
        Gson gson = new Gson();
        DeviceAppInstallation appInstallationData = null;
        try {
            appInstallationData = gson.fromJson(jsonResponse.getData().getJSONObject("device_app_installation").toString(), DeviceAppInstallation.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (appInstallationData != null) {
            TallatoSDK.saveAppInstallationId(appInstallationData.getUuid());
        }
    }

    protected void deleteDb() {
        try {
            // Opening the database supplies its file path; the helper is closed before the file is
            // deleted.
            SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
            String dbPath = db.getPath();
            _mDatabaseManager.close();
            File dbFile = new File(dbPath);
            dbFile.delete();
            // Clearing the singleton makes the next getInstance build a new helper, whose first
            // open creates the file again through onCreate. An exception thrown earlier is printed
            // and swallowed, and the old instance stays in place.
            if (_mDatabaseManager != null) {
                _mDatabaseManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs any SQL text and returns a two-slot list. Slot 0 is the result cursor on its first row,
     * or null for no rows or a failure. Slot 1 is a one-column cursor holding "Success" or the
     * exception message. Errors are caught inside, and the caller closes the slot 0 cursor.
     */
    public ArrayList<Cursor> getData(String Query) throws SQLException {
        SQLiteDatabase db = getWritableDatabase(oauth_token);
        String[] columns = new String[]{"mesage"};
        ArrayList<Cursor> alc = new ArrayList(2);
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

            // "" + turns a null exception message into the text "null".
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
