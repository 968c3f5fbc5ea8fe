/*
 * Gathers an account's payment options into one model that Gson maps from JSON, and copies it
 * through an Android Parcel by hand. writeToParcel writes the nine properties in constructor
 * order, each behind an int flag of 1 for present or 0 for null. Creator.createFromParcel reads
 * them back in that same order, so adding, removing or reordering a property means changing both
 * methods together. Lists carry a count after their flag. Three property setters get JVM names so
 * that the explicit setCards-style methods can sit alongside them without a signature clash.
 */
package co.tallato.sdk.model.payment_methods

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.post_body.Ideal
import co.tallato.sdk.post_body.PayNearMe

import com.google.gson.annotations.SerializedName

data class PaymentMethods(
        @SerializedName("ideal")
        var ideal: Ideal? = null,
        @SerializedName("cards")
        @set:JvmName("cardsProperty")
        var cards: List<Card>? = null,
        @SerializedName("paypal_accounts")
        var payPalAccounts: PayPalAccounts? = null,
        @SerializedName("google_wallet")
        @set:JvmName("googlePayProperty")
        var googlePay:GooglePay? = null,
        @SerializedName("dotpay")
        @set:JvmName("dotPayProperty")
        var dotPay:DotPay? = null,
        @SerializedName("pay_near_me")
        var payNearMe: PayNearMe? = null,
        @SerializedName("stored_wallets")
        var storedWallets:StoredWallets? = null,
        @SerializedName("incomm")
        var incomm:Incomm? = null,
        @SerializedName("braintree_paypal_payment_methods")
        @set:JvmName("braintreePaypalPaymentMethodsProperty")
        var braintreePaypalPaymentMethods: List<BraintreePaypalPaymentMethod>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    // Callers fill these through setters as well as through the properties.
    fun setCards(cards: List<Card>?) { this.cards = cards }
    fun setGooglePay(googlePay: GooglePay?) { this.googlePay = googlePay }
    fun setDotPay(dotPay: DotPay?) { this.dotPay = dotPay }
    fun setBraintreePaypalPaymentMethods(methods: List<BraintreePaypalPaymentMethod>?) { braintreePaypalPaymentMethods = methods }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (ideal != null) {
            dest.writeInt(1)
            ideal!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Cards are written with no per-element class marker, so the reader calls Card.CREATOR
        // directly for each one. For example, two cards write 1, then 2, then the two card bodies
        // back to back.
        if (cards != null) {
            dest.writeInt(1)
            dest.writeInt(cards!!.size)
            for (i in cards!!) {
                i.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (payPalAccounts != null) {
            dest.writeInt(1)
            payPalAccounts!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (googlePay != null) {
            dest.writeInt(1)
            googlePay!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (dotPay != null) {
            dest.writeInt(1)
            dotPay!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (payNearMe != null) {
            dest.writeInt(1)
            payNearMe!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (storedWallets != null) {
            dest.writeInt(1)
            storedWallets!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (incomm != null) {
            dest.writeInt(1)
            incomm!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // Unlike cards, these elements go through writeParcelable, which also records each
        // element's class so that readParcelable can rebuild it.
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

    class Creator : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(source: Parcel): PaymentMethods {
            // Kotlin evaluates arguments left to right, and that keeps each readInt in step with
            // the flag written for the matching property. A flag of 0 skips the nested read, so
            // nothing more is taken from the Parcel for that property. For example, a null ideal
            // followed by one card is read as 0, 1, 1, then one card body.
            return PaymentMethods(
                    if (source.readInt() == 0) null else parcelableCreator<Ideal>().createFromParcel(source),
                    if (source.readInt() == 0) null else (1..source.readInt())
                            .mapTo(ArrayList()) { Card.CREATOR.createFromParcel(source) },
                    if (source.readInt() == 0) null else PayPalAccounts.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else GooglePay.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else DotPay.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else PayNearMe.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else StoredWallets.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else Incomm.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else (1..source.readInt())
                            .mapTo(ArrayList()) {
                                // The class loader of PaymentMethods resolves the class name that
                                // writeParcelable stored for each element.
                                source.readParcelable<BraintreePaypalPaymentMethod>(
                                        PaymentMethods::class.java.classLoader)
                            }
            )
        }

        override fun newArray(size: Int): Array<PaymentMethods?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethods> = Creator()
    }
}
