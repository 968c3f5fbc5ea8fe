/*
 * Gson model of an organization: uuid, display name and branding, plus lists of supported locales,
 * child organizations and fare medium card detail strings.
 */
package co.tallato

import co.tallato.sdk.model.config.ChildOrganization
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class Organization {

    @SerializedName("uuid")
    @Expose
    var uuid: String? = null

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null

    @SerializedName("branding")
    @Expose
    var branding: Branding? = null

    /**
     * The three lists start empty, so missing keys give empty lists; only
     * fareMediumCardDetailsList is typed as mutable, so callers can add to it.
     */
    @SerializedName("supported_locales")
    @Expose
    var supportedLocales: List<SupportedLocale> = ArrayList()

    @SerializedName("child_organizations")
    @Expose
    var childOrganizations: List<ChildOrganization> = ArrayList()

    @SerializedName("fare_medium_card_details")
    @Expose
    var fareMediumCardDetailsList: MutableList<String> = ArrayList()

}
