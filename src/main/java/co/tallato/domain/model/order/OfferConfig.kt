/*
 * Parcels an offer's usage type and its price adjustments by hand, and CREATOR reads back exactly
 * what writeToParcel wrote, in the same order.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What an offer does to the cart: how it may be used and the price adjustments it makes.
 */
data class OfferConfig(
    @SerializedName("usage_type") val usageType: String? = null,
    @SerializedName("price_adjustments") val priceAdjustments: List<PriceAdjustment>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usageType)
        val adjustments = priceAdjustments
        if (adjustments == null) {
            // A count of -1 marks a null list, so it comes back null rather than empty; an empty
            // list writes 0.
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(adjustments.size)
            // Each adjustment writes its own fields inline, so reading depends on
            // PriceAdjustment.createFromParcel taking them in the same order.
            adjustments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferConfig> {
        override fun createFromParcel(parcel: Parcel): OfferConfig {
            val usageType = parcel.readString()
            val count = parcel.readInt()
            // A count of 2 reads two adjustments in a row; any negative count gives null.
            val adjustments = if (count < 0) null else List(count) { PriceAdjustment.createFromParcel(parcel) }
            return OfferConfig(usageType, adjustments)
        }

        override fun newArray(size: Int): Array<OfferConfig?> = arrayOfNulls(size)
    }
}
