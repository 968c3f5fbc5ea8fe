package co.tallato.add_payment_card

import android.os.Bundle
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.ToolbarActivity
import co.tallato.widgets.util.replaceFragment

/**
 * Hosts the card form ([AddPaymentCardFragment]); the fragment reads this activity's intent
 * ("accepted_payments", "shopping_cart_intent") and sets its result.
 */
class AddPaymentCardActivity : ToolbarActivity() {

    override fun getLayoutRes(): Int = R.layout.activity_add_payment_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomerMobileApp.component.inject(this)
        setToolbarTitle(getString(R.string.payment_credit_card))
        if (savedInstanceState == null) {
            replaceFragment(this, AddPaymentCardFragment(), R.id.container)
        }
    }
}
