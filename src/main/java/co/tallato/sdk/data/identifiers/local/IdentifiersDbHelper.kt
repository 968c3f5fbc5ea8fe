/*
 * Opens the SQLCipher database file ".a" with osi as its passphrase and creates the
 * AccountAttributes table, which holds one row per key. getSafeDb is the single place where a
 * database is opened. If opening fails with a SQLiteException, it deletes the file and opens it
 * again once. A failed open with the current passphrase therefore wipes all stored attributes.
 */
package co.tallato.sdk.data.identifiers.local

import android.content.Context
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.data.data_store.local.DbOpenHelper
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteException

@Singleton
class IdentifiersDbHelper @Inject constructor(private val context: Context) :
    DbOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        private val DATABASE_VERSION: Int =
            TallatoSDK.getDbVersion()
        private const val DATABASE_NAME = ".a"
        const val SYSTEM_ATTRIBUTES_TABLE = "AccountAttributes"
        const val SYSTEM_ATTRIBUTES_VALUE = "value"
        const val SYSTEM_ATTRIBUTES_KEY = "key"
        /**
         * ON CONFLICT REPLACE keeps keys unique. For example, inserting ("aii", "u2") over ("aii",
         * "u1") leaves one row holding "u2".
         */
        private const val CREATE_SYSTEM_ATTRIBUTES_TABLE: String =
            "create table if not exists " + SYSTEM_ATTRIBUTES_TABLE + " (" +
                    "id INTEGER PRIMARY KEY," +
                    SYSTEM_ATTRIBUTES_KEY + " TEXT NOT NULL," +
                    SYSTEM_ATTRIBUTES_VALUE + " TEXT NOT NULL," +
                    "UNIQUE (" + SYSTEM_ATTRIBUTES_KEY + ") ON CONFLICT REPLACE" +
                    ");"
    }

    /**
     * Passphrase for every open. It must be set before the first open, and the DAO's init block
     * sets it.
     */
    var osi: String = ""

    override fun onOpenRequested(isWritableDb: Boolean) {
        db = getSafeDb(isWritableDb, osi)
    }

    override fun getSafeDb(writableDB: Boolean, osi: String): SQLiteDatabase {
        /**
         * method for access DB.
         */
        var tempDb: SQLiteDatabase? = null
        try {
            if (writableDB) {
                tempDb = getWritableDatabase(osi)
            } else {
                tempDb = getReadableDatabase(osi)
            }
        } catch (sqE: SQLiteException) {
            // The database can't be opened with this key: delete the file and open a fresh one
            val deleteFile: File = context.getDatabasePath(DATABASE_NAME)
            // The retry is not inside a try, so a second failure propagates to the caller.
            deleteFile.delete()
            if (writableDB) {
                tempDb = getWritableDatabase(osi)
            } else {
                tempDb = getReadableDatabase(osi)
            }
        }
        db = tempDb
        return db!!
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_SYSTEM_ATTRIBUTES_TABLE)
    }

    /**
     * Does nothing, so a version change keeps the existing schema and rows.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
