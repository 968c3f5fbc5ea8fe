/*
 * Stores user account attributes as key/value rows in one SQLCipher table. Each setter builds a
 * row and passes it to a shared insert, which replaces any existing row with the same key. Every
 * read or write opens the database through the helper, runs one query, insert or delete, and
 * closes the helper (and any cursor) in a finally block, so no connection stays open between
 * calls. Failures are printed, then reported as null from reads and false from writes, and
 * swallowed by the delete.
 */
package co.tallato.sdk.data.userAccount.local

import android.content.ContentValues
import android.content.Context
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.data.data_store.local.AbstractDao
import co.tallato.sdk.data.identifiers.IdentifiersRepository
import java.util.Calendar
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton
import net.sqlcipher.Cursor
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseCorruptException
import net.sqlcipher.database.SQLiteException

@Singleton
class UserAccountDaoImpl @Inject constructor(
    private val dbHelper: UserAccountDbHelper,
    context: Context,
    identifiersRepository: IdentifiersRepository
) : AbstractDao<String>(dbHelper), UserAccountDao {

    /**
     * SQLCipher's native libraries must be loaded before any database is opened, and the helper
     * needs its key before first use. A missing aii attribute makes !! throw, so the DAO cannot be
     * constructed.
     */
    init {
        SQLiteDatabase.loadLibs(context)
        val attribute = identifiersRepository.getAttribute("aii")
        dbHelper.aii = attribute!!
    }


    /**
     * Returns null both when no oauth_token row exists and when any exception occurs, so callers
     * cannot tell the two cases apart.
     */
    override fun getAuthToken(): String? {
        var cursor: Cursor? = null
        var oauthToken: String? = null

        try {
            dbHelper.open(false)
            cursor = dbHelper.db?.let {
                it.query(
                    UserAccountDbHelper.USER_ATTRIBUTES_TABLE,
                    arrayOf(UserAccountDbHelper.USER_ATTRIBUTES_VALUE),
                    UserAccountDbHelper.USER_ATTRIBUTES_KEY + "=?",
                    arrayOf("oauth_token"),
                    null,
                    null,
                    null
                )
            }
            if (cursor != null && cursor.moveToFirst()) {
                oauthToken = cursor.getString(cursor.getColumnIndex(UserAccountDbHelper.USER_ATTRIBUTES_VALUE))
                // Drops the four padding characters added on write. Example: token abcd stored as
                // abcd plus four characters (length 8) comes back as substring(0, 4), which is
                // abcd.
                oauthToken = oauthToken!!.substring(0, oauthToken.length - 4)
            }
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
            return null
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            dbHelper.close()
        }

        return oauthToken
    }

    /**
     * Same read pattern as getAuthToken, for the last_access_time row. The stored text, written by
     * ApiUtility.getSFromCalendar, is parsed back into a Calendar.
     */
    override fun getLastAccessTime(): Calendar? {
        var cursor: Cursor? = null
        var lastAccessTime: Calendar? = null

        try {
            dbHelper.open(false)
            cursor = dbHelper.db?.let {
                it.query(
                    UserAccountDbHelper.USER_ATTRIBUTES_TABLE,
                    arrayOf(UserAccountDbHelper.USER_ATTRIBUTES_VALUE),
                    UserAccountDbHelper.USER_ATTRIBUTES_KEY + "=?",
                    arrayOf("last_access_time"),
                    null,
                    null,
                    null
                )
            }
            if (cursor != null && cursor.moveToFirst()) {
                val lastAccessTimeString =
                    cursor.getString(cursor.getColumnIndex(UserAccountDbHelper.USER_ATTRIBUTES_VALUE))
                lastAccessTime = ApiUtility.getCalendarFromS(lastAccessTimeString)
            }
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
            return null
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            dbHelper.close()
        }

        return lastAccessTime
    }

    override fun insertOrUpdateAuthToken(values: String): Boolean {
        val random = Random()
        var random_string = ""

        // Four random padding characters are appended; getAuthToken strips them again
        for (i in 0..3) {
            // nextInt(96) yields 0..95, so each code falls in 32..127.
            val r = random.nextInt(128 - 32) + 32
            random_string += r.toChar()
        }

        val contentValues = ContentValues()
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_KEY, "oauth_token")
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_VALUE, values + random_string)

        return insert(contentValues)
    }

    /**
     * Shared write path for all three setters. The key column is unique with ON CONFLICT REPLACE,
     * so writing last_access_time twice leaves one row holding the newer value. Returns false when
     * insert reports -1 or an exception is caught.
     */
    fun insert(values: ContentValues): Boolean {
        try {
            dbHelper.getSafeDb(true, dbHelper.aii)
            dbHelper.db?.let {
                if (it.insert(
                        UserAccountDbHelper.USER_ATTRIBUTES_TABLE,
                        null, values
                    ) == -1L
                ) {
                    return false
                }
            }
            return true
        } catch (e: SQLiteDatabaseCorruptException) {
            // Has no return, so execution reaches the final return false after finally closes the
            // helper.
            e.printStackTrace()
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return false
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            dbHelper.close()
        }

        return false
    }

    override fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean {
        val contentValues = ContentValues()
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_KEY, "last_access_time")
        contentValues.put(
            UserAccountDbHelper.USER_ATTRIBUTES_VALUE,
            ApiUtility.getSFromCalendar(lastAccessTime)
        )

        return insert(contentValues)
    }

    /**
     * Writes the flag under api_sync_required; this DAO has no read for that key.
     */
    override fun insertApiSyncRequired(syncRequired: Boolean): Boolean {
        val contentValues = ContentValues()
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_KEY, "api_sync_required")
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_VALUE, syncRequired)
        return insert(contentValues)
    }


    /**
     * Removes the oauth_token row if present. Exceptions are printed and swallowed, so the caller
     * gets no failure signal; the helper is closed either way.
     */
    override fun deleteAuthToken() {
        try {
            dbHelper.getSafeDb(true, dbHelper.aii)
            dbHelper.db?.let {
                it.delete(
                    UserAccountDbHelper.USER_ATTRIBUTES_TABLE,
                    UserAccountDbHelper.USER_ATTRIBUTES_KEY + "=?",
                    arrayOf("oauth_token")
                )
            }
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dbHelper.close()
        }
    }
}
