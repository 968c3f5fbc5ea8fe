/*
 * Gson model of four logo image strings: square, wide, monochrome mask and fare medium logo. Each
 * stays null when its key is missing.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogoImages {
        @SerializedName("logo_square")
        @Expose
        var logoSquare: String? = null

        @SerializedName("logo_wide")
        @Expose
        var logoWide: String? = null

        @SerializedName("logo_monochrome_mask")
        @Expose
        var logoMonochromeMask: String? = null

        @SerializedName("fare_medium_logo")
        @Expose
        var fareMediumLogo: String? = null

    }
