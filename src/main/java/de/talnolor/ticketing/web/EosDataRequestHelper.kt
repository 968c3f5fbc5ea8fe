/*
 * Answers JSON queries from a web ticket screen about EOS customer data and customer storage.
 * Every reply goes through screen.sendResultData with a status string and a request id hashed from
 * provider plus query text. A query that asks for login while nobody is logged in is parked in
 * companion state and the login screen opens. The query is replayed on the next resume or login
 * event. register and unregister attach and detach both the lifecycle observer and the login
 * listener.
 */
package de.talnolor.ticketing.web

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.ticket.web.WebTicketFragment
import app.util.AppUtils
import app.util.TicketDataListener
import app.util.TicketHandlerCallback
import app.util.TicketStateObserver
import app.util.TicketSyncListener
import app.util2.CryptoUtils
import de.talnolor.gson.Gson
import de.talnolor.ticketing.EosLoginEventListener
import de.talnolor.ticketing.TicketEosConnector

class EosDataRequestHelper(context: Activity, screen: WebTicketFragment) : TicketLifecycleObserver(context, screen), EosLoginEventListener {

    /**
     * Created on first access, and only when the ticketing backend is EOS; otherwise null.
     */
    private val connector = lazy {
        if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.EOS)) AppUtils.createTicketingConnector(TicketEosConnector::class.java) else null
    }

    val eosConnector: TicketEosConnector?
        get() = connector.value

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun checkLoginTrigger() {
        // The pending fields live in the companion, so they are shared by every instance, and all
        // three must be set.
        if (pendingLogin && pendingProvider != null && pendingJson != null) {
            // They are cleared before handling, so a later resume or login event does not replay
            // the same query again.
            pendingLogin = false
            val provider = pendingProvider
            val json = pendingJson
            pendingProvider = null
            pendingJson = null
            val eosConnector = eosConnector
            // If the user is still not logged in, for example because the login screen was left,
            // the web side gets "no_user".
            if (eosConnector?.isUserLoggedIn(activity) == true) {
                handleQuery(provider, json)
            } else {
                // Same hash formula as in handleQuery, so the reply carries the id the web side
                // already got back for this query.
                val requestId = CryptoUtils.hash(provider + json)
                screen.sendResultData(requestId, provider, "no_user", null)
            }
        }
    }

    override fun register() {
        super.register()
        eosConnector?.addLoginEventListener(this)
    }

    override fun unregister() {
        super.unregister()
        eosConnector?.removeLoginEventListener(this)
    }

    override fun onUserLoggedIn() {
        // Both this and ON_RESUME call the trigger, and whichever runs first consumes the parked
        // query.
        checkLoginTrigger()
    }

    override fun onUserLoggedOut() {
    }

    fun handleQuery(provider: String?, jsonQuery: String?): String {
        val queryData = Gson().fromJson(jsonQuery, ProviderJsonData::class.java)
        val eosConnector = AppUtils.createTicketingConnector(TicketEosConnector::class.java)
        // The id is returned at once; the outcome arrives later through sendResultData.
        val requestId = CryptoUtils.hash(provider + jsonQuery)

        if ("eos_shop_customer_storage" == provider) {
            // && binds tighter than ||: storage queries need name and key, and "set" also needs
            // value, or the reply is "error_query".
            if (queryData.key == null || "set" == queryData.request && queryData.value == null || queryData.name == null) {
                screen.sendResultData(requestId, provider, "error_query", null)
                return requestId
            }
        }

        // Parks the query and returns before any connector call, which is made on replay instead.
        if (queryData.showLoginScreen && !eosConnector.isUserLoggedIn(activity)) {
            pendingLogin = true
            this.eosConnector?.showLoginScreen(activity, true)
            pendingProvider = provider
            pendingJson = jsonQuery
            return requestId
        }

        // A provider matched by neither branch falls through to "no_provider".
        when (provider) {
            "eos_shop_customer_data" -> {
                // Only "get" is supported here; any other request yields "error_query".
                if ("get" == queryData.request) {
                    eosConnector.getCustomerData(activity, object : TicketDataListener {
                        // Received data is not forwarded; the web side only gets "success" or
                        // "error".
                        override fun onReceived(data: ByteArray?) {

                        }

                        override fun onFailure(requestId: String?, errorCode: String?, errorInfos: List<TicketErrorInfo?>?) {
                            // This requestId is the callback's parameter, which shadows the hashed
                            // id computed above.
                            screen.sendResultData(requestId, provider, "error", null)
                        }

                        override fun onSuccess(requestId: String?) {
                            screen.sendResultData(requestId, provider, "success", null)
                        }
                    })
                } else {
                    screen.sendResultData(requestId, provider, "error_query", null)
                }
                return requestId
            }
            "eos_shop_customer_storage" -> {
                if ("get" == queryData.request) {
                    // name and key were checked for null above for this provider.
                    eosConnector.getFromCustomerStorage(activity, queryData.name!!, queryData.key!!, object : TicketHandlerCallback {
                        override fun onFailure(requestId: String?, errorCode: String?, errorInfos: MutableList<TicketErrorInfo?>?) {
                            screen.sendResultData(requestId, provider, "error", null)
                        }
                        override fun onSuccess(requestId: String?, value: String?) {
                            // A successful get replies with the stored value itself in place of a
                            // status string.
                            screen.sendResultData(requestId, provider, value, null)
                        }
                    })
                } else if ("set" == queryData.request) {
                    eosConnector.saveIntoCustomerStorage(activity, queryData.name!!, queryData.key!!, queryData.value!!, object : TicketSyncListener {
                        override fun onFailure(requestId: String?, errorCode: String?, errorInfos: MutableList<TicketErrorInfo?>?) {
                            screen.sendResultData(requestId, provider, "error", null)
                        }
                        override fun onSuccess(requestId: String?) {
                            screen.sendResultData(requestId, provider, "success", null)
                        }

                    })
                } else if ("delete" == queryData.request) {
                    eosConnector.deleteFromCustomerStorage(activity, queryData.name!!, queryData.key!!, object : TicketStateObserver {
                        // Sync notifications are ignored; only success or failure produce a reply.
                        override fun onSync() {
                        }

                        override fun onSuccess(requestId: String?) {
                            screen.sendResultData(requestId, provider, "success", null)
                        }

                        override fun onFailure(requestId: String?, errorCode: String?, errorInfos: MutableList<TicketErrorInfo?>?) {
                            screen.sendResultData(requestId, provider, "error", null)
                        }

                    })
                } else {
                    screen.sendResultData(requestId, provider, "error_query", null)
                }
                return requestId
            }
        }
        screen.sendResultData(requestId, provider, "no_provider", null)
        return requestId
    }

    companion object {
        /**
         * Shared across all instances, so only one login-gated query can be parked at a time.
         */
        private var pendingLogin = false
        private var pendingProvider: String? = null
        private var pendingJson: String? = null
    }
}
