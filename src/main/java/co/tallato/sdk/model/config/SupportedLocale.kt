/*
 * Holds one locale entry read from JSON, with Gson mapping each snake_case key onto a camelCase
 * property.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * The date and time formats and both codes stay raw strings, and nothing here parses or validates
 * them.
 */
data class SupportedLocale(
        @SerializedName("is_default") val isDefault: Boolean,
        @SerializedName("date_display_format") val dateDisplayFormat: String,
        @SerializedName("time_display_format") val timeDisplayFormat: String,
        @SerializedName("display_name") val displayName: String,
        @SerializedName("language_code") val languageCode: String,
        @SerializedName("country_code") val countryCode: String
)
