/*
 * Parcelable pair of a record id and a record version, with Gson keys "record_id" and
 * "record_version". The two strings travel through a Parcel in a fixed order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivationTimestampsData (@SerializedName("record_id")
                                     val recordId: String,
                                     @SerializedName("record_version")
                                     val recordVersion: String): Parcelable {
    override fun describeContents() = 0
    /**
     * The id is written first and the version second, and CREATOR reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(recordId)
        parcel.writeString(recordVersion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationTimestampsData> = object : Parcelable.Creator<ActivationTimestampsData> {
            override fun createFromParcel(parcel: Parcel): ActivationTimestampsData? {
                // The !! assertions throw NullPointerException if either string in the parcel is
                // null.
                return ActivationTimestampsData(parcel.readString()!!, parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<ActivationTimestampsData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
