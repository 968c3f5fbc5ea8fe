/*
 * Holds one service-level entry with an event name, event UUID and a nullable checked flag, filled
 * by Gson and passed through Android parcels. writeToParcel and the parcel constructor share one
 * field layout and must change together.
 */
package co.tallato.domain.model.init_fare_capping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FareServiceLevel(
    @SerializedName("event_name")
    val eventName: String? = null,
    @SerializedName("event_uuid")
    val eventUuid: String? = null,
    @SerializedName("checked")
    var checked: Boolean? = false
) : Parcelable {
    /**
     * A leading int tells whether checked was present; only when it is nonzero is a second int
     * read as the boolean, so null survives the round trip rather than becoming the false default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(eventName)
        writeString(eventUuid)
        // Writes 1,1 for true, 1,0 for false and a lone 0 for null.
        checked?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<FareServiceLevel> {
        override fun createFromParcel(parcel: Parcel) = FareServiceLevel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FareServiceLevel?>(size)
    }
}
