/*
 * Holds a display configuration parsed from JSON by Gson: header and footer titles, maps of
 * secondary texts, a list of screen items, indicator duration, color and text, and flags for a
 * countdown and a single-pass quantity. Properties are read-only once built, and the companion
 * supplies fixed strings.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Only defaultActiveTicketScreen lacks a default, so Kotlin generates no no-argument constructor;
 * Gson then leaves absent fields as null, 0 or false, which matches the defaults declared here.
 */
data class NativeV3Configuration(
    @SerializedName("header_left_title") val headerLeft: String? = null,
    @SerializedName("header_right_title") val headerRight: String? = null,
    @SerializedName("center_title") val headerCenter: String? = null,
    @SerializedName("footer_title") val footerTitle: String? = null,
    @SerializedName("footer_title_secondary") val footerTitleSecondary: String? = null,
    @SerializedName("footer_subtitle") val footerSubtitle: Map<String, String>? = null,
    @SerializedName("footer_subtitle_secondary") val footerSubtitleSecondary: Map<String, String>? = null,
    @SerializedName("data_screen_items") val dataScreenItems: List<DataScreenItem>? = null,
    @SerializedName("indicator_duration") val indicatorDuration: Int = 0,
    @SerializedName("indicator_color") val indicatorColor: IndicatorData? = null,
    @SerializedName("indicator_text") val indicatorText: Map<String, String>? = null,
    @SerializedName("display_countdown") val displayCountDownEnabled: Boolean = false,
    @SerializedName("show_numeric_quantity_for_single_pass")  val showNumericQuantityForSinglePass : Boolean = false,
    @SerializedName("default_active_ticket_screen") val defaultActiveTicketScreen: String?
) {

    companion object {
        const val DEFAULT_LOCALE_CODE = "en-US"
        @Transient
        const val MATCH_TEXT_SYMBOL = "\$"
        @Transient
        const val EARLIEST_EXPIRATION_TIME = "\$earliest_expiration_time"
        @Transient
        const val REMAINING_TIME = "\$remaining_time"
        @Transient
        const val ACTIVATION_TIME = "\$activation_time"
        @Transient
        const val CURRENT_TIME = "\$current_time"
    }
}
