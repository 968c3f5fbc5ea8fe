/*
 * Gson model for branding data: the indicators settings and the logo_images set, each null when
 * absent.
 */
package co.tallato

import co.tallato.sdk.model.config.Indicators
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Branding {
    @Expose
    @SerializedName("indicators")
    var indicators: Indicators? = null

    @Expose
    @SerializedName("logo_images")
    var logoImages: LogoImages? = null
}
