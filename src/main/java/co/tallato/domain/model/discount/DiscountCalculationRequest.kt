/*
 * Bundles a list of products and the discount to apply to them into one request, mapped to JSON by
 * Gson and passed as a Parcelable. The products list is written as a presence flag, then a size,
 * then each DiscountProduct's own parcel data. The discount follows behind its own presence flag
 * and uses Discount's write method. Reading mirrors this order exactly, so a change on one side
 * must be made on the other.
 */
package co.tallato.domain.model.discount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountCalculationRequest(
    @SerializedName("products")
    val products: List<DiscountProduct>? = arrayListOf(),
    @SerializedName("discount")
    val discount: Discount?
    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscountCalculationRequest> {
        override fun createFromParcel(parcel: Parcel): DiscountCalculationRequest =
            DiscountCalculationRequest(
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
                },
                if (parcel.readInt() != 0) {
                    Discount.createFromParcel(parcel)
                } else {
                    null
                }
            )

        override fun newArray(size: Int): Array<DiscountCalculationRequest?> =
            arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (products != null) {
            parcel.writeInt(1)
            parcel.run {
                writeInt(products.size)
                for (i in products) {
                    i.writeToParcel(this, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        if (discount != null) {
            parcel.writeInt(1)
            discount.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
