/*
 * Hosts the add-wallet screen with no hamburger menu, setting the toolbar title and checking the
 * "settings" navigation item when created.
 */
package co.tallato.add_wallet

import android.os.Bundle

import co.tallato.R
import co.tallato.base.MasterActivity

class AddWalletActivity : MasterActivity() {
    override fun getLayoutRes(): Int = R.layout.activity_add_wallet

    override fun useHamburgerMenu() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.screen_title_add_wallet)
        setNavigationViewCheckedItem("settings")
    }

}
