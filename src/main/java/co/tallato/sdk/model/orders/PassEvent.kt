/*
 * Groups a list of attributes, an expiration rule, a duration rule, a weight, three timestamp
 * strings and an Event, and flattens them into one Android Parcel. Nested objects write themselves
 * inline through their own writeToParcel and are rebuilt through their own CREATOR, reading from
 * the same parcel in sequence. The private constructor mirrors writeToParcel field for field, so
 * the two must always change together.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.Attributes

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PassEvent(
        @SerializedName("uuid") val uuid: String,
        @SerializedName("attributes") val attributes: List<Attributes> = ArrayList(),
        @SerializedName("expiration_rule") val expirationRule: ExpirationRule,
        @SerializedName("expiration") val expiration: String,
        @SerializedName("duration_rule") val durationRule: DurationRule,
        @SerializedName("weight") val weight: Int,
        @SerializedName("time_modified") val timeModified: String,
        @SerializedName("duration_expiration") val durationExpiration: String,
        @SerializedName("event") val event: Event
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassEvent> = object : Parcelable.Creator<PassEvent> {
            override fun createFromParcel(source: Parcel): PassEvent = PassEvent(source)
            override fun newArray(size: Int): Array<PassEvent?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
            uuid = source.readString()!!,
            // Attribute count followed by each attribute's own parcel data
            attributes = source.readInt().let { count ->
                ArrayList<Attributes>(count).apply {
                    // Each Attributes consumes exactly what its writeToParcel produced, so the
                    // next read lands on the expiration rule; a count of 2 means two reads happen
                    // first.
                    repeat(count) { add(Attributes.CREATOR.createFromParcel(source)) }
                }
            },
            expirationRule = ExpirationRule.CREATOR.createFromParcel(source),
            expiration = source.readString()!!,
            durationRule = DurationRule.CREATOR.createFromParcel(source) as DurationRule,
            weight = source.readInt(),
            timeModified = source.readString()!!,
            durationExpiration = source.readString()!!,
            event = Event.CREATOR.createFromParcel(source) as Event
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uuid)
            // The size goes before the elements so the constructor knows how many Attributes to
            // read; an empty list writes only 0.
            writeInt(attributes.size)
            for (attribute in attributes) {
                // Each nested object writes inline into this same parcel and is passed a flags
                // value of 0.
                attribute.writeToParcel(this, 0)
            }
            expirationRule.writeToParcel(this, 0)
            writeString(expiration)
            durationRule.writeToParcel(this, 0)
            writeInt(weight)
            writeString(timeModified)
            writeString(durationExpiration)
            // Event is written last, so it is also the last thing the constructor reads.
            event.writeToParcel(this, 0)
        }
    }
}
