/*
 * Groups the themes and indicators objects read from the JSON branding section.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Branding(

    @SerializedName("themes")
    val themes: Themes,

    @SerializedName("indicators")
    val indicators: Indicators
)
