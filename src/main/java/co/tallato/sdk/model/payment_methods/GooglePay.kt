/*
 * Pairs an optional 3DS payload with an optional processor string and flattens both to a Parcel. A
 * leading int marks whether the payload follows, so a null payload takes one int and the reader
 * knows whether to skip it.
 */
package co.tallato.sdk.model.payment_methods

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.Google3DSPaylaod

data class GooglePay(
    var google3DSPaylaod: Google3DSPaylaod? = null,
    var processor: String? = null
) : AbstractPaymentMethod() {
    companion object CREATOR : Parcelable.Creator<GooglePay> {
        override fun createFromParcel(parcel: Parcel): GooglePay {
            // Reads the presence flag first; only when it is nonzero is the payload rebuilt
            // through its own creator, then the processor string is read.
            return GooglePay(
                if (parcel.readInt() != 0) parcelableCreator<Google3DSPaylaod>().createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GooglePay?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the payload, or just 0 when it is null, matching the flag check on
        // read.
        google3DSPaylaod?.let { google3DSPaylaod ->
            parcel.writeInt(1)
            google3DSPaylaod.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(processor)
    }

    override fun describeContents(): Int {
        return 0
    }
}
