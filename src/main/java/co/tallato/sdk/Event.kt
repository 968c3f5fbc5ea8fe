/*
 * Holds one event's details: raw date strings, parsed Calendar dates, and lists of V3 entries, V3
 * templates and pass uses. It is filled by the primary constructor, whose SerializedName keys
 * match the JSON keys read below, by the JSONObject constructor, or from a Parcel through Creator.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import org.json.JSONObject

/**
 * Data class equality covers every constructor property, including the three lists.
 */
data class Event(
        val start_date: String?,
        val end_date: String?,
        var uuid: String,
        var name: String,
        @SerializedName("short_name")
        var shortName: String,
        var type: String,
        var description: String?,
        @SerializedName("image_url")
        var imageUrl: String? = null,

        var startDateCalendarObj: Calendar?,
        var endDateCalendarObj: Calendar?,
        @SerializedName("organization_full_name")
        var organizationFullName: String?,
        @SerializedName("venue_name")
        var venueName: String?,
        @SerializedName("venue_url")
        var venueUrl: String?,
        @SerializedName("v3_enabled")
        var v3Enabled: Boolean?,
        var v3: ArrayList<V3> = ArrayList(),
        @SerializedName("v3_templates")
        var v3Templates: ArrayList<V3Template> = ArrayList(),
        @SerializedName("pass_uses")
        var passUses: ArrayList<PassUse> = ArrayList(),
        @SerializedName("default_active_ticket_screen")
        var defaultActiveTicketScreen: String? = null
) : Parcelable {


    /**
     * A null usage is ignored, so this method never adds a null entry to passUses.
     */
    fun addPassUse(usage: PassUse?) {
        if (usage != null) {
            passUses.add(usage)
        }
    }

    /**
     * Begins with placeholders (empty strings, null calendars, v3Enabled true, empty lists) and
     * then overwrites them from JSON; start_date and end_date are vals, so they stay empty strings
     * here and only the Calendar values are set.
     */
    constructor(jsonEventObj: JSONObject) : this(
            "", "", "", "", "",
            "", "", "", null, null,
            "", "", "", true, ArrayList(), ArrayList()) {
        // getString and getBoolean throw JSONException when a key is absent, so every key read
        // with them is required.
        uuid = jsonEventObj.getString("uuid")
        name = jsonEventObj.getString("name")
        shortName = jsonEventObj.getString("short_name")
        type = jsonEventObj.getString("type")
        description = jsonEventObj.getString("description")
        // optString gives an empty string rather than null when image_url is missing.
        imageUrl = jsonEventObj.optString("image_url")

        startDateCalendarObj = ApiUtility.getCalendarFromS(jsonEventObj.getString("start_date"))
        endDateCalendarObj = ApiUtility.getCalendarFromS(jsonEventObj.getString("end_date"))

        organizationFullName = jsonEventObj.getString("organization_full_name")
        venueName = jsonEventObj.getString("venue_name")
        venueUrl = jsonEventObj.getString("venue_url")
        v3Enabled = jsonEventObj.getBoolean("v3_enabled")
        // Each list is replaced only when its key exists; otherwise it keeps the empty list from
        // the placeholder call.
        if ( jsonEventObj.has("v3") ) {
            v3 = V3.createListFromJson(jsonEventObj.optJSONArray("v3"))
        }
        if (jsonEventObj.has("v3_templates"))
            v3Templates = V3Template.createListFromJson(jsonEventObj.optJSONArray("v3_templates"))
        if (jsonEventObj.has("pass_uses"))
            passUses = PassUse.createListFromJson(jsonEventObj.optJSONArray("pass_uses"))
        defaultActiveTicketScreen = jsonEventObj.optString("default_active_ticket_screen")
    }

    /**
     * The write order is the parcel format, so a new field must go at the same position here and
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start_date)
        parcel.writeString(end_date)
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeSerializable(startDateCalendarObj)
        parcel.writeSerializable(endDateCalendarObj)
        parcel.writeString(organizationFullName)
        parcel.writeString(venueName)
        parcel.writeString(venueUrl)

        // The nullable Boolean is written as a presence flag and then its value: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        if (v3Enabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (v3Enabled!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // Each list is written as its size followed by its items, which tells the reader how many
        // items to read before the next field.
        parcel.writeInt(v3.size)
        for (item in v3)
            item.writeToParcel(parcel, 0)

        parcel.writeInt(v3Templates.size)
        for (item in v3Templates)
            item.writeToParcel(parcel, 0)

        parcel.writeInt(passUses.size)
        for (item in passUses)
            item.writeToParcel(parcel, 0)
        parcel.writeString(defaultActiveTicketScreen)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event? {
            val start_date = parcel.readString()
            val end_date = parcel.readString()
            // These four are non-null properties, so writeToParcel never writes null for them; if
            // the parcel holds null here, !! throws NullPointerException.
            val uuid = parcel.readString()!!
            val name = parcel.readString()!!
            val shortName = parcel.readString()!!
            val type = parcel.readString()!!
            val description = parcel.readString()
            val imageUrl = parcel.readString()
            val startDateCalendarObj = parcel.readSerializable() as Calendar?
            val endDateCalendarObj = parcel.readSerializable() as Calendar?
            val organizationFullName = parcel.readString()
            val venueName = parcel.readString()
            val venueUrl = parcel.readString()
            // A 0 flag means no value follows, so the second readInt is skipped and v3Enabled
            // stays null.
            val v3Enabled = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            }else
                null
            // Reads exactly nItems entries, and !! asserts that each CREATOR result is non-null.
            var nItems = parcel.readInt()
            val v3 = ArrayList<V3>(nItems)
            while (nItems != 0) {
                v3.add(V3.CREATOR.createFromParcel(parcel)!!)
                nItems--
            }

            nItems = parcel.readInt()
            val v3Templates = ArrayList<V3Template>(nItems)
            while (nItems != 0) {
                v3Templates.add(V3Template.CREATOR.createFromParcel(parcel)!!)
                nItems--
            }

            nItems = parcel.readInt()
            val passUsesArray = ArrayList<PassUse>( nItems )
            while (nItems != 0) {
                passUsesArray.add(PassUse.CREATOR.createFromParcel(parcel)!!)
                nItems--
            }


            val activeScreenView = parcel.readString()

            return Event(start_date, end_date, uuid, name, shortName,type, description, imageUrl, startDateCalendarObj, endDateCalendarObj, organizationFullName, venueName, venueUrl, v3Enabled, v3, v3Templates, passUsesArray, activeScreenView)
        }

        override fun newArray(i: Int): Array<Event?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Event, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }

}
