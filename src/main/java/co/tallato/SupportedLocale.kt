/*
 * Gson maps a locale's country code, display name and language code from snake_case JSON keys into
 * these nullable fields.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupportedLocale {

    @Expose
    @SerializedName("country_code")
    var countryCode: String? = null
    @Expose
    @SerializedName("display_name")
    var displayName: String? = null
    @Expose
    @SerializedName("language_code")
    var languageCode: String? = null
}
