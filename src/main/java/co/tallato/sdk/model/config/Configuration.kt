/*
 * Maps snake_case JSON keys onto app feature settings through Gson's SerializedName, and the
 * nullable Boolean flags can hold null.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * useWordingFare takes false when this is built in Kotlin without that argument.
 */
data class Configuration(

        @SerializedName("notification_enabled")
        val notificationEnabled: Boolean?,

        @SerializedName("purchase_options")
        val purchaseOptions: PurchaseOptions,

        @SerializedName("security_questions")
        val securityQuestion: SecurityQuestion,

        @SerializedName("enable_nfc_reader_mode")
        val enableNFCReaderMode: Boolean?,

        @SerializedName("use_wording_fare")
        val useWordingFare: Boolean = false
)
