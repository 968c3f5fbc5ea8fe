/*
 * Holds a rule for when an order item expires, with fields mapped from JSON by Gson, and lets it
 * travel through Android Parcels. The private Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them: two strings, then eight ints, then one string. Any field that
 * is added, removed or reordered must change on both sides together. CREATOR is how the Android
 * framework and PassEvent rebuild an instance from a parcel.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpirationRule(
        @SerializedName("key") var key: String,
        @SerializedName("name") var name: String,
        @SerializedName("after_value") var afterValue: Int,
        @SerializedName("after_unit") var afterUnit: Int,
        @SerializedName("at_year") var atYear: Int,
        @SerializedName("at_month") var atMonth: Int,
        @SerializedName("at_day") var atDay: Int,
        @SerializedName("at_hour") var atHour: Int,
        @SerializedName("at_minute") var atMinute: Int,
        @SerializedName("at_second") var atSecond: Int,
        @SerializedName("at_timezone") var atTimezone: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpirationRule> = object : Parcelable.Creator<ExpirationRule> {
            override fun createFromParcel(source: Parcel): ExpirationRule = ExpirationRule(source)
            // The array starts with every slot set to null, and the caller fills it.
            override fun newArray(size: Int): Array<ExpirationRule?> = arrayOfNulls(size)
        }
    }

    /**
     * readString returns null for a null entry, and !! turns that into a NullPointerException
     * instead of putting null in a non-null field.
     */
    private constructor(source: Parcel) : this(
            key = source.readString()!!,
            name = source.readString()!!,
            afterValue = source.readInt(),
            afterUnit = source.readInt(),
            atYear = source.readInt(),
            atMonth = source.readInt(),
            atDay = source.readInt(),
            atHour = source.readInt(),
            atMinute = source.readInt(),
            atSecond = source.readInt(),
            atTimezone = source.readString()!!
    )

    /**
     * A value of 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the format the private constructor reads back, so a mismatch shifts every
        // later field.
        with(dest) {
            writeString(key)
            writeString(name)
            writeInt(afterValue)
            writeInt(afterUnit)
            writeInt(atYear)
            writeInt(atMonth)
            writeInt(atDay)
            writeInt(atHour)
            writeInt(atMinute)
            writeInt(atSecond)
            writeString(atTimezone)
        }
    }
}
