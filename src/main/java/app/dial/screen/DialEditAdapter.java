package app.dial.screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.view.DialCenterView;
import de.talnolor.ui.view.DialRalneVikItemView;

/**
 * Implementation of {@link DialAdapter} that is used to edit the user avatar and ralneVik items.
 */
public class DialEditAdapter extends DialAdapter {

	public Drawable avatarImage;

	public DialEditAdapter(Context context, int itemCount) {
		super(context, itemCount);
	}

	@Override
	public Object getItem(int position) {
		// The position right after the last ralneVik item yields an empty item
		if (position == items.size()) {
			return new RalneVikItem();
		}
		return super.getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DialRalneVikItemView itemView;
		// Slots inside itemCount use the base view with its tag and click binding. Positions
		// beyond it are built here without either.
		if (position < itemCount) {
			itemView = (DialRalneVikItemView) super.getView(position, convertView, parent);
		} else {
			if (convertView != null) {
				itemView = (DialRalneVikItemView) convertView;
			} else {
				itemView = new DialRalneVikItemView(context);
			}
			itemView.setItem((RalneVikItem) getItem(position));
		}
		// Existing items and the slot right after them are highlighted for editing
		itemView.setHighlighting(position > items.size() ? DialHighlighting.HIGHLIGHTING_OFF : DialHighlighting.HIGHLIGHTING_EDIT);
		return itemView;
	}

	@Override
	public View getView2(View convertView, ViewGroup parent) {
		DialCenterView circularView;

		if (convertView instanceof DialCenterView) {
			circularView = (DialCenterView) convertView;
		} else {
			circularView = new DialCenterView(context);
		}

		// The centre shows the avatar without a title. A click reaches listener.onCenterClicked.
		circularView.setTitle("");
		circularView.setImage(avatarImage);
		circularView.setHighlighting(DialHighlighting.HIGHLIGHTING_EDIT);
		circularView.setOnClickListener(this::onCenterClick);
		String hint = context.getString(R.string.haf_kids_descr_dial_edit_avatar);
		circularView.setContentDescription(hint);

		return circularView;
	}

}
