/*
 * Caches user photo records, image data held as a string column, in a SQLCipher-encrypted table.
 * As with the user-info cache, getInstance creates the shared helper once and refreshes the static
 * auth token used as passphrase on every call. Photo reads and writes return null or false without
 * opening the database when no user is logged in. The uuid column replaces on conflict, so saving
 * a known uuid overwrites that row, while new uuids add rows. deleteDb removes the file and clears
 * the singleton so the next getInstance starts fresh.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import timber.log.Timber;

public class UserPhotoDatabaseManager extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    private static final String TAG = UserPhotoDatabaseManager.class.getSimpleName();

    private static final String DATABASE_NAME = ".h";
    private static final String USER_PHOTO_TABLE = "CachedUserPhoto";
    private static final String PHOTO_UUID = "uuid";
    private static final String PHOTO_BASE64 = "data";
    private static final String PHOTO_TIME_CREATED = "time_created";
    private static final String PHOTO_STATUS = "status";
    private static final String PHOTO_REVIEWER = "reviewer";
    private static final String PHOTO_TIME_REVIEWED = "time_reviewed";
    /**
     * The primary key already forbids duplicate uuids; the UNIQUE ... ON CONFLICT REPLACE clause
     * makes a clash replace the old row, so insert acts as an upsert by uuid.
     */
    private static final String CREATE_CACHED_USER_INFO_TABLE = "create table if not exists " + USER_PHOTO_TABLE + " (" +
            PHOTO_UUID + " TEXT PRIMARY KEY NOT NULL," +
            PHOTO_BASE64 + " TEXT," +
            PHOTO_TIME_CREATED + " TEXT," +
            PHOTO_STATUS + " TEXT," +
            PHOTO_REVIEWER + " TEXT," +
            PHOTO_TIME_REVIEWED + " TEXT," +
            "UNIQUE (" + PHOTO_UUID + ") ON CONFLICT REPLACE);";
    private static UserPhotoDatabaseManager _mDatabaseManager;
    /**
     * Passphrase for every open, replaced on each getInstance call; while it is null, deleteDb
     * does nothing.
     */
    private static String oauth_token;

    private UserPhotoDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized so concurrent first calls cannot build two helpers; the token refresh runs
     * under the same lock.
     */
    public static synchronized UserPhotoDatabaseManager getInstance(Context context) {
        if (_mDatabaseManager == null) {
            SQLiteDatabase.loadLibs(context);
            _mDatabaseManager = new UserPhotoDatabaseManager(context);
        }

        IdentifiersRepositoryImpl identifiersRepository = new IdentifiersRepositoryImpl(new IdentifiersLocalEntityStoreImpl(new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext()), context.getApplicationContext()));
        UserAccountRepositoryImpl userAccountRepository = new UserAccountRepositoryImpl(new UserAccountLocalEntityStoreImpl(new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext()), context.getApplicationContext(), identifiersRepository), context.getApplicationContext()));
        oauth_token = userAccountRepository.getAuthToken();

        return _mDatabaseManager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CACHED_USER_INFO_TABLE);
    }

    /**
     * No migration steps; a version change keeps the existing table and rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    protected void deleteAllRowFromCachedUserPhotoTable() {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
        // A null where clause deletes every stored photo.
        db.delete(USER_PHOTO_TABLE, null, null);
    }

    protected UserPhoto getUserPhotoFromDB() {
        // Checked before the database is opened, so a logged-out call never uses the passphrase.
        if (!TallatoSDK.isLoggedIn())
            return null;

        UserPhoto userPhoto = null;
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(oauth_token);
        // No order is given, so with several stored photos the row read is whichever the query
        // yields first.
        Cursor cursor = db.query(USER_PHOTO_TABLE,
                new String[]{
                        PHOTO_UUID,
                        PHOTO_BASE64,
                        PHOTO_TIME_CREATED,
                        PHOTO_STATUS,
                        PHOTO_REVIEWER,
                        PHOTO_TIME_REVIEWED},
                null, //whereClause
                new String[]{},//whereArgs
                null, //group by
                null, //having
                null);//order by

        if (cursor.moveToFirst()) {
            String photoUuidS = cursor.getString(cursor.getColumnIndex(PHOTO_UUID));
            String photoBase64S = cursor.getString(cursor.getColumnIndex(PHOTO_BASE64));
            String timeCreatedS = cursor.getString(cursor.getColumnIndex(PHOTO_TIME_CREATED));
            String statusS = cursor.getString(cursor.getColumnIndex(PHOTO_STATUS));
            // The reviewer column is not read; the fifth constructor argument is passed as null
            // instead.
            String timeReviewedS = cursor.getString(cursor.getColumnIndex(PHOTO_TIME_REVIEWED));
            userPhoto = new UserPhoto(photoUuidS, photoBase64S, timeCreatedS, statusS, null, timeReviewedS);
        }
        cursor.close();
        // Null when logged out or when the table is empty.
        return userPhoto;
    }

    private boolean insertOrUpdateRowInCachedUserPhotoTable(UserPhoto userPhoto) {
        if (!TallatoSDK.isLoggedIn())
            return false;

        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
        // Insert Row
        ContentValues values = new ContentValues();
        values.put(PHOTO_UUID, userPhoto.getUuid());
        values.put(PHOTO_BASE64, userPhoto.getData());
        values.put(PHOTO_TIME_CREATED, userPhoto.getTimeCreated());
        values.put(PHOTO_STATUS, userPhoto.getStatus());
        // Always written as the four-letter text "null", not an SQL NULL.
        values.put(PHOTO_REVIEWER, "null");
        values.put(PHOTO_TIME_REVIEWED, userPhoto.getTimeReviewed());
        // With the replace rule, a clash on uuid overwrites rather than fails, so -1 comes only
        // from other insert errors.
        return db.insert(USER_PHOTO_TABLE, null, values) != -1;
    }

    protected boolean save(UserPhoto user) {
        // insert or update
        return _mDatabaseManager.insertOrUpdateRowInCachedUserPhotoTable(user);
    }

    /**
     * Skipped entirely while no token is set. Otherwise the database is opened for its path,
     * closed, its file deleted, and the singleton cleared. Exceptions are printed and swallowed.
     */
    protected void deleteDb() {
        try {
            if (oauth_token == null)
                return;

            SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
            String dbPath = db.getPath();
            _mDatabaseManager.close();
            File dbFile = new File(dbPath);
            dbFile.delete();
            if (_mDatabaseManager != null) {
                _mDatabaseManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs any SQL text and returns two slots: slot 0 the result cursor on its first row, or null
     * for no rows or a failure; slot 1 a one-column cursor with "Success" or the exception
     * message. The caller closes the slot 0 cursor.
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
            if (c != null)
                c.close();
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
