/*
 * Holds a discount result: a serve uuid, the discount type, the original and discounted prices as
 * ints, and the affected products, with mutable fields and Gson names. Parcelling writes the two
 * strings, then both prices, then a flagged, size-prefixed product list. createFromParcel reads
 * these back in that same order.
 */
package co.tallato.domain.model.discount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountData(
    @SerializedName("discount_serve_uuid")
    var discountServeUuid: String?,
    @SerializedName("discount_type")
    var discountType: String,
    @SerializedName("original_price")
    var originalPrice: Int = 0,
    @SerializedName("discount_price")
    var discountPrice: Int = 0,
    @SerializedName("products")
    var products: List<DiscountProduct>? = arrayListOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscountData> {
        override fun createFromParcel(parcel: Parcel): DiscountData =
            DiscountData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    parcel.run {
                        val tempList = ArrayList<DiscountProduct>()
                        for (i in 0 until parcel.readInt()) {
                            tempList.add(DiscountProduct.CREATOR.createFromParcel(this))
                        }
                        tempList
                    }
                } else {
                    null
                }
            )

        override fun newArray(size: Int): Array<DiscountData?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountServeUuid)
        parcel.writeString(discountType)
        parcel.writeInt(originalPrice)
        parcel.writeInt(discountPrice)
        if (products != null) {
            parcel.writeInt(1)
            parcel.run {
                // products is a var, so Kotlin gives no smart cast after the null check, and the
                // !! is needed here and in the loop.
                writeInt(products!!.size)
                for (i in products!!) {
                    i.writeToParcel(this, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
