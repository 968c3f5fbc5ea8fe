/*
 * Describes one pass type read from JSON by Gson, with a nested NativeV3Configuration object.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * daysValidOffline is a plain Int and abbreviatedQuantity a raw string, and neither is checked
 * here.
 */
data class SupportedPassType (
        @SerializedName("type") val type: String,
        @SerializedName("print_at_home") val printAtHome: Boolean,
        @SerializedName("days_valid_offline") val daysValidOffline: Int,
        @SerializedName("abbreviated_quantity") val abbreviatedQuantity: String,
        @SerializedName("native_v3_configuration") val nativeV3Configuration: NativeV3Configuration
)
