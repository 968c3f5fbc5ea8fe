/*
 * Displays a mixed list of history rows in a RecyclerView; each BaseKey in items supplies the
 * row's view type and its stable id. onCreateViewHolder maps the view type to a layout and a
 * holder, and onBindViewHolder fills the holder according to the key's subclass: ModelKey rows get
 * their history source, IntKey rows become a message with an optional button, and EmptyKey rows
 * become a header. Owners replace items themselves, compute the changes with HistoryDiffCallback
 * and dispatch them through ListUpdateForwarder, which restores the scroll position on moves using
 * the layoutManager cached on attach. Holders read the listener fields: the item click listener at
 * each click, the RalneVik listeners only when the holder is created.
 */
package app.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.HistoryItem;
import app.history.key.BaseKey;
import app.history.key.EmptyKey;
import app.history.key.IntKey;
import app.history.key.ModelKey;

import de.talnolor.android.R;
import de.talnolor.ui.history.view.ConnectionHistoryItemView;
import de.talnolor.ui.history.view.ConnectionRelationHistoryItemView;
import de.talnolor.ui.history.view.ConnectionRequestHistoryItemView;
import de.talnolor.ui.history.view.HistoryItemView;
import de.talnolor.ui.history.view.LocationHistoryItemView;
import de.talnolor.ui.history.view.StationTableRelationHistoryItemView;
import de.talnolor.ui.history.view.StationTableRequestHistoryItemView;
import de.talnolor.ui.ralnevik.view.RalneVikItemView;
import de.talnolor.ui.ralnevik.view.RalneVikView;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Read at each click, so it can be replaced or set to null at any time; it is a raw type, so
	 * the callback receives items of any payload type.
	 */
	public  ItemClickListener               itemClickListener;
	/**
	 * Owners change this list directly and must then notify the adapter, as HistoryFragment does
	 * through DiffUtil.
	 */
	public final List<BaseKey> items                = new ArrayList<>();

	/**
	 * Attached to the empty row's button only when that row shows one.
	 */
	public View.OnClickListener clickListener;
	public RalneVikItemView.OnEditItemClickListener ralneVikItemListener;
	public RalneVikView.OnItemSelectedListener ralneVikListener;

	/**
	 * Null before attachment or when the layout manager is not linear, so ListUpdateForwarder and
	 * callers check it before use.
	 */
	public LinearLayoutManager layoutManager = null;

	public HistoryAdapter() {
		// Stable ids let RecyclerView keep views across notifyDataSetChanged; this relies on
		// hashKey being unique per row, and HistoryDiffCallback uses the same value as row
		// identity.
		setHasStableIds(true);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).hashKey();
	}

	@Override
	public int getItemViewType(int position) {
		// The key's type must be one of the values onCreateViewHolder handles (0 to 8), or view
		// creation throws.
		return items.get(position).type;
	}

	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Cached here because setAdapter triggers this callback; a layout manager set on the
		// RecyclerView later is not picked up.
		if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
			layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		}
		else {
			layoutManager = null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		BaseKey baseKey = items.get(position);
		// Each branch needs the key subclass and the holder class to agree; on a mismatch no
		// branch runs and the row stays unbound. RalneVik holders fall through every branch
		// because their constructor configures them.
		if (baseKey instanceof ModelKey && holder instanceof HistoryItemViewHolder) {
			((HistoryItemViewHolder) holder).historyItemView.setHistoryItem(((ModelKey) baseKey).source);
		} else if (baseKey instanceof EmptyKey && holder instanceof HeaderViewHolder) {
			((HeaderViewHolder) holder).titleView.setText(null);
		} else if (baseKey instanceof IntKey && holder instanceof EmptyViewHolder) {
			((EmptyViewHolder) holder).emptyTextView.setText(((IntKey) baseKey).id);
			// The IntKey's id and sortOrder both go to setText(int), so both are string resource
			// ids; a sortOrder of 0 hides the button, and any other value becomes the button
			// label, with clicks forwarded to clickListener.
			if (((IntKey) baseKey).sortOrder == 0) {
				((EmptyViewHolder) holder).addButton.setVisibility(View.GONE);
			} else {
				((EmptyViewHolder) holder).addButton.setVisibility(View.VISIBLE);
				((EmptyViewHolder) holder).addButton.setText(((IntKey) baseKey).sortOrder);
				((EmptyViewHolder) holder).addButton.setOnClickListener(clickListener);
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Types 0 to 5 share HistoryItemViewHolder, each casting its inflated view to the matching
		// HistoryItemView subclass, so each layout's root must be of that class or a
		// ClassCastException follows.
		switch (viewType) {
			case 0:
				return new HistoryItemViewHolder<>((LocationHistoryItemView) inflateView(parent, R.layout.haf_view_history_item_location));
			case 1:
				return new HistoryItemViewHolder<>((ConnectionHistoryItemView) inflateView(parent, R.layout.haf_view_history_item_connection));
			case 2:
				return new HistoryItemViewHolder<>((ConnectionRequestHistoryItemView) inflateView(parent, R.layout.haf_view_history_item_connection_request));
			case 3:
				return new HistoryItemViewHolder<>((ConnectionRelationHistoryItemView) inflateView(parent, R.layout.haf_view_history_item_connection_relation));
			case 4:
				return new HistoryItemViewHolder<>((StationTableRequestHistoryItemView) inflateView(parent, R.layout.haf_view_history_item_stationtable_request));
			case 5:
				return new HistoryItemViewHolder<>((StationTableRelationHistoryItemView) inflateView(parent, R.layout.haf_view_history_item_stationtable_relation));
			case 6:
				return new RalneVikViewHolder(inflateView(parent, R.layout.haf_take_me_there_with_divider));
			case 7:
				return new EmptyViewHolder(inflateView(parent, R.layout.haf_view_history_item_empty_list));
			case 8:
				return new HeaderViewHolder(inflateView(parent, R.layout.haf_history_section_header));
			default:
				throw new IllegalStateException("Unknown view type");
		}
	}

	/**
	 * Inflates against parent to get layout params but does not attach, because RecyclerView adds
	 * the view itself.
	 */
	public final View inflateView(ViewGroup parent, @LayoutRes int resId) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		return layoutInflater.inflate(resId, parent, false);
	}



	/**
	 * An inner class, so the click handler can reach the adapter's current itemClickListener.
	 */
	public class HistoryItemViewHolder<T> extends RecyclerView.ViewHolder {

		public HistoryItemView<T> historyItemView;

		public HistoryItemViewHolder(HistoryItemView<T> view) {
			super(view);
			historyItemView = view;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ItemClickListener clickListener = getAdapter().itemClickListener;
					// Clicks are ignored until a listener is set and the view has been bound to an
					// item.
					if (clickListener != null && historyItemView.historyItem != null) {
						//noinspection unchecked
						clickListener.onItemClick(historyItemView, historyItemView.historyItem);
					}
				}
			});
		}

		final HistoryAdapter getAdapter() {
			return HistoryAdapter.this;
		}
	}


	public static class HeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;

		public HeaderViewHolder(View v) {
			super(v);
			titleView = v.findViewById(R.id.text);
		}
	}

	/**
	 * The listeners are fetched once, at construction; changing the adapter's RalneVik fields
	 * later does not reach holders already created.
	 */
	public class RalneVikViewHolder extends RecyclerView.ViewHolder {
		public RalneVikView ralneVikView;

		public RalneVikViewHolder(View ralneVikBar) {
			super(ralneVikBar);
			ralneVikView = ralneVikBar.findViewById(R.id.ralnevik_bar);
			ralneVikView.setListener(getRalneVikListener(HistoryAdapter.this), getRalneVikItemListener(HistoryAdapter.this), "tripplanner");
		}
	}

	public class EmptyViewHolder extends RecyclerView.ViewHolder {
		public TextView emptyTextView;
		public Button addButton;

		public EmptyViewHolder(View footerView) {
			super(footerView);
			emptyTextView = footerView.findViewById(R.id.text_history_empty_list);
			addButton = footerView.findViewById(R.id.button_history_empty_list_add);
		}
	}

	/**
	 * Row identity is hashKey equality, matching getItemId, and content equality is
	 * BaseKey.matches. Both lists are held by reference, so the old list must not change until
	 * calculateDiff has returned.
	 */
	public static class HistoryDiffCallback extends DiffUtil.Callback {
		public final List<BaseKey> oldList;
		public final List<BaseKey> newList;

		public HistoryDiffCallback(List<BaseKey> oldList, List<BaseKey> newList) {
			this.oldList = oldList;
			this.newList = newList;
		}

		@Override
		public int getOldListSize() {
			return oldList.size();
		}

		@Override
		public int getNewListSize() {
			return newList.size();
		}

		@Override
		public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
			return oldList.get(oldItemPosition).hashKey() == newList.get(newItemPosition).hashKey();
		}
		
		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			return oldList.get(oldItemPosition).matches(newList.get(newItemPosition));
		}
	}

	/**
	 * Forwards DiffUtil results to this adapter's notify methods and carries a scroll anchor
	 * captured before the update.
	 */
	public class ListUpdateForwarder implements ListUpdateCallback {
		public final int scrollPosition;
		public final int scrollOffset;

		public ListUpdateForwarder(int scrollPosition, int scrollOffset) {
			this.scrollPosition = scrollPosition;
			this.scrollOffset = scrollOffset;
		}

		@Override
		public void onInserted(int position, int count) {
			notifyItemRangeInserted(position, count);
		}

		@Override
		public void onRemoved(int position, int count) {
			notifyItemRangeRemoved(position, count);
		}

		@Override
		public void onMoved(int fromPosition, int toPosition) {
			notifyItemMoved(fromPosition, toPosition);
			// Only moves trigger the restore, because a moved row can pull the viewport along; the
			// saved position is scrolled back to its saved pixel offset. NO_POSITION, for example
			// from an empty list, skips the restore.
			if (layoutManager != null && scrollPosition != RecyclerView.NO_POSITION) {
				layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
			}
		}

		@Override
		public void onChanged(int position, int count, Object payload) {
			notifyItemRangeChanged(position, count, payload);
		}
	}


	/**
	 * Static accessors that RalneVikViewHolder calls with its enclosing adapter instance.
	 */
	public static RalneVikItemView.OnEditItemClickListener getRalneVikItemListener(HistoryAdapter adapter){
		return adapter.ralneVikItemListener;
	}

	public static RalneVikView.OnItemSelectedListener getRalneVikListener(HistoryAdapter adapter){
		return adapter.ralneVikListener;
	}

	/**
	 * Listener which is called when a history item is pressed by the user.
	 */
	public interface ItemClickListener<T> {
		void onItemClick(@NonNull View source, @NonNull HistoryItem<T> data);
	}
}
