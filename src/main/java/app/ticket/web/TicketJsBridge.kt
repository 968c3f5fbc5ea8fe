/*
 * Lets JavaScript in a web view record tickets, keep key/value data, request auth codes or data,
 * show dialogs and open the ticket list. fetchTicket and setTicket both build a Ticket through
 * createTicket, which turns ISO timestamps into milliseconds, and insert it into the shared
 * TicketStorage. fetchTicket also hands the ticket to the first fetcher that accepts it, passing a
 * callback that sends a local broadcast. getValue and putValue share one WebsiteStorageHolder
 * owned by this bridge instance. TicketFetcherLoader.loadFetchers must have run before
 * fetchTicket, because its fetcher list is lateinit.
 */
package app.ticket.web

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.PageFragment
import app.config.NavigationController
import app.data.DateTime
import app.ticket.TicketingUtils as AppUtils
import app.util.TicketAction
import de.talnolor.app.MainConfig
import de.talnolor.ticketing.Ticket
import de.talnolor.ticketing.web.EosDataRequestHelper
import de.talnolor.ticketing.web.TicketAuthenticationHelper
import de.talnolor.ticketing.web.TicketStorage

class TicketJsBridge(private val context: Context,
                     private val navigator: NavigationController,
                     private val queryParams: PageFragment,
                     private val shopContext: String?,
                     private val reconstructionKey: String?,
                     private val authHelpers: Map<String, TicketAuthenticationHelper>,
                     private val eosRequestHelper: EosDataRequestHelper?) {

    /**
     * Holds the key/value pairs the page writes through putValue and reads back through getValue;
     * it lives as long as this bridge.
     */
    private var ticketSession: WebsiteStorageHolder = WebsiteStorageHolder()

    private fun notifyTicketFetched() {
        val broadcast = Intent()
        // Receivers registered with LocalBroadcastManager for this action learn that a fetch
        // finished; the intent carries no ticket data.
        broadcast.action = "TICKET_FETCH_RESULT"
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast)
    }

    @JavascriptInterface
    fun fetchTicket(
            loadUrl: String?, errorUrl: String?,
            id: String?, name: String?, info: String?, price: String?,
            purchasedAt: String?, validFrom: String?, validUntil: String?) {

        val ticket = createTicket(id, name, info, price, purchasedAt, validFrom, validUntil)

        ticket.loadURL = loadUrl
        ticket.errorURL = errorUrl

        // The ticket is stored as LOADING before any fetcher runs, so the ticket list shows it as
        // loading and ignores taps on it.
        ticket.status = Ticket.State.LOADING

        try {
            // An IllegalArgumentException from insert is swallowed, so a rejected ticket is not
            // stored but is still offered to the fetchers below.
            TicketStorage.getInstance().insert(ticket)
        } catch (ex: IllegalArgumentException) {
        }

        // callback to notify about the ticket having been fetched
        val callback = { -> notifyTicketFetched() }

        // try to find a fetcher which can handle this ticket
        val fetcher = TicketFetcherLoader.fetchers.find { fetcher ->
            fetcher.canFetch(ticket)
        }

        // The first fetcher whose canFetch accepts the ticket is used; if none does, the ticket
        // stays stored as LOADING and no broadcast is sent.
        if (fetcher != null) {
            AppUtils.runInBackground {
                fetcher.fetch(context, ticket, callback)
            }
        }
    }

    @JavascriptInterface
    fun getProperty(key: String?) = MainConfig.instance.getValue(key)

    @JavascriptInterface
    fun getReconstructionKey() = reconstructionKey

    @JavascriptInterface
    fun getShopContext() = shopContext

    @JavascriptInterface
    fun getValue(key: String?): String? {
        return ticketSession.websiteData.getString(key)
    }

    @JavascriptInterface
    fun putValue(key: String?, value: String?) {
        ticketSession.websiteData.putString(key, value)
    }

    @JavascriptInterface
    fun requestAuthCode(type: String?, callbackUrl: String?, withLogin: Boolean) {
        // Only the type "eos_shop" selects a helper; any other type, or a map without that key,
        // leaves provider null and the call does nothing.
        val provider =
                if ("eos_shop" == type) authHelpers["eos_shop"]
                else null

        provider?.onAuthenticate(callbackUrl, withLogin)
    }

    @JavascriptInterface
    fun requestData(what: String?, params: String?): String? {
        // Returns null when the bridge was built without a request helper.
        return eosRequestHelper?.handleQuery(what, params)
    }

    @JavascriptInterface
    fun setTicket(
            ticketType: String?, ticketObject: String?,
            id: String?, name: String?, info: String?, price: String?,
            purchasedAt: String?, validFrom: String?, validUntil: String?) {

        // A null ticketType throws NullPointerException; the comparison ignores case, so "html"
        // also matches. Any other type stores nothing.
        if ("HTML".equals(ticketType!!.toUpperCase())) {
            val ticket = createTicket(id, name, info, price, purchasedAt, validFrom, validUntil)
            ticket.ticketObject = ticketObject
            ticket.ticketObjectType = Ticket.TicketType.HTML
            // The page already supplied the HTML content, so the ticket is marked LOADED directly
            // and no fetcher is involved.
            ticket.status = Ticket.State.LOADED

            try {
                TicketStorage.getInstance().insert(ticket)
            } catch (ex: IllegalArgumentException) {
            }
        }
    }

    @JavascriptInterface
    fun showDialog(title: String?, text: String?, buttonLabel: String?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(buttonLabel, null)
            .setCancelable(true)
            .show()
    }

    @JavascriptInterface
    fun showTicketList() {
        // Checked in order: a configured web shop opens the ticket list; otherwise, if a connector
        // for TicketAction can be created, navigator.canNavigate is called with the current query
        // params and last tag; otherwise nothing happens.
        when {
            AppUtils.isTicketWebShopConfigured() ->
                AppUtils.startTicketList(navigator, queryParams)
            null != AppUtils.createTicketingConnector(TicketAction::class.java) ->
                navigator.canNavigate(queryParams, queryParams, navigator.lastTag, 9)
            else -> {
                /* do nothing */
            }
        }
    }

    private fun createTicket(
            id: String?, name: String?, info: String?, price: String?,
            purchasedAt: String?, validFrom: String?, validUntil: String?): Ticket {
        // Each timestamp is parsed on its own; a missing or unparseable one becomes 0 without
        // affecting the others.
        val from = parseTimestamp(validFrom)
        val until = parseTimestamp(validUntil)
        val purchase = parseTimestamp(purchasedAt)

        return Ticket().apply {
            setId(id)
            setName(name)
            setInfo(info)
            setPrice(price)
            setPurchasedAt(purchase)
            setValidFrom(from)
            setValidUntil(until)
        }
    }

    private fun parseTimestamp(timestamp: String?): Long {
        return try {
            // Every "Z" in the string is removed before parsing. A null timestamp throws on the !!
            // and is caught below.
            val timestamp = timestamp!!.replace("Z", "")

            DateTime.parseIso(timestamp).millis

        } catch (ex: Exception) {
            // Any failure, including null input, yields 0, which TicketListAdapter.formatValidity
            // treats as no value and shows as empty text.
            0
        }

    }
}
