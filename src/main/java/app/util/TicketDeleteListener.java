/*
 * Passed to the delete dialog that a long click in the favourites list opens, and keeps the entry
 * and fragment it concerns. On success it only checks that the fragment is non-null.
 */
package app.util;

import app.push3.ProgressListener;

import java.util.Objects;

public class TicketDeleteListener implements ProgressListener {

	public final TicketListFragment.TicketEntry entry;
	public final TicketListFragment fragment;

	public TicketDeleteListener(TicketListFragment fragment, TicketListFragment.TicketEntry entry) {
		this.fragment = fragment;
		this.entry = entry;
	}

	@Override
	public void onProgress(boolean successful, int progress) {
		if (successful) {
			Objects.requireNonNull(fragment);
		}
	}
}
