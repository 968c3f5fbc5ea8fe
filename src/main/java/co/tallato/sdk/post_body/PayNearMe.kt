/*
 * A payment method with no data of its own that can travel in a Parcel as a single marker int.
 */
package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod

class PayNearMe : AbstractPaymentMethod(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this marker and builds an instance only when it is nonzero.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<PayNearMe> {
        override fun createFromParcel(parcel: Parcel): PayNearMe? {
            val flag = parcel.readInt()

            // A zero marker gives null, not an instance.
            return if (flag != 0) {
                PayNearMe()
            } else null
        }

        override fun newArray(size: Int): Array<PayNearMe?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR field to read the class back from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<PayNearMe> = Creator()
    }
}
