/*
 * Schedule entry with a name and key, parsed from JSON and hand-written as Parcelable.
 */
package co.tallato.sdk.schedules

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleItem(
        @SerializedName("name")
        val name: String,
        @SerializedName("key")
        val key: String
): Parcelable {
    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written name then key; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
    }

    class Creator : Parcelable.Creator<ScheduleItem> {
        override fun createFromParcel(parcel: Parcel): ScheduleItem {
            return ScheduleItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ScheduleItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleItem> = Creator()

    }
}
