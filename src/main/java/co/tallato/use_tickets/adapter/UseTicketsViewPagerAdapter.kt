/*
 * Supplies a three-page pager of ticket fragments and their tab titles, choosing each by position
 * so that page and title stay paired.
 */
package co.tallato.use_tickets.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import co.tallato.R
import co.tallato.use_tickets.TicketHistoryFragment
import co.tallato.use_tickets.UseTicketsActiveFragment
import co.tallato.use_tickets.UseTicketsAvailableFragment

/**
 * isFromIncomm is used only by the available-tickets page.
 */
class UseTicketsViewPagerAdapter(fm: FragmentManager, val context: Context, private val isFromIncomm: Boolean) : FragmentPagerAdapter(fm) {

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so each
     * fragment is built once; any position other than 0 or 1 gives history.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> UseTicketsActiveFragment()
        1 -> UseTicketsAvailableFragment.newInstance(isFromIncomm)
        else -> TicketHistoryFragment()
    }

    /**
     * Positions must match getItem, so tab 0 is titled active, tab 1 available, and the rest
     * history.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> context.getString(R.string.use_tickets_active)
        1 -> context.getString(R.string.use_tickets_available)
        else -> context.resources.getString(R.string.use_tickets_history)
    }

    /**
     * Must agree with the cases in getItem and getPageTitle.
     */
    override fun getCount(): Int {
        return 3;
    }
}
