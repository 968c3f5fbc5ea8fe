/*
 * Base for platform-specific services. Subclasses supply store URLs, the location error message
 * and location services. Shared helpers check for and open the store and show a dialog that leads
 * to location settings.
 */
package app.location

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import app.location2.LocationProvider
import app.core.util.AppUtils
import de.talnolor.android.R
import java.util.Locale

abstract class AppPlatform {

    /**
     * Reads the string through a copied configuration set to the current locale or to English, so
     * the receiver's own configuration stays unchanged.
     */
    fun Context.getLocalizedString(resId: Int, useCurrentLocale: Boolean): String {
        val locale = when (useCurrentLocale) {
            true -> {
                this.resources.configuration.locale
            }
            else -> Locale.ENGLISH
        }

        val configuration = Configuration(this.resources.configuration)
        configuration.setLocale(locale)
        val localizedContext = this.createConfigurationContext(configuration)

        return localizedContext.getString(resId)
    }

    abstract val storeAppUrl: String

    abstract val storeWebUrl: String

    abstract val locationServiceErrorMessageId: Int

    abstract val platform: LocationServiceType

    fun isStoreAvailable(context: Context): Boolean {
        // True when some activity resolves a VIEW intent for the bare storeAppUrl, without an app
        // id.
        return context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeAppUrl)), PackageManager.MATCH_DEFAULT_ONLY) != null
    }

    /**
     * The app id is appended directly to each URL. The web URL is tried only when opening the app
     * URL fails and obey_url is true.
     */
    open fun openStoreForApp(context: Context, appId: String, obey_url: Boolean = false, flags: Int = 0): Boolean {
        var success = AppUtils.openUrl(context, "$storeAppUrl$appId", flags)
        if (!success && obey_url) {
            success = AppUtils.openUrl(context, "$storeWebUrl$appId", flags)
        }
        return success
    }

    fun showLocationServiceErrorDialog(context: Context) {
        // Yes opens location settings through LocationSettingsClickListener; No only dismisses the
        // dialog.
        val builder = AlertDialog.Builder(context)
                .setTitle(R.string.haf_gps_off_title)
                .setMessage(locationServiceErrorMessageId)
                .setPositiveButton(R.string.haf_yes, LocationSettingsClickListener(context))
                .setNegativeButton(R.string.haf_no, null)
        builder.show()
    }

    abstract fun openStoreReview(activity: Activity)

    abstract fun getLocationService(context: Context): LocationProvider?

    abstract fun getServicesVersion(context: Context): String?

    abstract fun getServicesVersionPrefix(context: Context, withSeparator: Boolean): String?
}
