package co.tallato.sdk.model.payment_methods

import co.tallato.sdk.Helpers.PaymentMethod
import com.google.gson.annotations.SerializedName

/**
 * Base of the stored payment methods; default marks the one the rider pays with first.
 */
abstract class AbstractPaymentMethod : PaymentMethod {

    @SerializedName("is_default")
    var default: Boolean = false
}
