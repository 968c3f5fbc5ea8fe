/*
 * Holds up to ten optional view references, one text view and nine linear layouts, in a single
 * value object.
 */
package co.tallato.use_tickets

import android.widget.LinearLayout
import android.widget.TextView

/**
 * Every property defaults to null, so callers set only the views they have, and readers must
 * null-check each one.
 */
data class EmptyStates(val activeTicketsText: TextView? = null, val linearLayoutLogin: LinearLayout? = null,
                       val activeTicketsLayout: LinearLayout? = null, val linearLayoutNoTickets: LinearLayout? = null,
                       val linearLayoutNoVirtualFareMedium: LinearLayout? = null, val linearLayoutNetworkDown: LinearLayout? = null,
                       val loadingUseTickets: LinearLayout? = null, val linearLayoutNoLoggedInText: LinearLayout? = null,
                       val linearLayoutNoTicketsText: LinearLayout?= null, val linearLayoutNoNetworkText: LinearLayout? = null)
