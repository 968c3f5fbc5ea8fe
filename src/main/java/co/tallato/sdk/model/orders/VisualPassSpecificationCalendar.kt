/*
 * Carries a calendar's uuid and title, with Gson field names, and flattens it to an Android Parcel
 * as two strings.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VisualPassSpecificationCalendar(@SerializedName("uuid") val uuid : String, @SerializedName("title") val title : String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(uuid)
        writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VisualPassSpecificationCalendar> {
        /**
         * Reads uuid then title, matching the write order; either read throws NullPointerException
         * if the parcel holds a null string there.
         */
        override fun createFromParcel(parcel: Parcel): VisualPassSpecificationCalendar = with(parcel){
            VisualPassSpecificationCalendar(
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<VisualPassSpecificationCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
