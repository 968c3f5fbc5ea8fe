/*
 * Holds one value-label pair parsed by Gson, both nullable, and parcels them as two strings: value
 * first, then label.
 */
package co.tallato.sdk.model.product_search.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One value a product attribute may take, and the label it is shown with.
 */
data class FieldValue(
    @SerializedName("value") val value: String? = null,
    @SerializedName("label") val label: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FieldValue> {
        /**
         * Reads value then label, matching writeToParcel; swapping the order would swap the two
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): FieldValue = FieldValue(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<FieldValue?> = arrayOfNulls(size)
    }
}
