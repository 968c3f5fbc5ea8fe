package co.tallato.purchase_history

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity

/** The purchase history screen of the menu; the layout holds OrderHistoryFragment. */
class OrderHistoryActivity : MasterActivity() {

    /** The menu item's title ("title" extra, else the configured menu's), shown in the toolbar. */
    var screenTitle: String? = null
        private set

    override fun getLayoutRes() = R.layout.activity_purchase_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTitle = intent?.getStringExtra("title")
            ?: confHelper.getSettingsMenuScreenTitleFromTheConfig(true, true, "purchase_history")
        screenTitle?.let { setToolbarTitle(it) }
    }
}
