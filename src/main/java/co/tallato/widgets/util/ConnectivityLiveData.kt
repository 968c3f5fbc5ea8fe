/*
 * Publishes whether a network is available as a LiveData Boolean, listening only while it has
 * active observers. On activation it posts the current state, then registers a callback that posts
 * true or false as networks appear and are lost. On deactivation it unregisters that same
 * callback.
 */
package co.tallato.widgets.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) :
    LiveData<Boolean>() {
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue hands the value to the main thread whatever thread the callback runs on.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        // A missing active network counts as disconnected.
        postValue(connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            NetworkRequest.Builder().build().let { request ->
                connectivityManager.registerNetworkCallback(request, networkCallback)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
