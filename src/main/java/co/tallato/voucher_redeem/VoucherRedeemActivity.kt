/*
 * Hosts the voucher redeem screen in the activity_voucher_redeem layout, without the hamburger
 * menu, and marks the "settings" navigation item as checked.
 */
package co.tallato.voucher_redeem

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity

class VoucherRedeemActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_voucher_redeem

    override fun useHamburgerMenu() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("settings")
    }
}
