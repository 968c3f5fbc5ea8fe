/*
 * SQLCipher open helper for the encrypted notification cache, creating the CachedNotifications
 * table on first open. getSafeDb opens the database writable or readable with SDK.getClientId() as
 * the passphrase. When that open throws an SQLiteException, it deletes the database file so the
 * second attempt starts from an empty database.
 */
package co.tallato.data.notification.local

import android.app.Application

import co.tallato.data.sdk.SDK

import javax.inject.Inject
import javax.inject.Singleton

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteException
import net.sqlcipher.database.SQLiteOpenHelper

@Singleton
class NotificationDbHelper @Inject constructor(val application: Application) : SQLiteOpenHelper(
    application.applicationContext, DATABASE_NAME,
    null, DATABASE_VERSION
) {

    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_CACHED_NOTIFICATION_TABLE)
    }

    /**
     * No migration runs, so a version change leaves the existing table as it is; onCreate, with
     * its IF NOT EXISTS, is only reached for a fresh file.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    // If the database can't be opened, its file is deleted and opening is tried once more
    fun getSafeDb(isWriteDb: Boolean): SQLiteDatabase {
        var db: SQLiteDatabase
        try {
            db = if (isWriteDb) getWritableDatabase(SDK.getClientId()) else getReadableDatabase(SDK.getClientId())
        } catch (e: SQLiteException) {
            // Every cached notification is lost with the file, and a failure on the retry is
            // thrown to the caller.
            application.getDatabasePath(DATABASE_NAME).delete()
            db = if (isWriteDb) getWritableDatabase(SDK.getClientId()) else getReadableDatabase(SDK.getClientId())
        }
        return db
    }

    companion object {
        private const val DATABASE_NAME = ".c"
        private const val DATABASE_VERSION = 312
        private const val TEXT_TYPE = " TEXT"
        private const val COMMA_SEP = ","
        private const val INTEGER = " INTEGER"
        private const val NOT_NULL = " NOT NULL"
        /**
         * Column names must stay in step with the projection, the ContentValues keys and the
         * cursor mapper in the local store. read is declared TEXT but is written as 0 or 1 and
         * read back with getInt.
         */
        private const val CREATE_CACHED_NOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS " +
                "CachedNotifications" + " (" +
                "id" + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                "type" + TEXT_TYPE + COMMA_SEP +
                "title" + TEXT_TYPE + COMMA_SEP +
                "teaser" + TEXT_TYPE + COMMA_SEP +
                "link" + TEXT_TYPE + COMMA_SEP +
                "body" + TEXT_TYPE + COMMA_SEP +
                "show_in_tiles" + INTEGER + COMMA_SEP +
                "sender_uuid" + TEXT_TYPE + COMMA_SEP +
                "recipient_uuid" + TEXT_TYPE + COMMA_SEP +
                "time_created" + TEXT_TYPE + COMMA_SEP +
                "time_modified" + TEXT_TYPE + COMMA_SEP +
                "start_date" + TEXT_TYPE + COMMA_SEP +
                "end_date" + TEXT_TYPE + COMMA_SEP +
                "read" + TEXT_TYPE + ");"
    }
}
