/*
 * Supplies the Google Play flavour of AppPlatform: store links, the fused location provider and
 * the Play services version text.
 */
package de.talnolor.platform

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.location.AppPlatform
import app.location.FusedLocationProvider
import app.location.LocationServiceType
import app.location2.LocationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import de.talnolor.android.R

class PlatformKitImpl : AppPlatform() {

    override val platform = LocationServiceType.GOOGLE

    /**
     * Both store URLs end in "id=", so an app id has to be appended to them.
     */
    override val storeAppUrl = "market://details?id="

    override val storeWebUrl = "https://play.google.com/store/apps/details?id="

    override val locationServiceErrorMessageId = R.string.haf_error_current_position_show_settings

    override fun getLocationService(context: Context): LocationProvider? {
        // Returns null unless Play services reports SUCCESS, so callers must cope with having no
        // location service.
        return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) FusedLocationProvider.getInstance(context) else null
    }

    override fun getServicesVersion(context: Context): String {
        // Stays "missing" when the services package is not installed and getPackageInfo throws
        // NameNotFoundException.
        var version = "missing"
        try {
            val packageInfo = context.packageManager.getPackageInfo("com.google.android.gms", 0)
            version = "${packageInfo.versionName} (Code: ${packageInfo.versionCode})"
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return version
    }

    override fun getServicesVersionPrefix(context: Context, localize: Boolean): String {
        return context.getLocalizedString(R.string.haf_settings_info_play_services, localize)
    }

    override fun openStoreReview(activity: Activity) {
        // The app's own package name is passed with true.
        openStoreForApp(activity, activity.packageName, true)
    }
}
