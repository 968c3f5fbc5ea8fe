/*
 * Holds a time window of two Calendar values plus a uuid string, filled either from a JSON object
 * or from a Parcel, and turns a JSON array into a list of these records. Writing to a Parcel and
 * reading back through Creator must keep the same field order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import java.util.Calendar
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

data class V3Template(
        var time_start: Calendar? = null,
        var time_end: Calendar? = null,
        var uuid: String? = null
) : Parcelable {
    // Secondary constructors
    constructor(jsonObject: JSONObject) : this() {
        // getString throws if any of the three keys is missing, so a partial JSON object fails
        // construction.
        time_start = ApiUtility.getCalendarFromS(jsonObject.getString("time_start"))
        time_end = ApiUtility.getCalendarFromS(jsonObject.getString("time_end"))
        uuid = jsonObject.getString("uuid")
    }

    // Parcelable methods
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must match the reads in createFromParcel: start, end, then uuid.
        parcel.writeSerializable(time_start)
        parcel.writeSerializable(time_end)
        parcel.writeString(uuid)
    }

    class Creator: Parcelable.Creator<V3Template> {
        override fun createFromParcel(parcel: Parcel): V3Template {
            return V3Template(
                    parcel.readSerializable() as Calendar?,
                    parcel.readSerializable() as Calendar?,
                    parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<V3Template?> = arrayOfNulls(size)
    }

    // Ancillary
    companion object {
        @JvmField val CREATOR = Creator()
        @JvmStatic fun createListFromJson(jsonArray: JSONArray?): ArrayList<V3Template> {
            val list = ArrayList<V3Template>()
            if (jsonArray == null) {
                return list
            }
            // For an empty array the range is 0..-1, so nothing is added and the list comes back
            // empty.
            for (i in 0..(jsonArray.length() - 1)) {
                val t: V3Template = V3Template(jsonArray.getJSONObject(i))
                list.add(t)
            }
            return list
        }
    }
}
