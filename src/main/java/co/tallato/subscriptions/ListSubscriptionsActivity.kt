package co.tallato.subscriptions

import co.tallato.R
import co.tallato.base.MasterActivity

/**
 * The pass auto-renewals of one fare medium ("fare_media_id" extra); the layout holds
 * ListSubscriptionsFragment, which reads the extra from this activity's intent.
 */
class ListSubscriptionsActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_subscriptions

    override fun useHamburgerMenu() = false
}
