/*
 * Lists tickets in topseller or favourites mode. The view is inflated once and then reused. Each
 * markResumed posts two runnables to it, one hiding the wait text and one installing an adapter
 * over a freshly built entry list; that list is empty here, so the mode's placeholder row appears.
 * Rows are TicketEntryView instances tagged with their TicketEntry, and the click listeners read
 * the entry back from that tag.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.ui.screens.ResultDialog;

import de.talnolor.android.R;
import de.talnolor.ticketing.TicketEntryView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TicketListFragment extends PageFragment {

	static public final int LIST_MODE_TOPSELLER = 0;
	static public final int LIST_MODE_FAVORITES = 1;

	public View rootView = null;
	public ListView ticketList = null;
	public TextView waitText = null;
	/**
	 * One of LIST_MODE_TOPSELLER or LIST_MODE_FAVORITES. Any other value gets the favourites empty
	 * text but no long-click handling.
	 */
	public int mode = 0;

	public TicketListFragment(MainScreenHost host, int mode) {
		super(host);
		this.mode = mode;
		setMenuPending();
		setBackActionToChild(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Keeping rootView across calls preserves the list state. A reused view must first be
		// detached from its old parent, because a view cannot have two parents and adding it again
		// would throw.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.haf_ticket_list, container, false);
			this.ticketList = rootView.findViewById(R.id.list_ticket_view);
			this.waitText = rootView.findViewById(R.id.text_ticket_wait);
		} else if (this.rootView.getParent() != null) {
			ViewGroup vg = (ViewGroup) this.rootView.getParent();
			vg.removeView(this.rootView);
		}
		return this.rootView;
	}

	@Override
	public void markResumed() {
		super.markResumed();

		// Always empty at this point; ShowTicketsRunnable later adds a placeholder row to it.
		final List<TicketEntry> entries = new ArrayList<>();

		// Remove wait text as soon the list ist transferred.
		if (waitText != null && waitText.getVisibility() != View.GONE) {
			// Posting defers both updates until the views are attached and runs them on the UI
			// thread. The null checks skip them if markResumed comes before onCreateView.
			waitText.post(new HideWaitTextRunnable(this));
		}

		if (ticketList != null) {
			ticketList.post(new ShowTicketsRunnable(this,entries));
		}
	}

	public class TicketEntry {
		public final String name;
		public final String info;
		public final Object extra;
		public final boolean infoHidden;
		public final boolean imageVisible;

		/**
		 * extra is free-form; the placeholder rows use -1.
		 */
		public TicketEntry(String name, String info, Object extra, boolean infoHidden, boolean imageVisible) {
			this.name = name;
			this.info = info;
			this.extra = extra;
			this.infoHidden = infoHidden;
			this.imageVisible = imageVisible;
		}
	}

	/**
	 * Adapter to display the list of ticket entries
	 */
	public class TicketEntryAdapter extends ArrayAdapter<TicketEntry> {

		public final List<TicketEntry> entries;
		public final Context context;

		public TicketEntryAdapter(Context context, List<TicketEntry> entries) {
			super(context, R.layout.haf_view_ticket_entry, entries);
			this.context = context;
			this.entries = entries;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new TicketEntryView on each call, ignoring convertView, and tags it with
			// its entry so the click listeners can read the entry back.
			TicketEntry entry = entries.get(position);
			TicketEntryView entryView = new TicketEntryView(context);
			entryView.setImageVisibility(entry.imageVisible);
			entryView.setNameText(entry.name);
			if (!entry.infoHidden) {
				entryView.setInfoText(entry.info);
			}
			entryView.setTag(R.id.tag_ticket_definition, entry);
			return entryView;
		}
	}

	public class TicketClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			final TicketEntry entry = (TicketEntry) view.getTag(R.id.tag_ticket_definition);
			if (entry != null) {
				Objects.requireNonNull(TicketListFragment.this);
			}
		}
	}

	public class TicketLongClickListener implements AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			final TicketEntry entry = (TicketEntry) view.getTag(R.id.tag_ticket_definition);
			// In other modes the long click returns false and leaves the event unconsumed. In
			// favourites mode it opens a delete confirmation and consumes the event.
			if (mode != LIST_MODE_FAVORITES) {
				return false;
			}

			TicketDeleteListener deleteListener = new TicketDeleteListener(TicketListFragment.this, entry);
			ResultDialog resultDialog = new ResultDialog(getContext(), deleteListener, R.string.haf_ticket_delete, R.string.haf_ticket_delete_confirm, 0);
			resultDialog.dialog.show();
			return true;
		}
	}

}
