/*
 * Keeps a page number and nullable next and previous URLs; page is 0 when built with no arguments.
 * The Parcel gets the int first, then next, then previous.
 */
package co.tallato.sdk.model.purchase_history

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Where a paged list stands: this page, and the URLs of the pages around it.
 */
data class Pagination(
    @SerializedName("page") val page: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeString(next)
        parcel.writeString(previous)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Pagination> {
        /**
         * Reads the int before the two strings, matching the write order; mixing them up would
         * misread the page.
         */
        override fun createFromParcel(parcel: Parcel): Pagination =
            Pagination(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Pagination?> = arrayOfNulls(size)
    }
}
