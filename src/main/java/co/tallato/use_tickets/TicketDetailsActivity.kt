/*
 * Shows a pass's details. It reads the pass and a fragment type from the launching intent and, if
 * a pass is present, fills the layout's container with a TicketDetailsFragment built from both.
 */
package co.tallato.use_tickets

import android.os.Bundle

import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.sdk.Pass

class TicketDetailsActivity : MasterActivity() {

    override fun useHamburgerMenu() = false

    override fun getLayoutRes() = R.layout.activity_ticket_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(R.string.ticket_details))

        val pass: Pass? = intent.getParcelableExtra("pass")
        val fragmentType: String? = intent.getStringExtra("fragment_type")

        pass?.let {
            val transaction = supportFragmentManager.beginTransaction()
            // When a pass is present, the fragment_type extra must be too, because the !! throws
            // if it is absent.
            transaction.replace(R.id.ticket_detail_container, TicketDetailsFragment.newInstance(it, fragmentType!!)).commit()
        }
    }
}
