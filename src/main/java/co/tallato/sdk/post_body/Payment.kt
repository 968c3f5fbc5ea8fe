/*
 * Request body for a payment, sent as JSON by Gson under the snake_case keys and passed between
 * Android components as a Parcelable generated by @Parcelize. Every property has a default, so
 * callers set only those needed for the chosen payment method.
 */
package co.tallato.sdk.post_body

import android.os.Parcelable
import co.tallato.sdk.model.common.Google3DSPaylaod
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Payment(

    @Expose
    @SerializedName("card_uuid")
    var cardUuid: String? = null,

    @Expose
    @SerializedName("amount")
    var amount: Int = 0,

    @Expose
    @SerializedName("cvv2")
    var cvv: String? = null,

    @Expose
    @SerializedName("braintree_payment_method_nonce")
    var payPalNonce: String? = null,

    @Expose
    @SerializedName("braintree_paypal_payment_method_token")
    var payPalToken: String? = null,

    @Expose
    @SerializedName("paypal_uuid")
    var payPalUuid: String? = null,

    @Expose
    @SerializedName("ideal")
    var ideal: Ideal? = null,

    @Expose
    @SerializedName("google_3ds_payload")
    var google3DSPaylaod: Google3DSPaylaod? = null,

    @Expose
    @SerializedName("wallet_uuid")
    var walletUuid: String? = null

) : Parcelable
