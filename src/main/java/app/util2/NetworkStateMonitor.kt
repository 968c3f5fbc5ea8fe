/*
 * Calls each listener in listeners with true when networkCallback reports an available network and
 * with false when one is lost. The callback receives events only once it is registered with a
 * ConnectivityManager.
 */
package app.util2

import android.net.ConnectivityManager
import android.net.Network

object NetworkStateMonitor {

    @JvmField
    val listeners = ArrayList<(Boolean) -> Unit>()

    @JvmField
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            listeners.forEach { it(true) }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            listeners.forEach { it(false) }
        }
    }
}
