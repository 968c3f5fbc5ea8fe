package co.tallato.sdk.post_body

import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod
import co.tallato.sdk.model.payment_methods.Issuer

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * iDEAL payment method, holding the processor, the selected issuer and the available issuers.
 */
@Parcelize
data class Ideal(
        @SerializedName("processor")
        val processor: String,
        @SerializedName("issuer_id")
        val issuerId: String,
        @SerializedName("issuers")
        val issuers: MutableList<Issuer> = mutableListOf()
): AbstractPaymentMethod() {
    /**
     * Builds an iDEAL method from the issuer alone, with processor set to "" and an empty issuers
     * list.
     */
    constructor(issuerId: String) : this("", issuerId)
}
