/*
 * Holds a nullable list of Braintree PayPal payment methods that Gson fills from JSON, and copies
 * it through an Android Parcel by hand. writeToParcel and Creator.createFromParcel must use the
 * same layout: a presence flag, then a count, then each element written with writeParcelable.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayPalAccounts(
        @SerializedName("braintree_paypal_payment_methods")
        var braintreePaypalPaymentMethods: List<BraintreePaypalPaymentMethod>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (braintreePaypalPaymentMethods != null) {
            dest.writeInt(1)
            dest.writeInt(braintreePaypalPaymentMethods!!.size)
            for (i in braintreePaypalPaymentMethods!!) {
                dest.writeParcelable(i, flags)
            }
        } else {
            dest.writeInt(0)
        }

    }

    class Creator : Parcelable.Creator<PayPalAccounts> {
        override fun createFromParcel(source: Parcel): PayPalAccounts {
            // Kotlin evaluates the flag read before the count read, so the Parcel is read in the
            // order it was written. A flag of 0 reads no count. A count of 0 gives the empty range
            // 1..0 and an empty list, which stays distinct from null.
            return PayPalAccounts(if (source.readInt() == 0) null else (1..source.readInt())
                    .mapTo(ArrayList()) {
                        source.readParcelable<BraintreePaypalPaymentMethod>(
                                PayPalAccounts::class.java.classLoader)
                    }
            )
        }

        override fun newArray(size: Int): Array<PayPalAccounts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayPalAccounts> = Creator()
    }
}
