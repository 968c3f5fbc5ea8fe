/*
 * Describes an organization that Gson fills from snake_case JSON keys, with its pass
 * configuration, branding and supported locales nested inside.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * The two nullable Booleans can hold null, which callers must handle apart from false;
 * supportedLocales falls back to an empty list when Kotlin code omits it.
 */
data class ChildOrganization(
    @SerializedName("uuid")
    val uuid:String,
    @SerializedName("legal_name")
    val legalName:String,

    @SerializedName("display_name")
    val displayName:String,

    @SerializedName("short_display_name")
    val shortDisplayName:String,
    @SerializedName("allows_bm_branding")
    val allowsBmBranding:Boolean,
    @SerializedName("multi_passes_activation")
    val multiPassesActivation:Boolean?,

    @SerializedName("abbreviation")
    val abbreviation:String,
    @SerializedName("pass_configuration")
    val passConfiguration:PassConfiguration,
    @SerializedName("supported_locales")
    val supportedLocales:List<SupportedLocale> = mutableListOf(),
    @SerializedName("branding")
    val branding:Branding,
    @SerializedName("is_display_longname_for_od")
    val isDisplayLongNameForOd:Boolean?
)
