/*
 * Supplies the views for the dial. getView builds one item view per slot from the items list, and
 * getView2 builds the centre view for the current position. getCount reports the fixed itemCount
 * rather than items.size(), so slots past the end of the list get a null item. Item views and the
 * centre view carry a Location under the drag-and-drop tag, and clicks go to the optional
 * DialItemListener.
 */
package app.dial.screen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.connection.details.ViewOnlyAdapter;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.view.DialCenterView;
import de.talnolor.ui.view.DialRalneVikItemView;

import java.util.ArrayList;
import java.util.List;

public class DialAdapter extends ViewOnlyAdapter {

	public Context context;
	public List<RalneVikItem> items = new ArrayList<>();
	public int itemCount;

	public DialItemListener listener;

	public interface DialItemListener {
		void onItemClicked(RalneVikItem item);
		void onCenterClicked();
	}

	public DialAdapter(Context context, int itemCount) {
		this.context = context;
		this.itemCount = itemCount;
	}

	@Override
	public int getCount() {
		return itemCount;
	}

	@Override
	public Object getItem(int position) {
		// Positions past the loaded list return null, so the dial still fills itemCount slots; for
		// example, itemCount 5 with 3 items gives null at positions 3 and 4.
		if (position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView2(View convertView, ViewGroup parent) {
		DialCenterView circularView;

		if (convertView == null) {
			circularView = new DialCenterView(context);
		} else {
			circularView = (DialCenterView) convertView;
		}

		circularView.setTitle(context.getResources().getString(R.string.haf_kids_dial_current_psition));
		circularView.setImage(R.drawable.haf_waehlscheibe_location);
		Location currentPosition = AppUtils.getCurrentLocation(context);
		// The current location is stored as the drag tag, so the centre can be dragged as a start
		// or a target like any item.
		circularView.setTag(R.id.tag_drag_and_drop, currentPosition);
		circularView.setOnClickListener(this::onCenterClick);

		return circularView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DialRalneVikItemView itemView;

		if (convertView instanceof DialRalneVikItemView) {
			itemView = (DialRalneVikItemView) convertView;
		} else {
			itemView = new DialRalneVikItemView(context);
		}

		RalneVikItem item = (RalneVikItem) getItem(position);
		itemView.setItem(item);
		// An empty slot gets no Location tag here.
		if (item != null) {
			itemView.setTag(R.id.tag_drag_and_drop, item.getLocation());
		}
		bindItemClick(itemView);
		return itemView;
	}

	public final void bindItemClick(DialRalneVikItemView itemView) {
		itemView.setClickable(true);
		itemView.setOnClickListener(this::onItemClick);
	}

	public void onItemClick(View v) {
		if (v instanceof DialRalneVikItemView) {
			// The listener is read once into a local, so the null check and the call use the same
			// reference.
			DialItemListener listener = this.listener;
			if (listener != null) {
				// Passes the item held by the clicked view, which may be null for an empty slot.
				listener.onItemClicked(((DialRalneVikItemView) v).item);
			}
		}
	}

	public void onCenterClick(View v) {
		DialItemListener listener = this.listener;
		if (listener != null) {
			listener.onCenterClicked();
		}
	}
}
