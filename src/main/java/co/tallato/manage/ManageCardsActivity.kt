package co.tallato.manage

import android.os.Bundle

import co.tallato.R
import co.tallato.base.MasterActivity

/**
 * The fare media of the account, opened from the menu ("manage") and after a card action. The
 * "fareMediumIdToFocus" extra names the card to show first.
 */
class ManageCardsActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_manage_cards

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = ManageCardsFragment.newInstance(intent?.getStringExtra("fareMediumIdToFocus"), false)
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }
}
