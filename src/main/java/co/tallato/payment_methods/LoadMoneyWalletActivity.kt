/*
 * Hosts a tabbed screen for topping up a wallet. One tab accepts a reload payment and the other
 * sets up automatic reload. The wallet arrives as an intent extra and is handed on to the autoload
 * tab.
 */
package co.tallato.payment_methods

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import co.tallato.R
import co.tallato.autoload.AutoloadFragment
import co.tallato.base.TabsActivity
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.shopping_cart.AcceptPaymentFragment

class LoadMoneyWalletActivity : TabsActivity() {

    private var wallet: Wallet? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are written before super.onCreate, so they are already on the intent when the
        // base class's onCreate runs.
        intent.putExtra("title", getString(R.string.payment_load_money))
        wallet = intent.getParcelableExtra<Wallet>("wallet")
        intent.putExtra("reloading_wallet", wallet)
        intent.putExtra("reload", true)
        super.onCreate(savedInstanceState)
    }

    public override fun getFragmentsForTabs(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        //Load money tab
        val acceptPaymentFragment = AcceptPaymentFragment.newInstance()
        // The reload title reaches the payment fragment only through its arguments bundle.
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.shopping_cart_reload))
        acceptPaymentFragment.arguments = bundle
        fragments.add(acceptPaymentFragment)
        //Auto reload tab

        fragments.add(AutoloadFragment.newInstance(null, wallet, getString(R.string.autoload_title)))
        return fragments
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are forwarded by hand to each AcceptPaymentFragment the fragment manager
        // currently holds.
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            if(it is AcceptPaymentFragment){
                it.onActivityResult(requestCode,resultCode,data)
            }
        }
    }
}
