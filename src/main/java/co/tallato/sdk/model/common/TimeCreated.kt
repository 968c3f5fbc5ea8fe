/*
 * Wraps one string from the JSON key "S" and makes it Parcelable, writing and reading that string
 * as the parcel's only item.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeCreated(
        @SerializedName("S")
        val s : String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeString(s)
    }


    class Creator : Parcelable.Creator<TimeCreated> {
        override fun createFromParcel(parcel: Parcel): TimeCreated {
            // A null string in the parcel makes !! throw rather than build the object.
            val s = parcel.readString()!!
            return TimeCreated(s)
        }

        override fun newArray(size: Int): Array<TimeCreated?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
