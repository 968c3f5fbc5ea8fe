/*
 * Shows the retailer-selection screen by reading order and load-mode values from the launching
 * intent and passing them unchanged into a SelectRetailerFragment placed in R.id.fragment. The
 * three load-mode flags are also kept in fields, because the back handler uses them later to
 * choose where the user goes once the fragment back stack is empty.
 */
package co.tallato.incomm

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import co.tallato.R
import co.tallato.base.ToolbarActivity
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.util.replaceFragment

class SelectRetailerActivity : ToolbarActivity() {

    private var isIntentForWalletLoad: Boolean = false
    private var isIntentFromHistoryWalletLoad: Boolean = false
    private var isIntentForFaremediumLoad: Boolean = false

    override fun getLayoutRes(): Int = R.layout.activity_select_retailer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.incomm_toolbar_title_select_store))

        val incommBarcodeDetail = intent.getParcelableExtra<IncommBarcodeDetail>("INCOMM_BARCODE_DETAIL")
        // Absent extras give an amount of 0, a null order uuid and false flags, and these defaults
        // are passed on as they are.
        val orderPrice = intent.getIntExtra("ORDER_INCOMM_AMOUNT", 0)
        val orderUuid = intent.getStringExtra("INTENT_INCOMM_ORDER_UUID")
        isIntentForWalletLoad = intent.getBooleanExtra("INCOMM_WALLET_LOAD", false)
        isIntentFromHistoryWalletLoad = intent.getBooleanExtra("INCOMM_HISTORY_WALLET_LOAD", false)
        // When none of the flags is set, back at the root falls through to the tickets screen.
        isIntentForFaremediumLoad = intent.getBooleanExtra("INCOMM_FAREMEDIUM_LOAD", false)

        replaceFragment(
                this,
                SelectRetailerFragment.newInstance(
                        incommBarcodeDetail,
                        orderPrice,
                        isIntentForWalletLoad,
                        isIntentFromHistoryWalletLoad,
                        orderUuid,
                        isIntentForFaremediumLoad
                ),
                R.id.fragment
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child result with code 117 closes this activity, whatever the request code was.
        if (resultCode == 117) {
            finish()
        }
    }

    override fun onBackPressed() {
        // Fragments pushed onto the back stack are popped first, and the mode-based exit applies
        // only at the root.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            // Wallet load takes precedence when several flags are set, and it simply returns to
            // the previous screen.
            if (isIntentForWalletLoad) {
                finish()
            } else {
                if (isIntentFromHistoryWalletLoad) {
                    // Starts PaymentMethodsActivity together with its declared parent activities,
                    // so back from there follows that parent chain.
                    TaskStackBuilder.create(this).apply {
                        addNextIntentWithParentStack(Intent(this@SelectRetailerActivity, PaymentMethodsActivity::class.java))
                        startActivities()
                    }
                } else {
                    val intent = Intent(this, UseTicketsActivity::class.java)
                    // This is the fallback route, and UseTicketsActivity receives
                    // INTENT_INCOMM_USE_TICKET set to true.
                    intent.putExtra("INTENT_INCOMM_USE_TICKET", true)
                    TaskStackBuilder.create(this).apply {
                        addNextIntentWithParentStack(intent)
                        startActivities()
                    }
                }
            }
        }
    }
}
