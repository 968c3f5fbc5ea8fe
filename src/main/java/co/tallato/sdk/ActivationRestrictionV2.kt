/*
 * Models one activation restriction: separate start and stop cutoffs split into year, month, day,
 * day-of-week, hour, minute and second fields, plus a cutoff time zone, a first-activation-only
 * flag and a list of ActivationRestrictionException entries. Objects are built three ways: by Gson
 * through the @SerializedName keys, by the JSONObject constructor, or by CREATOR from a Parcel.
 * writeToParcel and createFromParcel must handle the same fields in the same order, because a
 * Parcel has no field names. The companion also turns a JSONArray into a list and joins uuids into
 * a comma-separated string.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The primary constructor gives every cutoff component 0 and starts with an empty exception list,
 * so an object built without arguments always has a non-null list.
 */
open class ActivationRestrictionV2
constructor(@SerializedName("uuid")
                 var uuid: String? = null,

                          @SerializedName("start_cutoff_year")
                 var startCutoffYear: Int = 0,

                          @SerializedName("start_cutoff_month")
                 var startCutoffMonth: Int = 0,

                          @SerializedName("start_cutoff_day")
                 var startCutoffDay: Int = 0,

                          @SerializedName("start_cutoff_day_of_week")
                 var startCutoffDayOfWeek: Int = 0,

                          @SerializedName("start_cutoff_hour")
                 var startCutoffHour: Int = 0,

                          @SerializedName("start_cutoff_minute")
                 var startCutoffMinute: Int = 0,

                          @SerializedName("start_cutoff_second")
                 var startCutoffSecond: Int = 0,

                          @SerializedName("stop_cutoff_year")
                 var stopCutoffYear: Int = 0,

                          @SerializedName("stop_cutoff_month")
                 var stopCutoffMonth: Int = 0,

                          @SerializedName("stop_cutoff_day")
                 var stopCutoffDay: Int = 0,

                          @SerializedName("stop_cutoff_day_of_week")
                 var stopCutoffDayOfWeek: Int = 0,

                          @SerializedName("stop_cutoff_hour")
                 var stopCutoffHour: Int = 0,

                          @SerializedName("stop_cutoff_minute")
                 var stopCutoffMinute: Int = 0,

                          @SerializedName("stop_cutoff_second")
                 var stopCutoffSecond: Int = 0,

                          @SerializedName("cutoff_timezone")
                 var cutoffTimezone: String? = null,

                          var cutoffTimezoneObj: TimeZone? = null,
                          @SerializedName("first_activation_only")
                 var firstActivationOnly: Boolean? = false,

                          @SerializedName("activation_restriction_exceptions")
                 var activationRestrictionExceptions: ArrayList<ActivationRestrictionException> = ArrayList()): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Missing cutoff components become -1 here rather than the primary constructor's 0. "uuid" and
    // "cutoff_timezone" are required, and getString throws JSONException when either is absent.
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this() {
        uuid = jsonObject.getString("uuid")
        startCutoffYear = jsonObject.optInt("start_cutoff_year", -1)
        startCutoffMonth = jsonObject.optInt("start_cutoff_month", -1)
        startCutoffDay = jsonObject.optInt("start_cutoff_day", -1)
        startCutoffDayOfWeek = jsonObject.optInt("start_cutoff_day_of_week", -1)
        startCutoffHour = jsonObject.optInt("start_cutoff_hour", -1)
        startCutoffMinute = jsonObject.optInt("start_cutoff_minute", -1)
        startCutoffSecond = jsonObject.optInt("start_cutoff_second", -1)
        stopCutoffYear = jsonObject.optInt("stop_cutoff_year", -1)
        stopCutoffMonth = jsonObject.optInt("stop_cutoff_month", -1)
        stopCutoffDay = jsonObject.optInt("stop_cutoff_day", -1)
        stopCutoffDayOfWeek = jsonObject.optInt("stop_cutoff_day_of_week", -1)
        stopCutoffHour = jsonObject.optInt("stop_cutoff_hour", -1)
        stopCutoffMinute = jsonObject.optInt("stop_cutoff_minute", -1)
        stopCutoffSecond = jsonObject.optInt("stop_cutoff_second", -1)
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so an unknown
        // zone name does not fail here.
        cutoffTimezoneObj = TimeZone.getTimeZone(jsonObject.getString("cutoff_timezone"))
        firstActivationOnly = jsonObject.optBoolean("first_activation_only", false)
        // When the key is absent, the list keeps the empty default from this().
        if (jsonObject.has("activation_restriction_exceptions")) {
            activationRestrictionExceptions = ArrayList()
            val jsonArray = jsonObject.getJSONArray("activation_restriction_exceptions")
            // The TypeToken carries the generic element type through erasure, so that Gson builds
            // ActivationRestrictionException objects rather than untyped maps.
            activationRestrictionExceptions = Gson().fromJson<ArrayList<ActivationRestrictionException>>(
                    jsonArray.toString(),
                    object : TypeToken<ArrayList<ActivationRestrictionException>>() {}.type
            )
        }
    }

    // The write order is the wire format; createFromParcel reads the values back in exactly this
    // sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(startCutoffYear)
        parcel.writeInt(startCutoffMonth)
        parcel.writeInt(startCutoffDay)
        parcel.writeInt(startCutoffDayOfWeek)
        parcel.writeInt(startCutoffHour)
        parcel.writeInt(startCutoffMinute)
        parcel.writeInt(startCutoffSecond)
        parcel.writeInt(stopCutoffYear)
        parcel.writeInt(stopCutoffMonth)
        parcel.writeInt(stopCutoffDay)
        parcel.writeInt(stopCutoffDayOfWeek)
        parcel.writeInt(stopCutoffHour)
        parcel.writeInt(stopCutoffMinute)
        parcel.writeInt(stopCutoffSecond)
        parcel.writeString(cutoffTimezone)
        // TimeZone is Serializable, so the object goes into the parcel as a serialized blob next
        // to the raw ID string.
        parcel.writeSerializable(cutoffTimezoneObj)
        // A nullable Boolean is written as a presence flag followed by its value: null gives 0,
        // true gives 1,1 and false gives 1,0.
        if (firstActivationOnly != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (firstActivationOnly!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The count comes first so that the reader knows how many nested exception records follow.
        parcel.writeInt(activationRestrictionExceptions.size)
        for (ex in activationRestrictionExceptions) {
            ex.writeToParcel(parcel, 0)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationRestrictionV2> = object : Parcelable.Creator<ActivationRestrictionV2> {
            override fun createFromParcel(parcel: Parcel): ActivationRestrictionV2 {
                val uuid = parcel.readString()
                val startCutoffYear = parcel.readInt()
                val startCutoffMonth = parcel.readInt()
                val startCutoffDay = parcel.readInt()
                val startCutoffDayOfWeek = parcel.readInt()
                val startCutoffHour = parcel.readInt()
                val startCutoffMinute = parcel.readInt()
                val startCutoffSecond = parcel.readInt()
                val stopCutoffYear = parcel.readInt()
                val stopCutoffMonth = parcel.readInt()
                val stopCutoffDay = parcel.readInt()
                val stopCutoffDayOfWeek = parcel.readInt()
                val stopCutoffHour = parcel.readInt()
                val stopCutoffMinute = parcel.readInt()
                val stopCutoffSecond = parcel.readInt()
                val cutoffTimezone = parcel.readString()
                val cutoffTimezoneObj = parcel.readSerializable() as TimeZone?
                var firstActivationOnly: Boolean? = null
                // This mirrors the presence flag: the value int is read only when the flag is
                // non-zero, so null round-trips as null.
                if (parcel.readInt() != 0) {
                    firstActivationOnly = parcel.readInt() != 0
                }
                val exceptionSize = parcel.readInt()
                val activationRestrictionExceptions: ArrayList<ActivationRestrictionException> = ArrayList(exceptionSize)

                // The loop counts down from the stored size, and each pass consumes one exception
                // record through its own CREATOR. With a size of 2, it reads two records and then
                // stops at 0.
                var x = exceptionSize
                while (x != 0) {
                    activationRestrictionExceptions.add(ActivationRestrictionException.CREATOR!!.createFromParcel(parcel) as ActivationRestrictionException)
                    x--
                }

                // The arguments are passed positionally in the primary constructor's order, so a
                // field added to the constructor must also be placed correctly here and in
                // writeToParcel.
                return ActivationRestrictionV2(uuid, startCutoffYear, startCutoffMonth, startCutoffDay,
                        startCutoffDayOfWeek, startCutoffHour, startCutoffMinute, startCutoffSecond,
                        stopCutoffYear, stopCutoffMonth, stopCutoffDay, stopCutoffDayOfWeek,
                        stopCutoffHour, stopCutoffMinute, stopCutoffSecond, cutoffTimezone,
                        cutoffTimezoneObj, firstActivationOnly, activationRestrictionExceptions)


            }

            // Slots are null until the framework fills them.
            override fun newArray(i: Int): Array<ActivationRestrictionV2?> {
                return arrayOfNulls(i)
            }
        }

        /**
         * Each element goes through the JSONObject constructor, so one element without a uuid or
         * time zone throws and the whole list is lost.
         */
        @JvmStatic
        @Throws(JSONException::class, IOException::class)
        protected fun createListFromJson(jsonArray: JSONArray): ArrayList<out ActivationRestrictionV2?>? {
            val returnVal = ArrayList<ActivationRestrictionV2>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                val jobj = jsonArray.getJSONObject(i)
                val activationRestrictionV2 = ActivationRestrictionV2(jobj)
                returnVal.add(activationRestrictionV2)
            }
            return returnVal
        }

        /**
         * Joins uuids with commas and puts no separator before the first one, so uuids "a" and "b"
         * give "a,b" and an empty list gives "". A null uuid is concatenated as the text "null".
         */
        @JvmStatic
        fun getUuidCsvFromArray(activationRestrictions: ArrayList<out ActivationRestrictionV2>): String {
            var returnVal = ""
            for (activationRestriction in activationRestrictions) {
                returnVal = returnVal + (if (returnVal.length == 0) "" else ",") + activationRestriction.uuid
            }
            return returnVal
        }
    }


}
