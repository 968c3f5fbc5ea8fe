/*
 * Hosts the card history screen without the hamburger menu. It reads a title and a parcelable fare
 * medium from the launching intent's extras, shows the title in the toolbar and places a
 * CardHistoryFragment built from that fare medium into the container view.
 */
package co.tallato.card_history

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.data.R
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.widgets.util.replaceFragment

class CardHistoryActivity : MasterActivity() {
    override fun getLayoutRes() = co.tallato.R.layout.activity_card_history

    override fun useHamburgerMenu(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title: String? = intent?.extras?.getString("title")
        setToolbarTitle(title)
        val fareMedia : FareMedium? = intent?.extras?.getParcelable("fare_media")
        // This R is co.tallato.data.R, unlike the layout's co.tallato.R.
        replaceFragment(this, CardHistoryFragment.newInstance(fareMedia), R.id.container)
    }
}
