/*
 * Opens the SQLCipher database that caches user photos, creating its single table on first use and
 * using the auth token passed to getSafeDB as the key. If opening fails, the file is deleted and
 * opened again, so a key that no longer matches loses the cached rows instead of raising an error.
 * Version changes in either direction leave the schema as it is.
 */
package co.tallato.data.userphoto.local

import android.app.Application

import javax.inject.Inject
import javax.inject.Singleton

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteException
import net.sqlcipher.database.SQLiteOpenHelper

@Singleton
class UserPhotoDbHelper @Inject constructor(val context: Application)
    : SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        private const val NOT_NULL = " NOT NULL"
        private const val TEXT_TYPE = " TEXT"
        private const val COMMA_SEP = ","
        /**
         * The constants carry their own leading spaces, so the column part reads, for example,
         * "uuid TEXT PRIMARY KEY NOT NULL,data TEXT,...". The UNIQUE ON CONFLICT REPLACE clause
         * makes an insert with an existing uuid replace that row instead of failing.
         */
        private const val CREATE_USER_PHOTO_TABLE = "CREATE TABLE IF NOT EXISTS " +
                "${UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE} (" +
                "${UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID}$TEXT_TYPE PRIMARY KEY$NOT_NULL$COMMA_SEP" +
                "${UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_BASE64}$TEXT_TYPE$COMMA_SEP" +
                "${UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_CREATED}$TEXT_TYPE$COMMA_SEP" +
                "${UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_STATUS}$TEXT_TYPE$COMMA_SEP" +
                "${UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_REVIEWER}$TEXT_TYPE$COMMA_SEP" +
                "${UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_REVIEWED}$TEXT_TYPE$COMMA_SEP" +
                "UNIQUE (${UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID}) ON CONFLICT REPLACE);"
        private const val DATABASE_NAME = ".h"
        private const val DATABASE_VERSION = 312
    }
    /**
     * Runs only when the database file is new; IF NOT EXISTS keeps the statement harmless if the
     * table is already there.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_USER_PHOTO_TABLE)
    }

    /**
     * The token is passed to SQLCipher as the passphrase. The second open after deletion sits
     * outside the try, so a repeated SQLiteException reaches the caller.
     */
    fun getSafeDB(isWritableDatabase: Boolean, oAuthToken: String?): SQLiteDatabase {
        var db: SQLiteDatabase
        try {
            db = if (isWritableDatabase)
                getWritableDatabase(oAuthToken)
            else
                getReadableDatabase(oAuthToken)
        } catch (fe: SQLiteException) {
            // The database could not be opened; delete the file and open a fresh one
            val databaseFile = context.getDatabasePath(DATABASE_NAME)
            databaseFile.delete()

            db = if (isWritableDatabase)
                getWritableDatabase(oAuthToken)
            else
                getReadableDatabase(oAuthToken)
        }
        return db
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // DO NOTHING
    }

    // The SDK's UserPhotoDatabaseManager keeps the same file at its own, higher version.
    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // DO NOTHING
    }


}
