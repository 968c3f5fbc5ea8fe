/*
 * Holds one product uuid and quantity pair, mapped to JSON by Gson and passed between Android
 * components as a Parcelable. The uuid string is written first, then a presence flag, then the
 * quantity only when the flag is 1.
 */
package co.tallato.domain.model.credit_pass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPassItemData(
    @SerializedName("product_uuid")
    val productUuid: String?,
    @SerializedName("qty")
    val qty: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditPassItemData> {
        override fun createFromParcel(parcel: Parcel): CreditPassItemData {
            return CreditPassItemData(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<CreditPassItemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productUuid)
        if (qty != null) {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        } else {
            parcel.writeInt(0)
        }
    }
}
