/*
 * Helpers for a SQLCipher database, Android cursors, views and connectivity. The transaction
 * helper commits only when its body returns normally. The cursor helpers walk rows from first to
 * last, and a null or empty cursor counts as no rows.
 */
package co.tallato.sdk

import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.view.View
import net.sqlcipher.database.SQLiteDatabase

/**
 * Marks the transaction successful only after body returns, so an exception skips that call and
 * endTransaction in finally rolls the work back; body's result is returned unchanged.
 */
inline fun <T> SQLiteDatabase.transaction(body: (SQLiteDatabase) -> T): T {
    beginTransaction()
    try {
        val result = body(this)
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

// Maps every row of the cursor and closes the cursor afterwards.
inline fun <T> Cursor?.mapAndClose(transform: (cursor: Cursor) -> T): Collection<T> {
    use {
        val results = mutableListOf<T>()
        // use accepts a null receiver and then closes nothing; moveToFirst returns false on an
        // empty cursor, giving an empty list.
        if (this != null && moveToFirst()) {
            do {
                results.add(transform(this))
            } while (moveToNext())
        }
        return results
    }
}

/**
 * Unlike mapAndClose, this leaves the cursor open and past its last row, so the caller must close
 * it.
 */
fun <T> Cursor?.map(transform: (cursor: Cursor) -> T) : Collection<T> {
    val results = mutableListOf<T>()
    if (this != null && moveToFirst()) {
        do {
            results.add(transform(this))
        } while (moveToNext())
    }
    return results
}

/**
 * Fills the caller's collection and returns that same object, so passing a set drops duplicate
 * rows.
 */
inline fun <T, R : MutableCollection<T>> Cursor?.mapTo(result: R, transform: (cursor: Cursor) -> T) : R {
    if (this != null && moveToFirst()) {
        do {
            result.add(transform(this))
        } while (moveToNext())
    }
    return result
}

fun View.show(){
    visibility = View.VISIBLE
}

fun View.hide(){
    // GONE also frees the view's layout space, whereas invisible keeps it.
    visibility = View.GONE
}

fun View.invisible(){
    visibility = View.INVISIBLE
}

fun Context.isOnline(): Boolean {
    val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfo = conMgr.activeNetworkInfo
    // False when there is no active network at all, or it is not connected.
    return netInfo != null && netInfo.isConnected
}
