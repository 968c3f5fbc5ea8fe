/*
 * Holds the uuid, time_used and expiration strings that Gson reads, and copies them through an
 * Android Parcel as three strings in that fixed order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassUse(@SerializedName("uuid") val uuid:String, @SerializedName("time_used") var timeUsed: String, @SerializedName("expiration") var expiration: String) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(timeUsed)
        parcel.writeString(expiration)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PassUse> {
        /**
         * Reads the strings back in the order writeToParcel wrote them; !! throws if any of them
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): PassUse =
                PassUse(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<PassUse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassUse> = Creator()
    }
}
