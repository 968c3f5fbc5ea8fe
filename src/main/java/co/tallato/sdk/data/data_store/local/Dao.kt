package co.tallato.sdk.data.data_store.local

import android.content.ContentValues
import net.sqlcipher.Cursor

/**
 * Table access on one of the SDK's SQLCipher databases; T is the kind of row it keeps.
 */
interface Dao<T> {

    fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Boolean

    fun query(
        table: String,
        columns: Array<String?>?,
        selection: String,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?
    ): Cursor?

    fun update(table: String, contentValues: ContentValues, whereClause: String, whereArgs: Array<String>): Boolean

    fun delete(table: String, whereClause: String, whereArgs: Array<String>): Boolean

    fun deleteAllItems(table: String): Boolean
}
