/*
 * Holds one activation restriction: an id, a boolean type and a cutoff moment split into
 * year-to-second fields plus a time zone. Instances are built from a JSON object, usually through
 * createListFromJson for a whole array, or read back from a Parcel through CREATOR, which must
 * read fields in the same order writeToParcel writes them.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class ActivationRestriction(
    @SerializedName("uuid")
    var uuid: String,

    @SerializedName("type")
    var type: Boolean,

    @SerializedName("cutoff_year")
    var cutoffYear: Int,

    @SerializedName("cutoff_month")
    var cutoffMonth: Int,

    @SerializedName("cutoff_day")
    var cutoffDay: Int,

    @SerializedName("cutoff_hour")
    var cutoffHour: Int,

    @SerializedName("cutoff_minute")
    var cutoffMinute: Int,

    @SerializedName("cutoff_second")
    var cutoffSecond: Int,

    @SerializedName("cutoff_timezone")
    var cutoffTimezone: TimeZone?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(uuid)
            // type is written as 1 or 0, and createFromParcel turns any non-zero int back into
            // true.
            writeInt(if (type) 1 else 0)
            writeInt(cutoffYear)
            writeInt(cutoffMonth)
            writeInt(cutoffDay)
            writeInt(cutoffHour)
            writeInt(cutoffMinute)
            writeInt(cutoffSecond)
            // A null time zone is written as null and read back as null.
            writeSerializable(cutoffTimezone)
        }
    }

    /**
     * The primary constructor first gets placeholder values that the body then overwrites; type is
     * not read from JSON here, so it keeps false.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this(
        uuid = "",
        type = false,
        cutoffYear = 0,
        cutoffMonth = 0,
        cutoffDay = 0,
        cutoffHour = 0,
        cutoffMinute = 0,
        cutoffSecond = 0,
        cutoffTimezone = null
    ) {
        // getString throws JSONException when uuid is missing, so no object is built without an
        // id.
        uuid = jsonObject.getString("uuid")
        // Each missing cutoff part becomes -1; an object with only cutoff_year leaves the other
        // five parts at -1.
        cutoffYear = jsonObject.optInt("cutoff_year", -1)
        cutoffMonth = jsonObject.optInt("cutoff_month", -1)
        cutoffDay = jsonObject.optInt("cutoff_day", -1)
        cutoffHour = jsonObject.optInt("cutoff_hour", -1)
        cutoffMinute = jsonObject.optInt("cutoff_minute", -1)
        cutoffSecond = jsonObject.optInt("cutoff_second", -1)
        // cutoff_timezone is required, and TimeZone.getTimeZone gives GMT for an id it does not
        // recognize instead of failing.
        cutoffTimezone = TimeZone.getTimeZone(jsonObject.getString("cutoff_timezone"))
    }

    // static methods
    companion object {
        @JvmStatic
        @Throws(JSONException::class, IOException::class)
        fun createListFromJson(jsonArray: JSONArray): ArrayList<ActivationRestriction> {
            val activationRestrictions = ArrayList<ActivationRestriction>()
            // An empty array gives an empty list; an element that is not an object makes
            // getJSONObject throw, and no partial list is returned.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)

                activationRestrictions.add(ActivationRestriction(jsonObject))
            }
            return activationRestrictions
        }

        @JvmStatic
        fun getUuidCsvFromArray(activationRestrictions: ArrayList<ActivationRestriction>): String {
            var csv = ""
            for (activationRestriction in activationRestrictions) {
                // The comma goes in only once csv holds text, so ids a, b and c give "a,b,c", and
                // an empty list gives "".
                csv += (if (csv.isEmpty()) "" else ",") + activationRestriction.uuid
            }
            return csv
        }

        // CREATOR
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivationRestriction> {
            override fun createFromParcel(source: Parcel): ActivationRestriction {
                return ActivationRestriction(
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readSerializable() as TimeZone?
                )
            }

            override fun newArray(size: Int): Array<ActivationRestriction?> {
                return arrayOfNulls(size)
            }
        }

    }
}
