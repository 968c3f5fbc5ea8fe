/*
 * Gson maps the single JSON type string into the type property.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class SupportedPaymentType(
    @SerializedName("type") val type: String
)
