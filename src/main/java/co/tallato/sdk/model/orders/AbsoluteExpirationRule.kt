/*
 * Describes an expiration rule for orders, filled by Gson from snake_case JSON and carried between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * same eleven values in the same order: two strings, eight ints, then the timezone string. Parcel
 * has no field names, so adding or reordering a property means changing both methods together.
 * CREATOR is the static field Android looks up to rebuild instances.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AbsoluteExpirationRule
(
        @SerializedName("uuid")
        var uuid : String,

        @SerializedName("name")
        var name : String,

        @SerializedName("after_value")
        var afterValue : Int,

        @SerializedName("after_unit")
        var afterUnit : Int,

        @SerializedName("at_year")
        var atYear : Int,

        @SerializedName("at_month")
        var atMonth : Int,

        @SerializedName("at_day")
        var atDay : Int,

        @SerializedName("at_hour")
        var atHour : Int,

        @SerializedName("at_minute")
        var atMinute : Int,

        @SerializedName("at_second")
        var atSecond : Int,

        @SerializedName("at_timezone")
        var atTimezone : String

) : Parcelable
{
        override fun describeContents() = 0

        // The write order here is the read order in createFromParcel; flags are not used.
        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
                parcel.writeString(uuid)
                parcel.writeString(name)
                parcel.writeInt(afterValue)
                parcel.writeInt(afterUnit)
                parcel.writeInt(atYear)
                parcel.writeInt(atMonth)
                parcel.writeInt(atDay)
                parcel.writeInt(atHour)
                parcel.writeInt(atMinute)
                parcel.writeInt(atSecond)
                parcel.writeString(atTimezone)
        }


        class Creator : Parcelable.Creator<AbsoluteExpirationRule>
        {
                /**
                 * Each !! throws NullPointerException if the parcel holds a null string at that
                 * position, so uuid, name and atTimezone must not be null when written.
                 */
                override fun createFromParcel(parcel: Parcel) =
                        AbsoluteExpirationRule(parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!)

                /**
                 * Lets Android allocate a typed array for parcelled arrays of this class.
                 */
                override fun newArray(size: Int) = arrayOfNulls<AbsoluteExpirationRule>(size)
        }

        companion object
        {
                // @JvmField exposes CREATOR as a plain static field, which is where the Android
                // framework looks for it.
                @JvmField
                val CREATOR: Parcelable.Creator<AbsoluteExpirationRule> = Creator()
        }
}
