/*
 * Creates and opens the SQLCipher database holding the user attributes table, passing aii as the
 * password on every open. The DAO must set aii before any access. onOpenRequested routes through
 * getSafeDb, and getSafeDb stores the opened handle in db.
 */
package co.tallato.sdk.data.userAccount.local

import android.content.Context
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.data.data_store.local.DbOpenHelper
import javax.inject.Inject
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteException

class UserAccountDbHelper @Inject constructor(private val context: Context) :
    DbOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Key used to create or open the encrypted DB.
     */
    var aii: String = ""


    override fun onOpenRequested(isWritableDb: Boolean) {
        db = getSafeDb(isWritableDb, aii)
    }


    /**
     * If the open throws SQLiteException, the database file is deleted and the open is retried
     * once, so every stored attribute, the token included, is lost. A second failure propagates to
     * the caller.
     */
    override fun getSafeDb(writableDB: Boolean, aii: String): SQLiteDatabase {
        val database = try {
            if (writableDB) getWritableDatabase(aii) else getReadableDatabase(aii)
        } catch (e: SQLiteException) {
            val databasePath = context.getDatabasePath(DATABASE_NAME)
            databasePath.delete()
            if (writableDB) getWritableDatabase(aii) else getReadableDatabase(aii)
        }
        db = database
        return db!!
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_USER_ACCOUNT_ATTRIBUTES_TABLE)
    }

    /**
     * Makes no changes, so when TallatoSDK.getDbVersion reports a new version, the existing table
     * and rows are kept as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }


    companion object {
        /**
         * Database version provided by the SDK.
         */
        private val DATABASE_VERSION = TallatoSDK.getDbVersion()

        private const val DATABASE_NAME = ".f"
        /**
         * Table containing User Specific Attributes.
         */
        const val USER_ATTRIBUTES_TABLE: String = "UserAttributes"

        /**
         * Column denoting key in table
         */
        const val USER_ATTRIBUTES_KEY: String = "key"

        /**
         * Column denoting value in table
         */
        const val USER_ATTRIBUTES_VALUE: String = "value"

        /**
         * The unique key with ON CONFLICT REPLACE turns each insert for an existing key into a
         * replacement of that row.
         */
        private const val CREATE_USER_ACCOUNT_ATTRIBUTES_TABLE = "create table if not exists " +
                USER_ATTRIBUTES_TABLE + " (id INTEGER PRIMARY KEY," +
                USER_ATTRIBUTES_KEY + " TEXT NOT NULL," +
                USER_ATTRIBUTES_VALUE + " TEXT NOT NULL," +
                "UNIQUE (" + USER_ATTRIBUTES_KEY + ")" +
                " ON CONFLICT REPLACE);"
    }
}
