/*
 * Marks an Incomm payment method that has no fields. Its parcel form is just a single int marker.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

class Incomm : AbstractPaymentMethod() {
    companion object CREATOR : Parcelable.Creator<Incomm> {
        override fun createFromParcel(parcel: Parcel): Incomm? {
            // Returns null when the marker read is 0, and a new Incomm for any nonzero value.
            return if (parcel.readInt() != 0) Incomm() else null
        }

        override fun newArray(size: Int): Array<Incomm?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }
}
