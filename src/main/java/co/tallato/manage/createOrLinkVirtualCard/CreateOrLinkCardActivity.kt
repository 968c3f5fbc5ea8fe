/*
 * Shows a two-tab screen for getting a card: the first tab creates a virtual card and the second
 * links an existing one. TabsActivity builds its tabs from getFragmentsForTabs, and onTabSelected
 * sends an analytics event only when the link tab is selected.
 */
package co.tallato.manage.createOrLinkVirtualCard

import android.os.Bundle

import androidx.fragment.app.Fragment

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.TabsActivity
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

class CreateOrLinkCardActivity : TabsActivity() {

    /**
     * Set only by the inject call in onCreate, so onTabSelected must not read it before onCreate
     * has run.
     */
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    override fun useHamburgerMenu(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(confHelper.getNavigationMenuScreenTitleFromTheConfig("manage"))
        CustomerMobileApp.component.inject(this)
    }

    /**
     * List order fixes the tab positions: index 0 is create and index 1 is link, which the
     * position check in onTabSelected relies on. Each fragment gets its tab label under the
     * "title" argument key.
     */
    override fun getFragmentsForTabs(): List<Fragment> {
        val fragmentList: ArrayList<Fragment> = ArrayList()
        val createVirtualCardFragment = CreateVirtualCardFragment.newInstance().apply {
            val bundle = Bundle()
            bundle.putString("title", this@CreateOrLinkCardActivity.getString(R.string.fare_medium_create_virtual_card))
            arguments = bundle
        }

        fragmentList.add(createVirtualCardFragment)

        val linkExistingCardFragment: LinkExistingCardFragment = LinkExistingCardFragment.newInstance().apply {
            val bundle = Bundle()
            bundle.putString("title", this@CreateOrLinkCardActivity.getString(R.string.fare_medium_link_existing_card))
            arguments = bundle
        }

        fragmentList.add(linkExistingCardFragment)

        return fragmentList
    }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        super.onTabSelected(tab)
        // A null tab gives a null position, which fails this check, so no event is sent.
        if (tab?.position == 1) {
            analyticsPlatformAdapter.linkCardScreenDisplayed()
        }
    }
}
