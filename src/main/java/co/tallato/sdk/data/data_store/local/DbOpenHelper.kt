package co.tallato.sdk.data.data_store.local

import android.content.Context
import net.sqlcipher.Cursor
import rx.functions.Func1

/**
 *
 *
 *This class is an abstraction for constructing sqlcipher database (with password)
 *
 * @constructor Create a password protected database connection
 *
 * @param dbName name of the database
 * @param factory A factory to instantiate cursors.
 * @param dbVersion version for successful migration
 */
abstract class DbOpenHelper(
    context: Context,
    dbName: String,
    factory: net.sqlcipher.database.SQLiteDatabase.CursorFactory?,
    dbVersion: Int
) : net.sqlcipher.database.SQLiteOpenHelper(context, dbName, factory, dbVersion) {
    /**
     * open and close act on this field; null counts as closed.
     */
    var db: net.sqlcipher.database.SQLiteDatabase? = null

    /**
     * Return a password protected db that supports reading or writing based on the parameter passed
     *
     * @param writableDB
     * @return password protected database
     */
    abstract fun getSafeDb(
        writableDB: Boolean,
        oAuthToken: String
    ): net.sqlcipher.database.SQLiteDatabase

    /**
     * If the db is not open call this to open it
     *
     * @param isWritableDb
     */
    abstract fun onOpenRequested(isWritableDb: Boolean)

    /**
     * Opens the database if it is not open yet
     *
     * @param isWritableDb
     */
    fun open(isWritableDb: Boolean) {
        // No-op if already open, so a writable request is not honoured when a read-only connection
        // is open.
        if (!isOpen()) {
            onOpenRequested(isWritableDb)
        }
    }

    /**
     * Returns whether the underlying database is open or closed
     */
    private fun isOpen(): Boolean {
        return this.db?.isOpen?:false;

    }


    /**
     *Closes the database connection
     *
     */
    @Synchronized
    override fun close() {
        if (isOpen()) {
            db?.close()
        }
    }

    /**
     *
     *This is an abstration for extracting a list data class from a cursor.
     * Expects the concrete class to provide a mapping to convert the cursor at the column to something else
     *
     * @param T
     * @param cursor
     */
    fun <T> mapToList(cursor: Cursor?, mapper: Func1<Cursor, T>): List<T>{
        val list = arrayListOf<T>()

        cursor?.let {
            // An empty cursor is closed at once and yields an empty list; a null cursor also
            // yields an empty list.
            if(it.count == 0 ) {
                it.close()
                return@let;
            }
            // use closes the cursor even if the mapper throws; that exception propagates, unlike
            // in mapToOne.
            it.use {
                while (cursor.moveToNext()) {
                    list.add(mapper.call(cursor))
                }
            } } ?:run {
            return list
        }
        return list;

    }

    /**
     *
     *This is an abstration for extracting a  single object from a cursor.
     * Expects the concrete class to provide a mapping to convert the cursor at the column to something else
     *
     * @param T
     * @param cursor
     */
    fun <T> mapToOne(cursor: Cursor?, mapper: Func1<Cursor, T>): T?{
        var item: T? = null

        cursor?.let {
            // An empty or null cursor yields null.
            if(it.count == 0 ) {
                it.close()
                return null
            }
            it.moveToFirst();
            try {
                it.moveToFirst()
                // Only the first row is mapped; if the mapper throws, null is returned and the
                // cursor is still closed.
                item  = mapper.call(cursor);
            }
            catch (e: Exception) {
                // a failed mapping yields null
            } finally {
                it.close()
            }
        } ?:run { return item }

        return item;

    }
}
