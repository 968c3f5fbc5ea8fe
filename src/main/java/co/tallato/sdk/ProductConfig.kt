/*
 * Carries a product's settings, mapped by Gson from JSON, across Parcel boundaries, and writes and
 * reads its two fields in the same order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductConfig(
    @SerializedName("send_ticket_to_user_enabled") val sendTicketToUserEnabled: Boolean,
    @SerializedName("product_type") val productType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Parcel gets the Boolean as an int, 1 for true and 0 for false; createFromParcel
        // treats any non-zero value as true.
        parcel.writeInt(if (sendTicketToUserEnabled) 1 else 0)
        parcel.writeString(productType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductConfig> {
        override fun createFromParcel(parcel: Parcel): ProductConfig {
            return ProductConfig(
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductConfig?> {
            return arrayOfNulls(size)
        }
    }

}
