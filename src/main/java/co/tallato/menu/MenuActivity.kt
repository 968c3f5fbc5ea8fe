/*
 * Hosts the more-info screen: it uses activity_more_info as its layout and checks the "more_menu"
 * navigation entry when created.
 */
package co.tallato.menu

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity

class MenuActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("more_menu")
    }
    override fun getLayoutRes() = R.layout.activity_more_info
}
