/*
 * Holds one scheduled-update record, four required strings mapped from JSON keys by Gson, and lets
 * it travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and Creator.createFromParcel reads them back in that same order, so both methods must
 * change together.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduledUpdates(
        @SerializedName("uuid")
        val uuid : String,
        @SerializedName("time_created")
        val timeCreated : String,
        @SerializedName("scheduled_by")
        val scheduledBy : String,
        @SerializedName("update_time")
        val updateTime : String) : Parcelable {



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(timeCreated)
        parcel.writeString(scheduledBy)
        parcel.writeString(updateTime)
    }



    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ScheduledUpdates> {
        override fun createFromParcel(parcel: Parcel): ScheduledUpdates {
            // Each read uses !!, so a null string in the parcel makes createFromParcel throw
            // instead of building the object.
            val uuid = parcel.readString()!!
            val timeCreated = parcel.readString()!!
            val scheduledBy = parcel.readString()!!
            val updateTime = parcel.readString()!!
            return ScheduledUpdates(uuid,timeCreated,scheduledBy,updateTime)
        }

        override fun newArray(size: Int): Array<ScheduledUpdates?> {
            return arrayOfNulls(size)
        }
    }
}
