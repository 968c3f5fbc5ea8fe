/*
 * Builds the top-level JSON body of a payment call, bundling payments and Item lines with total,
 * process and discount settings.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

/**
 * discountServeUuid defaults to an empty string, so Gson writes that key, while null ideal and
 * total are left out.
 */
data class MakePayment(
    @SerializedName("payment_type")
    var paymentType: String? = null,

    @SerializedName("payments")
    var payments: List<Payment> = ArrayList(),

    @SerializedName("items")
    var items: List<Item> = ArrayList(),

    @SerializedName("ideal")
    var ideal: Ideal? = null,

    @SerializedName("process")
    var process: Boolean = false,

    @SerializedName("total")
    var total: String? = null,

    @SerializedName("discount_serve_uuid")
    var discountServeUuid: String? = "",

    @SerializedName("deep_link_discount_enabled")
    var deepLinkDiscountEnabled: Boolean? = false
)
