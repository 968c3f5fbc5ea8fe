/*
 * Shows the tickets from TicketStorage in a RecyclerView, newest purchase first. Each row is a
 * TicketWebTicketView whose price, title, validity, status icon and loading/error flags come from
 * the ticket. sortTickets runs only from init, so a list assigned later to tickets is shown in its
 * given order. Tapping a row does nothing while the ticket is loading, opens an error page for a
 * failed ticket, and otherwise lets the first accepting fetcher show the stored ticket. A long
 * press opens a popup menu handled by TicketDeleteMenuListener.
 */
package app.ticket.web.list

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.config.TalnolorBaseActivity
import app.data.DateTime
import app.util.AppUtils
import app.ticket.web.TicketFetcherLoader
import app.ticket.web.WebTicketFragment
import app.util2.LabelStyle
import de.talnolor.android.R
import de.talnolor.main.TalnolorApp
import de.talnolor.ticketing.Ticket
import de.talnolor.ticketing.web.TicketStorage
import de.talnolor.ticketing.web.ui.TicketWebTicketView
import java.util.Collections

/**
 * The activity supplies strings, builds row views and popup menus, and performs navigation on
 * taps.
 */
class TicketListAdapter(
        @JvmField var activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Tickets shown by this adapter
     */
    @JvmField var tickets: List<Ticket>? = TicketStorage.getInstance().tickets

    /**
     * to sort tickets by time of purchase
     */
    class PurchaseComparator : Comparator<Ticket> {

        override fun compare(lhs: Ticket, rhs: Ticket): Int {
            // Orders by purchasedAt descending: comparing times 100 and 200 gives 1, so the ticket
            // bought at 200 comes first. Equal times give 0, and tickets whose purchase time
            // failed to parse (0) sort last.
            return if(lhs.purchasedAt > rhs.purchasedAt) -1 else if(lhs.purchasedAt < rhs.purchasedAt) 1 else 0
        }
    }

    init {
        sortTickets()
    }

    private fun sortTickets() {
        tickets?.let { Collections.sort(it, PurchaseComparator()) }
    }

    override fun getItemCount(): Int {
        return tickets!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ticketViewHolder = holder as TicketViewHolder
        if (tickets != null && tickets!!.size > 0) {

            val tick = tickets!![position]

            ticketViewHolder.ticketView.setTextTicketPrice(tick.price)
            ticketViewHolder.ticketView.setTextTicketTitle(tick.name)
            ticketViewHolder.ticketView.setTextTicketValidityBegin(formatValidity(tick.validFrom, true))
            ticketViewHolder.ticketView.setTextTicketValidityEnd(formatValidity(tick.validUntil, false))

            val ticketStatus: String
            // An icon of 0 means no status image; any other state shows no icon and empty status
            // text and leaves the loading and error flags unchanged.
            var icon = 0

            when (tick.getStatus()) {
                Ticket.State.LOADING -> {
                    icon = 0
                    ticketStatus = activity.getString(R.string.haf_ticket_loading)
                    ticketViewHolder.ticketView.setLoading(true)
                    ticketViewHolder.ticketView.setError(false)
                }
                // A failed ticket shows the reload icon; onClick opens its error page.
                Ticket.State.FAILED -> {
                    icon = R.drawable.haf_ic_ticket_reload
                    ticketStatus = activity.getString(R.string.haf_ticket_reload)
                    ticketViewHolder.ticketView.setLoading(false)
                    ticketViewHolder.ticketView.setError(true)
                }
                Ticket.State.LOADED -> {
                    icon = R.drawable.haf_ic_ticket_valid
                    ticketStatus = activity.getString(R.string.haf_ticket_valid)
                    ticketViewHolder.ticketView.setLoading(false)
                    ticketViewHolder.ticketView.setError(false)
                }
                else -> ticketStatus = ""
            }

            ticketViewHolder.ticketView.setImageTicketStatus(icon)
            ticketViewHolder.ticketView.setTextTicketStatus(ticketStatus)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ticketView = TicketWebTicketView(activity)
        return TicketViewHolder(ticketView)
    }

    /**
     * Helper method to format the validity of a ticket for display
     *
     * @param value     unix timestamp
     * @param mode_begin    whether to show the begin or end of validity
     * @return the text to be displayed
     */
    private fun formatValidity(value: Long, mode_begin : Boolean): String {
        // 0 marks a missing or unparseable timestamp, so that validity line stays empty.
        if (value == 0L) return ""
        val datetime = DateTime().setMillis(value)
        // The chosen string resource receives the formatted date label and the formatted time as
        // its two format arguments.
        return activity.getString(if (mode_begin) R.string.haf_ticket_valid_from else R.string.haf_ticket_valid_until,
                AppUtils.formatDateLabel(activity, datetime, true, LabelStyle.SHORT_NODAY),
                AppUtils.formatTime(activity, datetime))
    }

    /**
     * The holder is an inner class, so its listeners read the adapter's current tickets and
     * activity; it handles both taps and long presses on its own view.
     */
    inner class TicketViewHolder(val ticketView: TicketWebTicketView) : RecyclerView.ViewHolder(ticketView), View.OnLongClickListener, View.OnClickListener {

        /** The adapter that shows this holder (its ticket list is tickets[layoutPosition]). */
        @JvmField val adapter = this@TicketListAdapter

        init {
            ticketView.setOnLongClickListener(this)
            ticketView.setOnClickListener(this)
        }

        override fun onLongClick(view: View): Boolean {
            val menu = PopupMenu(activity, ticketView)
            menu.menuInflater.inflate(R.menu.haf_ticketweb_overview_item_menu, menu.menu)
            // The menu is shown only if the inflated menu has visible items; its listener receives
            // this holder.
            if (menu.menu.hasVisibleItems()) {
                menu.setOnMenuItemClickListener(TicketDeleteMenuListener(this))
                menu.show()
            }
            // Returning true consumes the long press, so onClick does not also fire for it.
            return true
        }

        override fun onClick(view: View) {
            // layoutPosition indexes the adapter's tickets as they are currently laid out.
            val ticket = tickets!![layoutPosition]

            if (ticket.getStatus().equals(Ticket.State.LOADING)) {
                // do nothing, since the ticket is still loading
                return
            }

            if (ticket.getStatus().equals(Ticket.State.FAILED)) {

                // The HTTP status text replaces every occurrence of the placeholder configured
                // under TICKETING_WEB_ERROR_STATUS in errorURL. For example, with a placeholder
                // "{code}" and status 404, "err?c={code}" becomes "err?c=404".
                val statusCode = ticket.httpStatus.toString()

                // get possible status code placeholder string
                val codeTag = AppConfig.instance.getValue("TICKETING_WEB_ERROR_STATUS")

                // get final url
                val errorUrl = ticket.errorURL.replace(codeTag, statusCode)

                // open error url in the internal ticket web viewer
                val config = (activity as TalnolorApp).getWebViewConfig(true)
                // The error page opens in a WebTicketFragment using the web view config from
                // getWebViewConfig(true), navigated from the activity's current screen and stack.
                val webFragment = WebTicketFragment(errorUrl, "", "", config, false)
                (activity as TalnolorBaseActivity).navigateAnimated(webFragment, (activity as TalnolorBaseActivity).currentScreen,
                        (activity as TalnolorBaseActivity).currentStack, 7, true)

                return
            }

            // The ticket is looked up again by id in storage; if it is not found, or no fetcher
            // accepts it, the tap does nothing.
            val normalTicket = TicketStorage.getInstance().findTicketById(ticket.getId())

            if (normalTicket != null) {
                // try to find a fetcher which can handle this ticket
                val fetcher = TicketFetcherLoader.fetchers.find { ticketFetcher ->
                    ticketFetcher.canFetch(normalTicket)
                }

                // open ticket
                if (fetcher != null) {
                    fetcher.showTicket(activity, normalTicket)
                }

                return
            }
        }
    }

}
