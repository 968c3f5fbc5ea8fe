package co.tallato.sdk

import android.content.ContentValues
import android.content.Context
import co.tallato.sdk.Api.JsonRestRequest
import co.tallato.sdk.Api.JsonRestRequestListener
import co.tallato.sdk.data.identifiers.IdentifiersRepository
import javax.inject.Inject
import net.sqlcipher.database.SQLiteDatabase
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The PassUseDatabase class manages a list of uses (scans)
 * that should be submitted to the API.
 * @hidden
 */
class PassUseDatabase(context: Context) {

  data class PassUse(
      val passUuid: String,
      val eventUuid: String,
      val timeUsed: String,
      val lat: String,
      val lon: String,
      val passUseNumber: Int,
      val authToken: String
  )

  @Inject lateinit var repository: IdentifiersRepository

  private val helper: PassUseHelper

  /**
   * syncs a queued list of any usage events by posting them to the API
   * as one batch. If the queue is empty, the callback gets a successful
   * response with null.
   * @param callback       the `JsonRestRequestListener` to process
   */
  @Throws(JSONException::class)
  fun sync(callback: JsonRestRequestListener) {

    // Every queued row goes into one batch. Nothing here removes rows, so clearing the queue is
    // left to deleteAll.
    val passUseList = loadAll()
    if (!passUseList.isEmpty()) {

      val url = TallatoSDK.SDKUtility.getBaseApiUrl() + "pass_use_batches"

      val jsonObjectPost = JSONObject()
      val jsonArray = JSONArray()

      for (passUse in passUseList) {

        val jsonObjectEvent = JSONObject()
        jsonObjectEvent.put("pass_uuid", passUse.passUuid)
        jsonObjectEvent.put("event_uuid", passUse.eventUuid)
        jsonObjectEvent.put("time_used", passUse.timeUsed)
        jsonObjectEvent.put("lat", passUse.lat)
        jsonObjectEvent.put("lon", passUse.lon)
        // The per-row oauth_token is stored but not sent in the event body.
        jsonObjectEvent.put("pass_use_number", passUse.passUseNumber)

        jsonArray.put(jsonObjectEvent)
      }

      jsonObjectPost.put("pass_uses", jsonArray)

      Timber.tag("$TAG.JsonRestRequest")
          .d("POST $url")
      Timber.tag("$TAG.JsonRestRequest")
          .d("BODY $jsonObjectPost")

      val jsonRestRequest = JsonRestRequest(null, callback, TallatoSDK.SDKUtility.getAlertOnErrors())
      jsonRestRequest.post(url, jsonObjectPost)

    } else {
      // With an empty queue no request is made, and the callback runs at once on the calling
      // thread.
      callback.onSuccessfulResponse(null)
    }
  }

  /**
   * deletes all uses from the database
   */
  fun deleteAll() {
    Timber.tag("PassUseDatabaseManager")
        .d("deleteAll()")
    // A null where clause makes delete remove every queued row.
    val db = helper.getSafeDb(true)
    db.beginTransaction()
    try {
      db.delete("QueuedPassUses", null, null)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * loads all the uses form disk for processing.
   * @return a list of passUse
   */
  fun loadAll(): List<PassUse> {
    val db = helper.getSafeDb(false)
    val cursor = db.query("QueuedPassUses", null, null, null, null, null, null)
    // Sizing the list from cursor.count avoids regrowth while the rows are copied.
    val passUseList = ArrayList<PassUse>(cursor.count)
    cursor.use {
      val cursorArray = ArrayList<Boolean>()
      if (cursor.moveToFirst()) {
        do {
          val passuuid = cursor.getString(cursor.getColumnIndex("passuuid"))
          val eventuuid = cursor.getString(cursor.getColumnIndex("eventuuid"))
          val time = cursor.getString(cursor.getColumnIndex("timeused"))
          val latLoc = cursor.getString(cursor.getColumnIndex("lat"))
          val lonLoc = cursor.getString(cursor.getColumnIndex("lon"))
          val useNumber = cursor.getInt(cursor.getColumnIndex("pass_use_number"))
          val token = cursor.getString(cursor.getColumnIndex("oauth_token"))
          cursorArray.add(passUseList.add(PassUse(passuuid, eventuuid, time, latLoc, lonLoc, useNumber, token)))
        } while (cursor.moveToNext())
      }
    }
    return passUseList
  }

  /**
   * inserts a pass use into the database
   * @param passUuid       the pass UUID
   * @param eventUuid      the event UUID
   * @param timeUsed       the time of the use
   * @param lat            the latitude of the use
   * @param lon            the longitude of the use
   * @param passUseNumber  the pass use number
   */
  fun insert(passUuid: String, eventUuid: String, timeUsed: String, lat: String, lon: String, passUseNumber: Int) {
    // The token is read when the use is recorded, so each row keeps the token that was current at
    // that moment.
    val token: String = TallatoSDK.SDKUtility.getAuthToken()
    val db = helper.getSafeDb(true)
    val cv = ContentValues()
    cv.put("passuuid", passUuid)
    cv.put("eventuuid", eventUuid)
    cv.put("timeused", timeUsed)
    cv.put("lat", lat)
    cv.put("lon", lon)
    cv.put("pass_use_number", passUseNumber)
    cv.put("oauth_token", token)

    db.beginTransaction()
    try {
      db.insert("QueuedPassUses", null, cv)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  companion object {

    // a reference to the singleton instance
    @Volatile private var INSTANCE: PassUseDatabase? = null

    private val TAG = PassUseDatabase::class.java.canonicalName

    /**
     * Get singleton of PassUseDatabase class
     * @param context the context where this will be initialized
     * @return the shared PassUseDatabase instance
     */
    @JvmStatic
    fun getInstance(context: Context): PassUseDatabase {
      // Double-checked locking makes only the first caller's context build the instance. Later
      // calls ignore their context.
      return INSTANCE ?: synchronized(this) {
        INSTANCE ?: run {
          val instance = PassUseDatabase(context)
          INSTANCE = instance
          instance
        }
      }
    }
  }

  init {
    // Injection must come first, because repository is lateinit and is read when the helper is
    // built below.
    TallatoSDK.SDKUtility.getSdkComponent().inject(this)
    // SQLCipher requires the native libraries to be loaded first
    SQLiteDatabase.loadLibs(context)
    helper = PassUseHelper(context, repository)
  }
}
