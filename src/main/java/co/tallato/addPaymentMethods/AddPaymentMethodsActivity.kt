package co.tallato.addPaymentMethods

import android.content.Intent
import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.widgets.util.replaceFragment

/**
 * Lets the rider choose which kind of payment method to add ([AddPaymentMethodsFragment]); the
 * fragment reads this activity's intent and sets its result. The PayPal browser returns to this
 * activity (single top) with its deep link, which becomes the intent that the fragment reads.
 */
class AddPaymentMethodsActivity : MasterActivity() {

    override fun getLayoutRes(): Int = R.layout.activity_add_payment_methods

    override fun useHamburgerMenu() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(this, AddPaymentMethodsFragment(), R.id.container)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
