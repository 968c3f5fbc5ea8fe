/*
 * Models a pass event read from a JSON object, passed between Android components as a Parcelable
 * and sorted by weight. The JSON constructor first delegates to the primary constructor and then
 * overwrites most fields from the object, while the three raw string fields keep the values given
 * in that delegation. writeToParcel and CREATOR must handle the same fields in the same order, and
 * each nullable nested object is preceded by a 1 or 0 presence flag. Companion helpers build a
 * list from a JSON array and join uuids into one comma-separated string.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

data class PassEvent(
        val expiration: String?,
        val duration_expiration: String?,
        val time_modified: String?,
        var uuid: String,
        var attributes: ArrayList<Attribute> = arrayListOf(),
        @SerializedName("expiration_rule") var expirationRule: TimeBasedRule? = null,
        var expirationCalendarObj: Calendar?,
        @SerializedName("duration_rule") var durationRule: TimeBasedRule?,
        var weight: Int = 0,
        var durationExpirationCalendarObj: Calendar?,
        var event: Event?,
        var timeModifiedCalendarObj: Calendar?)
    : Parcelable, Comparable<PassEvent> {

    /**
     * getString, getJSONObject and getInt throw JSONException when a key is missing, so uuid,
     * attributes, both rule objects, weight, duration_expiration and event are required keys.
     */
    constructor(jsonPassEventObj: JSONObject) : this("", "", "", "", arrayListOf(), null, null, null, 0,
            null, null, null) {
        uuid = jsonPassEventObj.getString("uuid")
        attributes = arrayListOf()
        // The TypeToken subclass keeps the ArrayList<Attribute> element type, which Gson needs to
        // build Attribute objects instead of generic maps.
        attributes = Gson().fromJson(jsonPassEventObj.getJSONArray("attributes").toString(),
                object : TypeToken<ArrayList<Attribute>>() {}.type)
        // An empty rule object such as {} has length 0 and leaves the rule null.
        expirationRule = if (jsonPassEventObj.getJSONObject("expiration_rule").length() > 0)
            TimeBasedRule(jsonPassEventObj.getJSONObject("expiration_rule")) else null
        // optString returns an empty string for a missing key, so expiration and time_modified are
        // optional, unlike duration_expiration below.
        expirationCalendarObj = ApiUtility.getCalendarFromS(jsonPassEventObj.optString("expiration"))
        durationRule = if (jsonPassEventObj.getJSONObject("duration_rule").length() > 0)
            TimeBasedRule(jsonPassEventObj.getJSONObject("duration_rule")) else null
        weight = jsonPassEventObj.getInt("weight")
        durationExpirationCalendarObj = ApiUtility.getCalendarFromS(jsonPassEventObj.getString("duration_expiration"))
        // Because of this line, an event built from JSON always has a non-null event.
        event =  Event(jsonPassEventObj.getJSONObject("event"))
        timeModifiedCalendarObj = ApiUtility.getCalendarFromS(jsonPassEventObj.optString("time_modified"))
    }

    /**
     * Sorts by descending weight: for this weight 5 and other weight 2, the result is 2 - 5 = -3,
     * so this event comes first.
     */
    override fun compareTo(other: PassEvent): Int {
        return other.weight - this.weight
    }

    override fun describeContents() = 0

    /**
     * Any change to the field order here must be mirrored in createFromParcel, because a Parcel is
     * read back strictly in sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expiration)
        dest.writeString(duration_expiration)
        dest.writeString(time_modified)
        dest.writeString(uuid)
        // The size goes first so that the reader knows how many Attribute records follow.
        dest.writeInt(attributes.size)
        for (attribute in attributes) {
            attribute.writeToParcel(dest, 0)
        }
        // A 1 flag means a rule record follows; a 0 flag means nothing is written for the rule.
        if (expirationRule != null) {
            dest.writeInt(1)
            expirationRule!!.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)
        // writeSerializable accepts null, so absent calendars need no flag.
        dest.writeSerializable(expirationCalendarObj)
        if (durationRule != null) {
            dest.writeInt(1)
            durationRule!!.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)
        dest.writeInt(weight)
        dest.writeSerializable(durationExpirationCalendarObj)
        if (event != null) {
            dest.writeInt(1)
            event!!.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)
        dest.writeSerializable(timeModifiedCalendarObj)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PassEvent> = object : Parcelable.Creator<PassEvent> {
            override fun createFromParcel(parcel: Parcel): PassEvent {
                val expiration = parcel.readString()
                val durationExpiration = parcel.readString()
                val timeModified = parcel.readString()
                // A null uuid read from the parcel throws here, because the uuid field is
                // non-null.
                val uuid = parcel.readString()!!
                val attributeCount = parcel.readInt()
                val attributes = ArrayList<Attribute>(attributeCount)
                // Runs attributeCount times, so a count of 0 reads no attributes.
                for (i in attributeCount downTo 1) {
                    attributes.add(Attribute.CREATOR.createFromParcel(parcel))
                }

                val expirationRule = if (parcel.readInt() != 0)
                    TimeBasedRule.CREATOR.createFromParcel(parcel) else null
                val expirationCalendarObj = parcel.readSerializable() as Calendar?
                val durationRule = if (parcel.readInt() != 0)
                    TimeBasedRule.CREATOR.createFromParcel(parcel) else null
                val weight = parcel.readInt()
                val durationExpirationCalendarObj = parcel.readSerializable() as Calendar?
                val event = if (parcel.readInt() != 0)
                    Event.CREATOR.createFromParcel(parcel) else null
                val timeModifiedCalendarObj = parcel.readSerializable() as Calendar?

                return PassEvent(expiration, durationExpiration, timeModified, uuid, attributes,
                        expirationRule, expirationCalendarObj, durationRule, weight,
                        durationExpirationCalendarObj, event, timeModifiedCalendarObj)
            }

            override fun newArray(size: Int): Array<PassEvent?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun createListFromJson(jsonArray: JSONArray): ArrayList<PassEvent> {
            val parsedPassEvents = ArrayList<PassEvent>()
            // For an empty array the range 0..-1 has no elements and the result is an empty list.
            for (index in 0..(jsonArray.length() - 1))
                parsedPassEvents.add(PassEvent(jsonArray.getJSONObject(index)))
            return parsedPassEvents
        }

        @JvmStatic
        fun getUuidCsvFromArray(passEvents: ArrayList<PassEvent>): String {
            // Uuids "a" and "b" give "a,b", and an empty list gives an empty string.
            var commaSeparatedUuids = ""
            for (passEvent in passEvents) {
                commaSeparatedUuids +=
                        (if (commaSeparatedUuids.isEmpty()) "" else ",") + passEvent.uuid
            }
            return commaSeparatedUuids
        }
    }
}
