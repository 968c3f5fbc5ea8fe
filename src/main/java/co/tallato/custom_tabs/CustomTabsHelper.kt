/*
 * Manages a binding to a Custom Tabs browser service and the session created from it.
 * bindCustomTabsService chooses a package through CustomTabsPackageHelper and binds
 * asynchronously. The connection callback then stores the client, warms it up and creates a
 * session. getSession returns a non-null session only after that callback has run.
 * unbindCustomTabsService releases the binding and clears all three fields, so a later bind can
 * start fresh.
 */
package co.tallato.custom_tabs

import android.app.Activity
import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class CustomTabsHelper {

    private var client: CustomTabsClient? = null
    private var connection: CustomTabsServiceConnection? = null
    private var customTabsSession: CustomTabsSession? = null

    fun unbindCustomTabsService(activity: Activity) {
        // Does nothing when no connection is held, so calling it twice is harmless.
        connection?.run {
            activity.unbindService(this)
            connection = null
            client = null
            customTabsSession = null
        }
    }

    fun getSession(): CustomTabsSession? {
        // A missing client also drops any cached session, for example one left over after
        // onBindingDied. Otherwise the cached session is reused, or a new one is created with no
        // callback.
        when (client) {
            null -> customTabsSession = null
            else -> customTabsSession = customTabsSession ?: client!!.newSession(null)
        }
        return customTabsSession
    }

    fun bindCustomTabsService(activity: Activity?) {
        // A live client or a pending connection means the service is already bound, so binding
        // again is skipped.
        if (client != null || connection != null) {
            return
        }
        // If no package is found, nothing is bound and connection stays null, so a later call can
        // retry.
        CustomTabsPackageHelper.getPackageNameToUse(activity)?.run {
            connection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    this@CustomTabsHelper.client = client
                    this@CustomTabsHelper.client!!.warmup(0)
                    getSession()
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    client = null
                    customTabsSession = null
                }

                override fun onBindingDied(name: ComponentName) {
                    client = null
                }
            }
            // With a null activity, connection is reset to null so the guard at the top does not
            // block future binds.
            activity?.let {
                CustomTabsClient.bindCustomTabsService(it, this, connection as CustomTabsServiceConnection)
            } ?: run { connection = null }
        }
    }
}
