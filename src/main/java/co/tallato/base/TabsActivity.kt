/*
 * Base activity that builds one tab per fragment returned by getFragmentsForTabs and titles each
 * tab from the fragment's title argument. The fragments are shown as pages in a swipe-toggle
 * pager. Listeners keep the tab strip and the pager in step, and subclasses receive tab events
 * through the empty listener methods.
 */
package co.tallato.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import co.tallato.R
import co.tallato.widgets.SwipeToggleViewPager

import com.google.android.material.tabs.TabLayout

abstract class TabsActivity : MasterActivity(), TabLayout.OnTabSelectedListener {
    var tabPagerAdapter: TabsPagerAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_tabs
    }

    abstract fun getFragmentsForTabs(): List<Fragment>

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getFragmentsForTabs is called again for the pager adapter, so it must return the same
        // fragments in the same order for the tabs and pages to line up.
        for (fragment in getFragmentsForTabs()) {
            val tab = findViewById<TabLayout>(R.id.tabs)
                    .newTab()
            val title = fragment.arguments?.getString("title")
            // A missing title argument leaves the tab text null and makes the description start
            // with the word null.
            tab.contentDescription = "$title ${getString(R.string.tab)}"
            val tabWithTitle = tab.setText(title)
            findViewById<TabLayout>(R.id.tabs).addTab(tabWithTitle)
        }

        tabPagerAdapter = TabsPagerAdapter(supportFragmentManager, getFragmentsForTabs())
        findViewById<SwipeToggleViewPager>(R.id.swipeToggleViewPager).adapter = tabPagerAdapter
        findViewById<SwipeToggleViewPager>(R.id.swipeToggleViewPager)
                .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById(R.id.tabs)))
        findViewById<TabLayout>(R.id.tabs)
                .addOnTabSelectedListener(
                        TabLayout.ViewPagerOnTabSelectedListener(findViewById<SwipeToggleViewPager>(R.id.swipeToggleViewPager)))
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(this)
    }

    fun hideTabLayout() {
        findViewById<TabLayout>(R.id.tabs)
                .visibility = View.GONE
    }

    fun showTabLayout() {
        findViewById<TabLayout>(R.id.tabs)
                .visibility = View.VISIBLE
    }

    fun enableSwipe() {
        findViewById<SwipeToggleViewPager>(R.id.swipeToggleViewPager).isSwipeEnabled = true
    }

    fun disableSwipe() {
        findViewById<SwipeToggleViewPager>(R.id.swipeToggleViewPager).isSwipeEnabled = false
    }
}
