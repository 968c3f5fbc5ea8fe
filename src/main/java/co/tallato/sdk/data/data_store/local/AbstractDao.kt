package co.tallato.sdk.data.data_store.local

import android.content.ContentValues
import co.tallato.sdk.TallatoSDK
import net.sqlcipher.Cursor

/**
 *
 *
 *This class abstracts the crud operations
 *
 * @constructor Create abstract dao with a helper to provide connection to the database
 */
abstract class AbstractDao<T>(private val dbHelper: DbOpenHelper) : Dao<T> {

    /**
     * Insert a single element
     *
     * @param table Name of the table to insert to
     * @return whether the insertion was successful of not
     */
    @Synchronized
    override fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Boolean {
        // @Synchronized locks on this DAO, so calls on one DAO run one at a time; DAOs sharing a
        // helper are not serialized against each other. The flag stays false if an exception is
        // caught, and no failure is rethrown.
        var isSuccessfullyInserted = false

        try {
            dbHelper.open(true)
            // SQLite insert returns -1 on failure, so any other row id counts as success.
            isSuccessfullyInserted = dbHelper.db?.insert(table, nullColumnHack, values) != -1L

        } catch (e: net.sqlcipher.database.SQLiteException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The connection is closed after every call, so each operation opens its own.
            dbHelper.close()
        }
        return isSuccessfullyInserted
    }

    /**
     *  to return a cursor  of items that conform to a condition
     */
    @Synchronized
    override fun query(
        table: String,
        columns: Array<String?>?,
        selection: String,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?
    ): Cursor? {
        // Stays null when an exception is caught.
        var cursor: Cursor? = null
        try {
            dbHelper.open(false)

            // If db is still null after open, no query runs and null is returned.
            dbHelper.db?.let {
                cursor = it.query(
                    table,
                    columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy
                )
            }
        } catch (e: net.sqlcipher.database.SQLiteDatabaseCorruptException) {
            e.printStackTrace()
        } catch (e: net.sqlcipher.database.SQLiteException) {
            e.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The connection stays open while a cursor is returned, since the cursor reads from it lazily.
            if (cursor == null) dbHelper.close()
        }
        return cursor
    }

    /**
     * updates an existing entry in the database
     *
     * @param table Table to update
     * @param contentValues values to update
     * @param whereClause clause to filter entries to update. note: use ? for substitutions in the arguments
     * @param whereArgs values to substitutes in case we use ? in where clause
     * @return whether the update was successful or not
     */
    @Synchronized
    override fun update(
        table: String,
        contentValues: ContentValues,
        whereClause: String,
        whereArgs: Array<String>
    ): Boolean {

        var isSuccessfullyUpdated = false;

        try {
            dbHelper.open(true)

            // Only -1 is treated as failure, so an update matching zero rows still reports
            // success.
            isSuccessfullyUpdated =
                dbHelper.db?.update(table, contentValues, whereClause, whereArgs) != -1
        } catch (e: net.sqlcipher.database.SQLiteDatabaseCorruptException) {
            e.printStackTrace()
        } catch (e: net.sqlcipher.database.SQLiteException) {
            e.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dbHelper.close()
        }
        return isSuccessfullyUpdated
    }

    /**
     * deletes entries from the database
     *
     * @param table Table from which to delete
     * @param whereClause clause to filter entries to delete. note: use ? for substitutions the arguments
     * @param whereArgs values to substitutes in case we use ? in where clause
     * @return whether the deletion was successful or not
     */
    @Synchronized
    override fun delete(
        table: String,
        whereClause: String,
        whereArgs: Array<String>
    ): Boolean {

        var isSuccessfullyDeleted = false;

        try {
            dbHelper.open(true)

            // As with update, deleting zero rows still reports success.
            isSuccessfullyDeleted =
                dbHelper.db?.delete(table, whereClause, whereArgs) != -1
        } catch (e: net.sqlcipher.database.SQLiteDatabaseCorruptException) {
            e.printStackTrace()
        } catch (e: net.sqlcipher.database.SQLiteException) {
            e.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dbHelper.close()
        }
        return isSuccessfullyDeleted
    }


    /**
     * Deletes all rows of a table
     *
     * @param table Table to clear
     * @return whether the items were deleted
     */
    @Synchronized
    override fun deleteAllItems(table: String): Boolean {
        var isSuccessfullyDeleted = false;

        try {
            // Deletes through the database returned by getSafeDb for the SDK's current auth token
            // rather than through the db field.
            dbHelper.getSafeDb(true, TallatoSDK.SDKUtility.getAuthToken()).let {
                dbHelper.open(true)
                // A null where clause removes every row of the table.
                isSuccessfullyDeleted = it.delete(table, null, null) != -1
            }
        } catch (e: net.sqlcipher.database.SQLiteDatabaseCorruptException) {
            e.printStackTrace()
        } catch (e: net.sqlcipher.database.SQLiteException) {
            e.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dbHelper.close()
        }
        return isSuccessfullyDeleted
    }

}
