/*
 * Gson data holder pairing a Google Pay merchant ID with a gateway name.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class GooglePayConfiguration(
    @SerializedName("merchant_id")
    val merchantId: String,

    @SerializedName("gateway")
    val gateway: String
)
