/*
 * Base for lifecycle-bound helpers that authenticate a ticket provider, with or without allowing a
 * login.
 */
package de.talnolor.ticketing.web

import android.app.Activity
import app.ticket.web.WebTicketFragment

abstract class TicketAuthenticationHelper : TicketLifecycleObserver {

    constructor(context: Activity, screen: WebTicketFragment) : super(context, screen)

    abstract fun onAuthenticate(provider: String?, allowLogin: Boolean)
}
