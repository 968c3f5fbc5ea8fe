/*
 * Holds four color values as raw strings from JSON, and nothing here parses them.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * The two text color keys map to primaryColor and secondaryColor, which drop the word text.
 */
data class Theme(
        @SerializedName("background_color") val backgroundColor: String,
        @SerializedName("primary_text_color") val primaryColor: String,
        @SerializedName("secondary_text_color") val secondaryColor: String,
        @SerializedName("accent_color") val accentColor: String
)
