package co.tallato.subscriptions

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity

/**
 * The pass auto-renewals of one fare medium ("fare_media_id" extra); the layout holds
 * ListSubscriptionsFragment, which reads the extra from this activity's intent.
 */
class ListSubscriptionsActivity : MasterActivity() {

    /** The menu item's title that the caller hands on in the "title" extra, shown in the toolbar. */
    var screenTitle: String? = null
        private set

    override fun getLayoutRes() = R.layout.activity_subscriptions

    override fun useHamburgerMenu() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTitle = intent?.getStringExtra("title")
        screenTitle?.let { setToolbarTitle(it) }
    }
}
