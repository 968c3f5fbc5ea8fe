/*
 * Gets an EOS access token for a web ticket provider and reports status through
 * screen.sendAuthCode under "eos_shop". If nobody is logged in and login is allowed, it opens the
 * login screen and retries on the next resume or login event. A logout reports "no_user".
 * pendingLogin and pendingProvider sit in the companion and are shared by all instances.
 */
package de.talnolor.ticketing.web

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.ticket.web.WebTicketFragment
import app.util.AppUtils
import app.util.TicketDisplayListener
import de.talnolor.ticketing.EosLoginEventListener
import de.talnolor.ticketing.TicketEosConnector

class EosTicketAuthenticationHelper : TicketAuthenticationHelper, EosLoginEventListener, TicketDisplayListener {

    /**
     * Reset to false by every onAuthenticate; while true, reportResult clears pendingProvider
     * without sending anything.
     */
    @JvmField var suppressReport = false

    private val connector = lazy {
        if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.EOS)) AppUtils.createTicketingConnector(TicketEosConnector::class.java) else null
    }

    val eosConnector: TicketEosConnector?
        get() = connector.value

    constructor(context: Activity, screen: WebTicketFragment) : super(context, screen)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun checkLoginTrigger() {
        if (pendingLogin) {
            pendingLogin = false
            val eosConnector = eosConnector
            if (eosConnector != null && eosConnector.isUserLoggedIn(activity)) {
                // Retries with allowLogin false, so a second miss reports "no_user" instead of
                // reopening the login screen.
                onAuthenticate(pendingProvider, false)
            } else {
                reportResult("no_user", null)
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
        checkLoginTrigger()
    }

    override fun onUserLoggedOut() {
        // Reports even with no authentication in progress, in which case pendingProvider is null
        // in the report.
        reportResult("no_user", null)
    }

    override fun onAuthenticate(provider: String?, allowLogin: Boolean) {
        suppressReport = false
        pendingProvider = provider

        // On a non-EOS backend nothing is reported.
        if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.EOS)) {
            if (eosConnector == null) {
                reportResult("no_shop", null)
                return
            }
            if (provider == null) {
                reportResult("error", null)
            } else {
                if (eosConnector?.isUserLoggedIn(activity) == true) {
                    // This object receives the token result as TicketDisplayListener.
                    eosConnector?.requestAccessToken(activity, provider, this@EosTicketAuthenticationHelper)
                } else {
                    if (allowLogin) {
                        pendingLogin = true
                        eosConnector?.showLoginScreen(activity, true)
                    } else {
                        reportResult("no_user", null)
                    }
                }
            }
        }
    }

    fun reportResult(status: String?, reason: String?) {
        if (!suppressReport) {
            screen.sendAuthCode("eos_shop", pendingProvider, status, null)
        }
        // Cleared even when the report is suppressed, so each provider is reported at most once.
        pendingProvider = null
    }

    companion object {
        private var pendingLogin = false
        private var pendingProvider: String? = null
    }
}
