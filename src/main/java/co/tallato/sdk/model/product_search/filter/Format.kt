/*
 * Holds an input type and a pattern parsed by Gson, both nullable, and writes them to a Parcel as
 * two strings, type first.
 */
package co.tallato.sdk.model.product_search.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How a product attribute's value is entered: its input type and, for text, its pattern.
 */
data class Format(
    @SerializedName("type") val type: String? = null,
    @SerializedName("pattern") val pattern: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(pattern)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Format> {
        /**
         * Reads type then pattern in writeToParcel's order; a null that was written comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): Format = Format(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Format?> = arrayOfNulls(size)
    }
}
