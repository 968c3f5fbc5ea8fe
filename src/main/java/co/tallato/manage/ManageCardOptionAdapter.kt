/*
 * Supplies a pager with one ManageCardActionFragment per menu group, passing it a copy of that
 * group's items, and uses the group's header as the page title.
 */
package co.tallato.manage

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import co.tallato.sdk.model.menu.MenuGroup

class ManageCardOptionAdapter(fm: FragmentManager, private val menuGroups: List<MenuGroup>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int) = ManageCardActionFragment.newInstance(ArrayList(menuGroups[position].menuItems))

    override fun getCount() = menuGroups.size

    override fun getPageTitle(position: Int) = menuGroups[position].header
}
