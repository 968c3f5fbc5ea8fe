/*
 * Gson model of Android app parameters: an identifier, icon sets, splash screens, build
 * identifiers and several string settings. Each field stays null when its key is missing.
 */
package co.tallato

import co.tallato.sdk.model.config.BuildIdentifier
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Used to parse the iAndroid parameters.
 */
class IAndroid {
    @SerializedName("identifier")
    @Expose
    var identifier: String? = null

    @SerializedName("notification_icons")
    @Expose
    var notificationIcons: Icons? = null

    @SerializedName("icons")
    @Expose
    var icons: Icons? = null

    @SerializedName("splash_screens")
    @Expose
    var splashScreens: SplashScreens? = null

    /**
     * Starts as an empty list, so a missing key gives an empty list instead of null.
     */
    @SerializedName("build_identifiers")
    @Expose
    var buildIdentifiers: List<BuildIdentifier> = ArrayList()

    @SerializedName("gradle_version")
    @Expose
    var gradleVersion: String? = null

    @SerializedName("reverse_domain")
    @Expose
    var reverseDomain: String? = null

    @SerializedName("hacon_lib_link")
    @Expose
    var haconLibLink: String? = null

    @SerializedName("hacon_piwik_lib_link")
    @Expose
    var haconPiwikLibLink: String? = null


}
