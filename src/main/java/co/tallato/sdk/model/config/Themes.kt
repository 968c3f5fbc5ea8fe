/*
 * Groups six Theme objects, each read by Gson from its own snake_case key in the JSON config.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every slot uses the same Theme shape, so a new slot needs only another property with its key.
 */
data class Themes(
        @SerializedName("data_theme") val dataTheme: Theme,
        @SerializedName("accent_theme") val accentTheme: Theme,
        @SerializedName("background_theme") val backgroundTheme: Theme,
        @SerializedName("collection_theme") val collectionTheme: Theme,
        @SerializedName("header_theme") val headerTheme: Theme,
        @SerializedName("navigation_theme") val navigationTheme: Theme
)
