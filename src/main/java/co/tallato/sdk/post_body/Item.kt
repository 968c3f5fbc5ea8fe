/*
 * Holds one line item of a payment request body, with JSON keys set by Gson's SerializedName
 * annotations; all fields are mutable, so a caller can build an empty Item and fill it in later.
 */
package co.tallato.sdk.post_body

import co.tallato.sdk.model.subscriptions.InputFields

import com.google.gson.annotations.SerializedName

/**
 * Callers must name their arguments to skip qty, price, attributes, appliedFilters and
 * createSubscription, because the nullable String and inputFields parameters have no defaults.
 */
data class Item(
    @SerializedName("product_uuid")
    var productUuid: String?,

    @SerializedName("qty")
    var qty: Int = 0,

    @SerializedName("price")
    var price: Int = 0,

    @SerializedName("delivery_method")
    var deliveryMethod: String?,

    @SerializedName("attributes")
    var attributes: List<Any>? = null,

    @SerializedName("applied_filters")
    var appliedFilters: List<AppliedFilter>? = ArrayList(),

    @SerializedName("create_subscription")
    var createSubscription: Boolean = false,

    @SerializedName("action")
    var action: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("wallet_uuid")
    var reloadingWalletUuid: String?,

    @SerializedName("input_fields")
    var inputFields: InputFields?
) {
    // Leaves every field empty, appliedFilters included, rather than using the defaults above.
    constructor() : this(null, 0, 0, null, null, null, false, null, null, null, null)
}
