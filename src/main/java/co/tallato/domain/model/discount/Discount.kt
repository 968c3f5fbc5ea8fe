/*
 * Holds a discount type and percentage, both nullable strings, for Gson JSON mapping and Android
 * parcelling. Both strings are written and read in the same order, type then percentage, with no
 * presence flags, because Parcel strings can carry null themselves.
 */
package co.tallato.domain.model.discount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Discount(
    @SerializedName("discount_type")
    val discountType: String?,
    @SerializedName("discount_percentage")
    val discountPercentage: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountType)
        parcel.writeString(discountPercentage)
    }
}
