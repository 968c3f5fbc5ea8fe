/*
 * Wraps a single product uuid mapped by Gson and parcels it as one string.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LegacyProduct(
    @SerializedName(
        value = "uuid"
    ) val uuid: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LegacyProduct> {
        override fun createFromParcel(parcel: Parcel): LegacyProduct {
            // This read matches the one string writeToParcel writes; a null value fails the
            // non-null assertion and throws.
            val uuid = parcel.readString()!!
            return LegacyProduct(uuid)
        }

        override fun newArray(size: Int): Array<LegacyProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
    }
}
