/*
 * Describes the payment method chosen in a request, with three boolean flags, an optional card and
 * an optional PayPal account, serialized by Gson under snake_case keys. The Parcelable code writes
 * these fields in a fixed order and reads them back in the same order: the three flags, then the
 * card with a presence marker, then the PayPal object. Any new field must be added at the same
 * position in both writeToParcel and createFromParcel, or every later read will be misaligned.
 */
package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import com.google.gson.annotations.SerializedName

data class PostPaymentMethod(var ideal: Boolean = false,
                             @SerializedName("pay_near_me") var payNearMe: Boolean = false,
                             @SerializedName("google_wallet") var googlePay: Boolean = false,
                             var card: PostCard?,
                             @SerializedName("paypal_account")
                             var paypalPaymentMethod: BraintreePaypalPaymentMethod?): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints (1 or 0) and read back as true for any nonzero value.
        dest.writeInt(if (ideal) 1 else 0)
        dest.writeInt(if (payNearMe) 1 else 0)
        dest.writeInt(if (googlePay) 1 else 0)
        val card = this.card
        // A 1 or 0 marker goes before the card because the card writes itself inline, with no
        // class name or null handling of its own.
        if(card != null) {
            dest.writeInt(1)
            card.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // writeParcelable records the class name and handles null, so reading it needs a class
        // loader.
        dest.writeParcelable(this.paypalPaymentMethod, flags)
    }

    companion object CREATOR : Parcelable.Creator<PostPaymentMethod> {
        override fun createFromParcel(parcelIn: Parcel): PostPaymentMethod {
            val ideal: Boolean = parcelIn.readInt() != 0
            val payNearMe: Boolean = parcelIn.readInt() != 0
            val googlePay: Boolean = parcelIn.readInt() != 0
            // A marker of 0 means no card bytes follow, so the next read starts directly at the
            // PayPal object.
            val card: PostCard? = if(parcelIn.readInt() != 0) {
                (PostCard.CREATOR.createFromParcel(parcelIn))
            } else {
                null
            }

            val paypal = parcelIn.readParcelable<BraintreePaypalPaymentMethod>(PostPaymentMethod::class.java.classLoader)
            return PostPaymentMethod(ideal = ideal, payNearMe = payNearMe,
                    googlePay = googlePay, card = card, paypalPaymentMethod = paypal)
        }

        override fun newArray(size: Int): Array<PostPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
