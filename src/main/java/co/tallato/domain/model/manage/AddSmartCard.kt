/*
 * Carries a smart card's id, printed number and customer account id, named for JSON by Gson and
 * passable between Android components as a Parcelable. writeToParcel writes the three strings in a
 * fixed order and CREATOR reads them back by position, so both must change together.
 */
package co.tallato.domain.model.manage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddSmartCard(
        @SerializedName(value = "Id")val id:String? = null ,
        @SerializedName(value = "PrintedNumber")val printedNumber:String? = null ,
        @SerializedName(value = "CustomerAccountId")val customerAccountId:String? = null):Parcelable{
    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(printedNumber)
            writeString(customerAccountId)
        }
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AddSmartCard> {
        override fun createFromParcel(parcel: Parcel): AddSmartCard {
            // Reads in write order: id, printedNumber, then customerAccountId.
            return AddSmartCard(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AddSmartCard?> {
            return arrayOfNulls(size)
        }
    }
}
