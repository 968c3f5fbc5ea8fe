/*
 * Hosts the account photo screen without the hamburger menu. On creation it marks the settings
 * navigation item as checked and places AccountPhotoFragment into the fragment container.
 */
package co.tallato.userphoto

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.widgets.util.replaceFragment

class AccountPhotoActivity : MasterActivity() {

    override fun useHamburgerMenu() = false
    override fun getLayoutRes() = R.layout.activity_user_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("settings")
        replaceFragment(AccountPhotoFragment(), R.id.fragment)
    }
}
