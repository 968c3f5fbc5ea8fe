/*
 * Holds a raw string and a start Calendar, built from JSON objects or restored from a Parcel.
 * createListFromJson turns a JSON array into a list by passing each object to the JSON
 * constructor. The parcel format is the raw string followed by the Calendar as a Serializable, and
 * CREATOR reads them back in the same order.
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

data class Data(
    @SerializedName("raw")
    var raw: String?,

    @SerializedName("start")
    var startDate: Calendar?

) : Parcelable {

    /**
     * optString returns "" for a missing key, so raw is never null on this path, and the missing
     * "start" text goes to ApiUtility.getCalendarFromS.
     */
    constructor(jsonObject: JSONObject) : this("", null) {
        this.raw = jsonObject.optString("raw")
        this.startDate = ApiUtility.getCalendarFromS(jsonObject.optString("start"))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(raw)
        parcel.writeSerializable(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The cast keeps a null Calendar as null when no start date was written.
                return Data(parcel.readString(), parcel.readSerializable() as Calendar?)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createListFromJson(jsonArray: JSONArray): List<Data> {
            var result = ArrayList<Data>()
            // For an empty array the range is 0..-1, so the loop does not run and an empty list is
            // returned.
            for (x in 0..(jsonArray.length() - 1)) {
                var datum: Data? = null
                try {
                    val data = jsonArray.getJSONObject(x)
                    datum = Data(data)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (datum != null) {
                    result.add(datum)
                }
            }
            return result
        }

    }

}
