/*
 * Carries a list of credit pass items plus two optional switches, mapped to JSON by Gson and
 * parcelled for Android. Each nullable field is written behind an int presence flag, and each
 * boolean is stored as a second int. writeToParcel and createFromParcel must therefore keep the
 * same field order. Items are parcelled inline through CreditPassItemData's own write and read
 * methods, after the list size.
 */
package co.tallato.domain.model.credit_pass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPassRequest(
    @SerializedName("items")
    val items: List<CreditPassItemData>? = arrayListOf(),
    @SerializedName("save_to_device")
    val saveToDevice: Boolean?,
    @SerializedName("deep_link_credit_enabled")
    val deeplinkCreditEnabled: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditPassRequest> {
        override fun createFromParcel(parcel: Parcel): CreditPassRequest {
            return CreditPassRequest(
                if (parcel.readInt() != 0) {
                    parcel.run {
                        val arrayList: ArrayList<CreditPassItemData> = arrayListOf()
                        for (i in 0 until parcel.readInt()) {
                            arrayList.add(CreditPassItemData.CREATOR.createFromParcel(this))
                        }
                        arrayList
                    }
                } else {
                    null
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }

            )
        }

        override fun newArray(size: Int): Array<CreditPassRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items != null) {
            parcel.writeInt(1)
            parcel.run {
                writeInt(items.size)
                for (i in items) {
                    i.writeToParcel(this, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (saveToDevice != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (saveToDevice == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (deeplinkCreditEnabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (deeplinkCreditEnabled == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
