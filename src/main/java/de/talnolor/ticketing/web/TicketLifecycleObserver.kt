/*
 * Binds a ticket helper to the screen's lifecycle: register adds it as an observer so its
 * annotated event methods run, and unregister removes it.
 */
package de.talnolor.ticketing.web

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import app.ticket.web.WebTicketFragment

abstract class TicketLifecycleObserver(val activity: Activity, val screen: WebTicketFragment) : LifecycleObserver {

    open fun register() {
        screen.lifecycle.addObserver(this)
    }

    open fun unregister() {
        screen.lifecycle.removeObserver(this)
    }
}
