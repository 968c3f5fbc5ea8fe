/*
 * Holds an activation restriction's identifier, type flag and cutoff date, time and timezone parts
 * as Gson maps them from JSON, and lets the object cross Android Parcel boundaries. writeToParcel
 * and createFromParcel must handle the fields in the same order. Nullable Boolean and Int fields
 * go out as a presence flag followed by the value, while the String fields rely on Parcel's own
 * null handling.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Model for a product activation restriction.
 */

data class ProductActivationRestriction(

        @SerializedName("uuid")
        val uuid: String?,

        @SerializedName("type")
        val type: Boolean?,

        @SerializedName("cutoff_year")
        val cutoffYear: String?,

        @SerializedName("cutoff_month")
        val cutoffMonth: String?,

        @SerializedName("cutoff_day")
        val cutoffDay: Int?,

        @SerializedName("cutoff_hour")
        val cutoffHour: String?,

        @SerializedName("cutoff_minute")
        val cutoffMinute: String?,

        @SerializedName("cutoff_second")
        val cutoffSecond: String?,

        @SerializedName("cutoff_timezone")
        val cutoffTimezone: String?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // A non-null type is written as flag 1 and then 1 or 0, so true becomes 1,1 and false
        // becomes 1,0. A null type writes only a single 0.
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (type) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cutoffYear)
        parcel.writeString(cutoffMonth)
        // The day uses the same flag-then-value pattern, so 15 becomes 1,15 and null becomes 0.
        if (cutoffDay != null) {
            parcel.writeInt(1)
            parcel.writeInt(cutoffDay)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cutoffHour)
        parcel.writeString(cutoffMinute)
        parcel.writeString(cutoffSecond)
        parcel.writeString(cutoffTimezone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductActivationRestriction> {
        override fun createFromParcel(parcel: Parcel): ProductActivationRestriction {
            // The reader takes values in the writer's order. A flag of 0 consumes one int and
            // yields null, so any change in order or flags shifts every later field.
            return ProductActivationRestriction(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductActivationRestriction?> {
            return arrayOfNulls(size)
        }
    }
}
