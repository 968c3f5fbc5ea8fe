/*
 * Carries a duration rule parsed by Gson: a key and name that may be null, plus two ints. It is
 * written to a Parcel as key, name, value, unit.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * How long a pass stays active once activated: value units of unit (seconds, minutes, ...).
 */
data class DurationRule(
        @SerializedName("key") var key: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("value") var value: Int,
        @SerializedName("unit") var unit: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DurationRule> = object : Parcelable.Creator<DurationRule> {
            override fun createFromParcel(source: Parcel): DurationRule = DurationRule(source)
            override fun newArray(size: Int): Array<DurationRule?> = arrayOfNulls(size)
        }
    }

    /**
     * Must read in writeToParcel's order: two strings, then two ints.
     */
    private constructor(source: Parcel) : this(
            key = source.readString(),
            name = source.readString(),
            value = source.readInt(),
            unit = source.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeInt(value)
        dest.writeInt(unit)
    }
}
