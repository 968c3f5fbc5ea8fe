/*
 * Holds purchase settings read from JSON through Gson, with each property bound to a snake_case
 * key by SerializedName and Kotlin defaults for payment types, payment-method order and voucher
 * code length.
 */
package co.tallato.sdk.model.config

import co.tallato.sdk.model.payment_methods.PaymentsOrderName
import com.google.gson.annotations.SerializedName

/**
 * Parameters without defaults must be passed when constructing in Kotlin; saveToDevice is nullable
 * and may hold null, and the var properties can be reassigned, which also changes equals and
 * hashCode.
 */
data class PurchaseOptions(
    @SerializedName("supported_payment_types")
    val supportedPaymentTypes: List<SupportedPaymentType> = ArrayList(),
    @SerializedName("currency_code")
    var currencyCode: String,
    @SerializedName("purchase_requires_terms_acceptance")
    val purchaseRequiresTermsAcceptance: Boolean,
    @SerializedName("max_split_payment")
    val maxSplitPayment: Int,
    @SerializedName("allows_promotional_codes")
    var allowsPromotionalCodes: Boolean,
    @SerializedName("is_place_order")
    var usingOldOrderEndpoint: Boolean,
    @SerializedName("require_additional_cc_fields")
    var isAdditionalCCFieldsRequired: Boolean,
    @SerializedName("google_pay_configuration")
    var googlePayConfiguration: GooglePayConfiguration,
    @SerializedName("is_v2_payment_methods")
    var v2PaymentMethodEnabled: Boolean,
    @SerializedName("payment_methods_order")
    var paymentMethodsOrder: HashMap<String, Int> = object : HashMap<String, Int>() {
        /**
         * The default map runs this init block once per instance, giving each of the eight
         * PaymentsOrderName constants, keyed by its name string, a distinct value from 1 (wallet)
         * to 8 (incomm).
         */
        init {
            put(PaymentsOrderName.wallet.name, 1)
            put(PaymentsOrderName.googlepay.name, 2)
            put(PaymentsOrderName.card.name, 3)
            put(PaymentsOrderName.paypal.name, 4)
            put(PaymentsOrderName.ideal.name, 5)
            put(PaymentsOrderName.dotpay.name, 6)
            put(PaymentsOrderName.paynearme.name, 7)
            put(PaymentsOrderName.incomm.name, 8)
        }
    },
    @SerializedName("voucher_code_length")
    val voucherCodeLength: Int = 8,
    @SerializedName("save_to_device")
    val saveToDevice: Boolean?
)
