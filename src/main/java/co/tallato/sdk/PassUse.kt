/*
 * Represents one use of a pass: its uuid, plus the time used and the expiration, each held both as
 * a string and as a Calendar. It is built by Gson, from a JSONObject or from an Android Parcel.
 * The JSONObject constructor fills only the uuid and the two Calendar fields, so both string
 * fields stay empty. writeToParcel and Creator.createFromParcel must agree on the same five-field
 * order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The PassUse class relates to usage information for a Pass.
 * @see com.google.gson.Gson.fromJson
 */

data class PassUse constructor(var uuid: String?,
                               // Serialized name for GSON
                               @SerializedName("time_used") var timeUsed: String? = null,
                               var timeUsedCalendarObj: Calendar? = null,
                               @SerializedName("expiration") var expiration: String? = null,
                               var expirationCalendarObj: Calendar? = null) : Parcelable {

  @Throws(JSONException::class)
  constructor(jsonObject: JSONObject) : this(
      uuid = "",
      timeUsed = "",
      timeUsedCalendarObj = null,
      expiration = "",
      expirationCalendarObj = null
  ) {
    // getString throws JSONException when uuid is absent. The two time keys are optional, and a
    // missing one leaves its Calendar null.
    uuid = jsonObject.getString("uuid")
    if (jsonObject.has("time_used")) {
      timeUsedCalendarObj = ApiUtility.getCalendarFromS(jsonObject.getString("time_used"))
    }
    if (jsonObject.has("expiration")) {
      expirationCalendarObj = ApiUtility.getCalendarFromS(jsonObject.getString("expiration"))
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(uuid)
    dest.writeString(timeUsed)
    // Calendar is written with Java serialization, and a null value reads back as null.
    dest.writeSerializable(timeUsedCalendarObj)
    dest.writeString(expiration)
    dest.writeSerializable(expirationCalendarObj)
  }

  class Creator : Parcelable.Creator<PassUse> {
    override fun createFromParcel(source: Parcel): PassUse {
      // Reads follow the write order of string, string, Calendar, string, Calendar, so reordering
      // either side would swap fields.
      return PassUse(source.readString(), source.readString(), source.readSerializable() as Calendar?,
          source.readString(), (source.readSerializable() as Calendar?)
      )
    }

    override fun newArray(size: Int): Array<PassUse?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<PassUse> = Creator()

    @JvmStatic
    @Throws(JSONException::class)
    fun createListFromJson(jsonArray: JSONArray?): ArrayList<PassUse> {
      // A null array yields an empty list. A bad element throws and discards everything parsed so
      // far.
      val passUseList = ArrayList<PassUse>()
      jsonArray?.let {
        val listLength = it.length()
        for (i in 0 until listLength) {
          val jsonObject = it.getJSONObject(i)
          passUseList.add(PassUse(jsonObject))
        }
      }
      return passUseList
    }
  }

}
