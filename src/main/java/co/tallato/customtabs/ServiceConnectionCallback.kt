/*
 * Callbacks for when the Custom Tabs service gives a client or disconnects.
 */
package co.tallato.customtabs

import androidx.browser.customtabs.CustomTabsClient

interface ServiceConnectionCallback {
    fun onServiceConnected(client: CustomTabsClient?)

    fun onServiceDisconnected()
}
