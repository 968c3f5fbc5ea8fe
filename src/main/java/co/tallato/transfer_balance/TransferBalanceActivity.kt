/*
 * Hosts the transfer-balance fragment under a toolbar titled from the launching intent's "title"
 * extra.
 */
package co.tallato.transfer_balance

import android.os.Bundle

import co.tallato.R
import co.tallato.base.ToolbarActivity

class TransferBalanceActivity : ToolbarActivity() {

    override fun getLayoutRes(): Int = R.layout.activity_transfer_balance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent?.extras?.getString("title")
        setToolbarTitle(title)
    }

    override fun onBackPressed() {
        // Back navigation happens only when the fragment allows it; without the fragment, back
        // does nothing.
        supportFragmentManager.findFragmentById(R.id.transferBalanceFragment)?.let {
            if ((it as TransferBalanceFragment).canGoBack()) {
                super.onBackPressed()
            }
        }
    }
}
