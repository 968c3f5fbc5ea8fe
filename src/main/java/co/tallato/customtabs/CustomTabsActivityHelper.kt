package co.tallato.customtabs

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Keeps the connected Custom Tabs client between connect and disconnect callbacks.
 */
class CustomTabsActivityHelper : ServiceConnectionCallback {
    private var mClient: CustomTabsClient? = null

    override fun onServiceConnected(client: CustomTabsClient?) {
        mClient = client
        // The flags argument takes 0; warming up lets a later launch open faster.
        client?.warmup(0L)
    }

    override fun onServiceDisconnected() {
        mClient = null
    }

    interface CustomTabFallback {
        /**
         * Open uri with fallback behavior
         *
         * @param context Context
         * @param uri  Uri to open
         */
        fun openUri(context: Context?, uri: Uri?)
    }

    companion object {
        fun openCustomTab(context: Context?,
                      customTabsIntent: CustomTabsIntent, uri: Uri?,
                      fallback: CustomTabFallback?) {
            val packageName = CustomTabsHelper.getPackageNameToUse(context)

            //If we cant find a package name, it means theres no browser that supports
            //Chrome Custom Tabs installed. So, we use the given fallback
            if (packageName == null) {
                // With a null fallback nothing opens.
                fallback?.openUri(context, uri)
            } else {
                // Pins the intent to the chosen browser so another app cannot handle it.
                customTabsIntent.intent.setPackage(packageName)
                // Context and uri must be non-null on this path.
                customTabsIntent.launchUrl(context!!, uri!!)
            }
        }
    }
}
