/*
 * Wraps a processor string as a payment method and flattens it to a Parcel as that single string.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DotPay(
    @SerializedName("processor")
    val processor: String
) : AbstractPaymentMethod(){

    companion object CREATOR : Parcelable.Creator<DotPay> {
        override fun createFromParcel(parcel: Parcel): DotPay {
            // Throws NullPointerException if the parcel holds a null string here.
            return DotPay(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DotPay?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processor)
    }

    override fun describeContents(): Int {
        return 0
    }
}
