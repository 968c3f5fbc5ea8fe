/*
 * Gson model of splash screen strings keyed mdpi through xxxhdpi, each staying null when its key
 * is missing from the JSON.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Used to parse splash screens.
 */
class SplashScreens {

    @SerializedName("mdpi")
    @Expose
    var mdpi: String? = null

    @SerializedName("hdpi")
    @Expose
    var hdpi: String? = null

    @SerializedName("xhdpi")
    @Expose
    var xhdpi: String? = null

    @SerializedName("xxhdpi")
    @Expose
    var xxhdpi: String? = null

    @SerializedName("xxxhdpi")
    @Expose
    var xxxhdpi: String? = null

}
