package co.tallato.use_tickets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.tallato.analytics.AnalyticsPlatformAdapter

/**
 * A BroadcastReceiver that reports the result of a ticket activation (type 1) or a ticket display
 * to the analytics platform adapter.
 * Once the action is reported to the AnalyticsPlatformAdapter, the receiver unregisters itself.
 */
class PassActivationReceiver(val analyticsPlatformAdapter: AnalyticsPlatformAdapter,
                             val type: Int,
                             private val noOfPasses: Int,
                             private val hasCloudPass: Boolean,
                             private val hasEnablers: Boolean)
    : BroadcastReceiver(){

    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context nothing is reported and the receiver stays registered.
        context?.let {
            // Missing extras become empty strings, so the adapter never gets null.
            val status = intent?.getStringExtra("status") ?: ""
            val errorMessage = intent?.getStringExtra("errorMessage") ?: ""
            // Type 1 reports an activation with enabler and cloud-pass flags as 1 or 0; any other
            // type reports a display.
            when(type){
                1 -> analyticsPlatformAdapter.activateTicket(noOfPasses,
                        if (hasEnablers) 1 else 0, if (hasCloudPass) 1 else 0, status, errorMessage)
                else -> analyticsPlatformAdapter.displayTicket(noOfPasses, status, errorMessage)
            }
            // Unregistering after one report means each activation or display is logged once. This
            // only works if the receiver was registered through LocalBroadcastManager.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        }
    }
}
