/*
 * Hides a TicketListFragment's wait text, and is posted to the view so it runs on the UI thread.
 */
package app.util;

import android.view.View;

public class HideWaitTextRunnable implements Runnable {
	public final TicketListFragment fragment;

	public HideWaitTextRunnable(TicketListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.waitText.setVisibility(View.GONE);
	}
}
