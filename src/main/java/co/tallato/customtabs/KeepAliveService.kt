/*
 * Binds every client to one shared Binder, held in the companion object, so all connections
 * receive that same binder.
 */
package co.tallato.customtabs

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class KeepAliveService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    companion object {
        private val binder = Binder()
    }
}
