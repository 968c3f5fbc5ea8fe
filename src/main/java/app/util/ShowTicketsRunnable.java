/*
 * Fills the fragment's ticket list on the UI thread. Non-empty entries get click handling, plus
 * long-click handling in favourites mode, while an empty list gets a single placeholder row
 * instead.
 */
package app.util;

import android.content.res.Resources;

import de.talnolor.android.R;

import java.util.List;

public class ShowTicketsRunnable implements Runnable {

	public final TicketListFragment fragment;

	public final List<TicketListFragment.TicketEntry> entries;

	public ShowTicketsRunnable(TicketListFragment fragment, List<TicketListFragment.TicketEntry> entries) {
		this.fragment = fragment;
		this.entries = entries;
	}

	@Override
	public void run() {

		if (entries.size() > 0) {
			fragment.ticketList.setOnItemClickListener(fragment.new TicketClickListener());
			if (fragment.mode == TicketListFragment.LIST_MODE_FAVORITES) {
				fragment.ticketList.setOnItemLongClickListener(fragment.new TicketLongClickListener());
			}
		} else {
			final Resources resources = fragment.getContext().getResources();
			if (fragment.mode == TicketListFragment.LIST_MODE_TOPSELLER) {
				// The placeholder has hidden info, no image and extra -1, and no click listener is
				// set for it, so it is display-only. The entries list passed in is changed here.
				entries.add(fragment.new TicketEntry(resources.getString(R.string.haf_ticket_topseller_empty), "", -1, true, false));
			} else {
				entries.add(fragment.new TicketEntry(resources.getString(R.string.haf_ticket_favorites_empty), "", -1, true, false));
			}
		}

		TicketListFragment.TicketEntryAdapter entryAdapter = fragment.new TicketEntryAdapter(fragment.getContext(), entries);
		fragment.ticketList.setAdapter(entryAdapter);
	}
}
