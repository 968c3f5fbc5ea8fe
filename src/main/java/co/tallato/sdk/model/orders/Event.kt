/*
 * Describes an event parsed by Gson. All seven fields are nullable strings, the dates included,
 * and they are kept as text with no parsing here. Writing follows declaration order, and the
 * private constructor reads back in that same order.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The event an order item or pass belongs to.
 */
data class Event(
        @SerializedName("uuid") var uuid: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("short_name") var shortName: String?,
        @SerializedName("type") var type: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("start_date") var startDate: String?,
        @SerializedName("end_date") var endDate: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(source: Parcel): Event = Event(source)
            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }

    /**
     * These positional reads map to uuid, name, shortName, type, description, startDate and
     * endDate. Reordering either side shifts every value.
     */
    private constructor(source: Parcel) : this(
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(type)
        dest.writeString(description)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }
}
