/*
 * Shows details of one chosen store. The store and barcode parcelables, the amount, the order uuid
 * and three load-mode flags are read from the intent and handed straight to a
 * RetailerDetailsFragment in R.id.fragment. Back behaves differently in landscape.
 */
package co.tallato.incomm.retailer_details

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import co.tallato.R
import co.tallato.base.ToolbarActivity
import co.tallato.domain.model.incomm.Incomm
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.widgets.util.replaceFragment

class RetailerDetailsActivity : ToolbarActivity() {

    override fun getLayoutRes(): Int = R.layout.activity_retailer_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.incomm_toolbar_title_store_details))
        val incommBarcodeDetail =
                intent?.getParcelableExtra<IncommBarcodeDetail>("INCOMM_BARCODE_DETAIL")
        val incommStore = intent?.getParcelableExtra<Incomm>("INCOMM_STORE")
        // Missing extras yield 0, null or false, and these values pass through unchecked.
        val orderPrice = intent.getIntExtra("ORDER_INCOMM_AMOUNT", 0)
        val orderUuid = intent.getStringExtra("INTENT_INCOMM_ORDER_UUID")
        val isIntentForWalletLoad =
                intent.getBooleanExtra("INCOMM_WALLET_LOAD", false)
        val isIntentFromHistoryWalletLoad =
                intent.getBooleanExtra("INCOMM_HISTORY_WALLET_LOAD", false)
        // Uses the same flag keys as SelectRetailerActivity, so one launching intent's mode
        // carries across both screens.
        val isIntentFaremediumWalletLoad =
                intent.getBooleanExtra("INCOMM_FAREMEDIUM_LOAD", false)

        replaceFragment(
                this,
                RetailerDetailsFragment.newInstance(
                        incommStore,
                        incommBarcodeDetail,
                        orderPrice,
                        isIntentForWalletLoad,
                        isIntentFromHistoryWalletLoad,
                        orderUuid, isIntentFaremediumWalletLoad
                ),
                R.id.fragment
        )
    }

    override fun onBackPressed() {
        // In landscape the first back press only rotates the screen and locks it to portrait. The
        // next press, now in portrait, runs the normal back behaviour.
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE)
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        else
            super.onBackPressed()
    }
}
