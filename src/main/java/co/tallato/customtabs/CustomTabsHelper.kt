package co.tallato.customtabs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser that opens Custom Tabs and keeps the app alive while one is shown.
 */
object CustomTabsHelper {
    private const val EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE"

    /**
     * Asks the browser to bind KeepAliveService while the tab is open, so the app's process is
     * kept when the user returns.
     */
    @JvmStatic
    fun addKeepAliveExtra(context: Context, intent: Intent) {
        val keepAliveIntent = Intent().setClassName(context.packageName, KeepAliveService::class.java.name)
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAliveIntent)
    }

    /**
     * The package of the browser that supports Custom Tabs (the default browser when it does), or
     * null when none does.
     */
    @JvmStatic
    fun getPackageNameToUse(context: Context?): String? =
        context?.let {
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PackageManager.MATCH_ALL else 0
            val browsers = it.packageManager
                .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), flags)
                .map { info -> info.activityInfo.packageName }
            CustomTabsClient.getPackageName(it, browsers)
        }
}
