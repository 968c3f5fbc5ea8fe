/*
 * Holds the fields of an order-creation payload, which Gson maps to snake_case JSON keys through
 * SerializedName.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments and filled in
 * afterwards. Gson's default settings leave out null fields, so customerUuid and storedValue are
 * left out until set. Fields whose default is an empty string, zero or false are still written, so
 * lat and lon go out as 0.0 unless set. Total and adjustedPrice are strings, not numbers.
 */
data class CreateOrder(
    @SerializedName("customer_uuid")
    var customerUuid : String? = null,
    @SerializedName("payments")
    var payments : List<Payment> = arrayListOf(),
    @SerializedName("process")
    var process : Boolean = false,
    @SerializedName("fulfill_digital_passes")
    var fulfillDigitalPasses : Boolean = false,
    @SerializedName("save_to_device")
    var saveToDevice : Boolean = false,
    @SerializedName("items")
    var items : List<Item>? = arrayListOf(),
    @SerializedName("trace_number")
    var traceNumber : String? = "",
    @SerializedName("lat")
    var lat : Double? = 0.0,
    @SerializedName("lon")
    var lon : Double? = 0.0,
    @SerializedName("payment_type")
    var paymentType : String? = "",
    @SerializedName("delivery_method")
    var deliveryMethod : String? = "",
    @SerializedName("stored_value")
    var storedValue: StoredValue? = null,
    @SerializedName("offer_code")
    var offerCode: String? = "",
    @SerializedName("offer_serve_uuid")
    var offerServeUUID: String? = "",
    @SerializedName("total")
    var total: String? = "",
    @SerializedName("adjusted_price")
    var adjustedPrice: String? = "",
    @SerializedName("discount_serve_uuid")
    var discountServeUuid: String? = "",
    @SerializedName("deep_link_discount_enabled")
    var deepLinkDiscountEnabled: Boolean? = false
)
