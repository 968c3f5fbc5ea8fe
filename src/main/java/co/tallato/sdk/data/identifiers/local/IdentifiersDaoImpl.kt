/*
 * Reads and writes key/value rows in the encrypted identifiers database through
 * IdentifiersDbHelper. Construction must finish before any other call. The init block loads the
 * SQLCipher native libraries and sets dbHelper.osi, the passphrase every later open uses. It then
 * makes sure an "aii" row holding a random UUID exists. getAttribute opens the database read-only
 * through dbHelper.open. insert opens it writable through getSafeDb. Both close the helper in
 * finally, so each call opens and closes the database on its own.
 */
package co.tallato.sdk.data.identifiers.local

import android.content.ContentValues
import android.content.Context
import android.os.SystemClock
import co.tallato.sdk.TallatoUDID
import co.tallato.sdk.OpenUDID_manager
import co.tallato.sdk.data.data_store.local.AbstractDao
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import net.sqlcipher.Cursor
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseCorruptException
import net.sqlcipher.database.SQLiteException

@Singleton
class IdentifiersDaoImpl @Inject constructor(private val dbHelper: IdentifiersDbHelper, context: Context) :
    AbstractDao<String>(dbHelper), IdentifiersDao {
    init {
        // The native libraries have to be loaded before any SQLCipher database call, including the
        // getAttribute below.
        SQLiteDatabase.loadLibs(context)
        val instance = TallatoUDID.getInstance(context)
        // The !! throws a NullPointerException if getInstance returns null, so construction fails.
        if (instance!!.isDefaultUDIDSource) {
            dbHelper.osi = TallatoUDID.getInstance(context)!!.udid
        } else {
            // Tries to sync OpenUDID up to three times and sleeps one second after each try.
            // Construction can therefore block the building thread for about three seconds.
            var i = 0
            while (!OpenUDID_manager.isInitialized() && i < 3) {
                OpenUDID_manager.sync(context)
                SystemClock.sleep(1000)
                i++
            }
            dbHelper.osi = OpenUDID_manager.getOpenUDID()
            // An empty OpenUDID falls back to TallatoUDID and makes it the default, so later
            // starts take the first branch.
            if (dbHelper.osi.isEmpty()) {
                dbHelper.osi = TallatoUDID.getInstance(context)!!.udid
                TallatoUDID.getInstance(context)!!.setDefaultUDIDSource(context, true)
            }
        }
        // A missing or empty "aii" gets a fresh UUID. Because the key column is UNIQUE ON CONFLICT
        // REPLACE, inserting over an empty row replaces it, so there is still only one "aii" row.
        val aii: String? = getAttribute("aii")
        if (aii == null || aii == "") {
            val aiiUUID = UUID.randomUUID().toString()
            val values = ContentValues()
            values.put(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_KEY, "aii")
            values.put(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_VALUE, aiiUUID)
            insert(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_TABLE, null, values)
        }
    }

    /**
     * Synchronized on this DAO instance, so concurrent reads don't open and close the shared
     * helper under each other.
     */
    @Synchronized
    override fun getAttribute(attributeKey: String): String? {
        var attribute: String? = null
        var cursor: Cursor? = null
        try {
            // If db is still null after this, the cursor stays null and the method returns null.
            dbHelper.open(false)
            if (dbHelper.db != null) {
                cursor = dbHelper.db!!.query(
                    IdentifiersDbHelper.SYSTEM_ATTRIBUTES_TABLE,
                    arrayOf(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_VALUE),
                    IdentifiersDbHelper.SYSTEM_ATTRIBUTES_KEY + "=?",
                    arrayOf(attributeKey),
                    null, null,
                    null
                )
            }
            // No matching row leaves the result null.
            if (cursor != null && cursor!!.moveToFirst()) {
                val attributeValue: String =
                    cursor!!.getString(cursor!!.getColumnIndex(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_VALUE))
                // The stored value is the attribute itself
                attribute = attributeValue
            }
        } catch (sqCorce: SQLiteDatabaseCorruptException) {
            sqCorce.printStackTrace()
            return null
        } catch (sqE: SQLiteException) {
            sqE.printStackTrace()
            return null
        } catch (ie: IllegalStateException) {
            ie.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            cursor?.close()
            dbHelper.close()
        }
        return attribute
    }

    /**
     * Returns true only when the row was inserted and its transaction marked successful. Any
     * exception gives false.
     */
    override fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Boolean {
        var returnVal = false
        try {
            // getSafeDb stores the opened database in dbHelper.db, which the following lines use.
            dbHelper.getSafeDb(true, dbHelper.osi)
            dbHelper.db?.beginTransaction()
            // SQLiteDatabase.insert returns -1 when the row could not be inserted.
            if (dbHelper.db?.insert(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_TABLE, null, values) == -1L) {
                returnVal = false
            } else {
                returnVal = true
            }
            // The transaction is marked successful only on success. Otherwise endTransaction rolls
            // it back.
            if (returnVal) {
                dbHelper.db?.setTransactionSuccessful()
            }
            dbHelper.db?.endTransaction()
        } catch (sqCorce: SQLiteDatabaseCorruptException) {
            sqCorce.printStackTrace()
            return false
        } catch (sqE: SQLiteException) {
            sqE.printStackTrace()
            return false
        } catch (ie: IllegalStateException) {
            ie.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            dbHelper.close()
        }

        return returnVal
    }
}
