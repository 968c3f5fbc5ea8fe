package co.tallato.sdk

import android.content.Context
import co.tallato.sdk.data.identifiers.IdentifiersRepository
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteException
import net.sqlcipher.database.SQLiteOpenHelper

/**
 * The PassUseHelper class opens the encrypted database that holds
 * the queued pass uses (scans).
 * @hidden
 */
class PassUseHelper(
    private val context: Context,
    private val identifiersRepository: IdentifiersRepository
) : SQLiteOpenHelper(
    context, DATABASE_NAME,
    null, DATABASE_VERSION) {

  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(SQL_CREATE_ENTRIES)
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
  }

  /**
   * Opens the database with the "aii" attribute as its key. Any SQLiteException deletes the file
   * and retries, which drops every queued use. A second failure propagates to the caller.
   */
  fun getSafeDb(isWritableDatabase: Boolean): SQLiteDatabase {
    // the "aii" attribute is the database password
    val aii = identifiersRepository.getAttribute("aii")
    val db: SQLiteDatabase = try {
      if (isWritableDatabase) {
        getWritableDatabase(aii)
      } else {
        getReadableDatabase(aii)
      }
    } catch (e: SQLiteException) {
      // Opening failed: delete the database file and create a new one
      context.getDatabasePath(DATABASE_NAME)
          .delete()

      // Fetch the newly created DB
      if (isWritableDatabase) {
        getWritableDatabase(aii)
      } else {
        getReadableDatabase(aii)
      }
    }
    return db
  }

  companion object {
    /**
     * IF NOT EXISTS makes creation repeatable. The column names must match the keys read and
     * written in PassUseDatabase.
     */
    private const val SQL_CREATE_ENTRIES =
        "CREATE TABLE IF NOT EXISTS QueuedPassUses (" +
            "id INTEGER PRIMARY KEY," +
            "passuuid TEXT NOT NULL," +
            "eventuuid TEXT," +
            "timeused TEXT NOT NULL," +
            "lat TEXT," +
            "lon TEXT," +
            "pass_use_number INTEGER," +
            "oauth_token TEXT" +
            ")"
    private const val DATABASE_VERSION = 318
    private const val DATABASE_NAME = ".b"

  }
}
