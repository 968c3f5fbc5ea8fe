/*
 * Holds an organization's configuration as read from JSON by Gson, with each property's JSON key
 * set by its SerializedName annotation, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Defaults such as the empty lists, true and false apply only when the constructor is called from
 * Kotlin without those arguments. The lists are MutableList, so their contents can change.
 * appRatingConfiguration is the only var and can be replaced after parsing.
 */
data class Organization(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("legal_name")
    val legalName: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("short_display_name")
    val shortDisplayName: String,
    @SerializedName("allows_bm_branding")
    val allowsBmBranding: Boolean,
    @SerializedName("multi_passes_activation")
    val multiPassesActivation: Boolean?,
    @SerializedName("abbreviation")
    val abbreviation: String,
    @SerializedName("pass_configuration")
    val passConfiguration: PassConfiguration,
    @SerializedName("supported_locales")
    val supportedLocales: MutableList<SupportedLocale> = ArrayList(),
    @SerializedName("branding")
    val branding: Branding,
    @SerializedName("child_organizations")
    val childOrganizations: MutableList<ChildOrganization>? = ArrayList(),
    @SerializedName("fare_medium_card_details")
    val fareMediumCardDetailsList: MutableList<String> = ArrayList(),
    @SerializedName("is_display_longname_for_od")
    val isDisplayLongNameForOd: Boolean? = null,
    @SerializedName("app_rating_configuration")
    var appRatingConfiguration: AppRatingConfig?,
    @SerializedName("transfer_pass_in_use_ticket")
    val enableTransferPassInUseTicket: Boolean? = true,
    @SerializedName("is_elert_sdk_enabled")
    val isElertSdkEnabled: Boolean? = false,
    @SerializedName("is_elert_sdk_enabled_on_tickets_screen")
    val isElertSdkEnabledOnTicketsScreen: Boolean? = false
)
