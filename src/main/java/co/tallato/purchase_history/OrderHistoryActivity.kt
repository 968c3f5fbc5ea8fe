package co.tallato.purchase_history

import co.tallato.R
import co.tallato.base.MasterActivity

/** The purchase history screen of the menu; the layout holds OrderHistoryFragment. */
class OrderHistoryActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_purchase_history
}
