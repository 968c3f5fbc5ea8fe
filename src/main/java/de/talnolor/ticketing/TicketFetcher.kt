/*
 * Contract for fetching a ticket that canFetch accepts, then calling back, and for showing it.
 */
package de.talnolor.ticketing

import android.app.Activity
import android.content.Context

public interface TicketFetcher {

    fun canFetch(ticket: Ticket): Boolean

    fun fetch(context: Context, ticket: Ticket, callback: (() -> Unit))

    fun showTicket(activity: Activity, ticket: Ticket)

}
