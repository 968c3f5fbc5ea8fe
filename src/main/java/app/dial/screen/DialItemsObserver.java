/*
 * Pushes each new item list into the request fragment's adapter and redraws it. A null list
 * empties the adapter, and updates that arrive while the adapter is null are dropped.
 */
package app.dial.screen;

import androidx.lifecycle.Observer;

import de.talnolor.data.ralnevik.RalneVikItem;

import java.util.List;

public class DialItemsObserver implements Observer<List<RalneVikItem>> {

	public final DialRequestFragment fragment;

	public DialItemsObserver(DialRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(List<RalneVikItem> localItems) {
		DialAdapter dialAdapter = fragment.dialAdapter;
		if (dialAdapter == null) {
			return;
		}

		if (localItems == null) {
			dialAdapter.items.clear();
		} else {
			dialAdapter.items = localItems;
		}
		dialAdapter.notifyDataSetChanged();
	}
}
