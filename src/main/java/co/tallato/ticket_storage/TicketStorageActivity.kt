/*
 * Hosts the ticket storage screen: on creation it marks the settings navigation item as checked
 * and puts a new TicketStorageFragment into its container, with no hamburger menu.
 */
package co.tallato.ticket_storage

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.widgets.util.replaceFragment

class TicketStorageActivity : MasterActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("settings")
        replaceFragment(TicketStorageFragment.newInstance(), R.id.ticket_storage_container)

    }

    override fun getLayoutRes() = R.layout.activity_ticket_storage

    override fun useHamburgerMenu() = false

}
