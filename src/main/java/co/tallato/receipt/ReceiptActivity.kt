/*
 * Shows the receipt for one order by reading an Order parcelable from the launching intent and
 * placing a ReceiptFragment for it in the receipt container under a purchase history receipt
 * toolbar title.
 */
package co.tallato.receipt

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.sdk.model.common.Order

/**
 * Purpose:
 * Activity that holds and inflates the Receipt Fragment
 *
 */
class ReceiptActivity : MasterActivity() {

    override fun getLayoutRes(): Int = R.layout.activity_receipt

    override fun useHamburgerMenu(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no "Receipt" extra, neither the title nor the fragment is set.
        val order = intent.getParcelableExtra<Order>("Receipt")
        order?.let { order ->
            setToolbarTitle(getString(R.string.purchase_history_receipt))
            supportFragmentManager.beginTransaction()
                .replace(R.id.receipt_container, ReceiptFragment.newInstance(order))
                .commit()
        }
    }
}
