/*
 * Holds one product-to-event link as read by Gson from snake_case JSON keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the nine properties in
 * declaration order. The nested Creator, exposed as the static CREATOR field, reads them back in
 * that same order to rebuild the object.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Models connection between product and events
 *
 */
data class ProductEvent(@SerializedName("id") val id: Long,
                        @SerializedName("allowed_uses") val allowedUses: String,
                        @SerializedName("event_uuid") val eventUuid: String,
                        @SerializedName("event_name") val eventName: String,
                        @SerializedName("duration_rule_name") val durationRuleName: String,
                        @SerializedName("duration_uuid") val durationUuid: String,
                        @SerializedName("weight") val weight: Int,
                        @SerializedName("time_created") val timeCreated: String,
                        @SerializedName("time_modified") val timeModified: String) : Parcelable {
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // This order is the parcel layout: id as a long, six strings, weight as an int, then
            // the two timestamps. Any change here needs the same change in createFromParcel.
            writeLong(id)
            writeString(allowedUses)
            writeString(eventUuid)
            writeString(eventName)
            writeString(durationRuleName)
            writeString(durationUuid)
            writeInt(weight)
            writeString(timeCreated)
            writeString(timeModified)
        }
    }

    class Creator : Parcelable.Creator<ProductEvent> {
        override fun createFromParcel(parcel: Parcel): ProductEvent {
            with(parcel) {
                // Arguments are read by position, so each read must match the type and place of
                // the matching write.
                return ProductEvent(readLong(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt(),
                        readString(),
                        readString())

            }
        }

        override fun newArray(size: Int): Array<ProductEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
