/*
 * Supplies the two log detail pages: position 0 is the request page, and any other position gives
 * the response page.
 */
package app.debug.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LogsPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> RequestDetailsFragment()
            else -> ResponseDetailsFragment()
        }
    }

    override fun getCount(): Int {
        return 2
    }

}
