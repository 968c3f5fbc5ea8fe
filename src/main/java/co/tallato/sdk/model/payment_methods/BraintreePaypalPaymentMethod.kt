/*
 * Writes its four nullable strings, then the inherited default flag, and the creator reads them
 * back in that same order.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A PayPal account linked through Braintree. A new one carries only the nonce Braintree gave;
 * a stored one has its uuid, token and e-mail.
 */
data class BraintreePaypalPaymentMethod(
    @SerializedName("nonce") val nonce: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("email") val email: String? = null
) : AbstractPaymentMethod() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nonce)
        parcel.writeString(uuid)
        parcel.writeString(token)
        parcel.writeString(email)
        // The flag travels as an int, 1 for true and 0 for false; on reading, any nonzero value
        // counts as true.
        parcel.writeInt(if (default) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BraintreePaypalPaymentMethod> {
        /**
         * default is declared in the parent's body, not the constructor, so it is set after
         * construction with apply. For the same reason, data-class equals, hashCode and copy
         * ignore it.
         */
        override fun createFromParcel(parcel: Parcel): BraintreePaypalPaymentMethod =
            BraintreePaypalPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
                .apply { default = parcel.readInt() != 0 }

        override fun newArray(size: Int): Array<BraintreePaypalPaymentMethod?> = arrayOfNulls(size)
    }
}
