/*
 * Presents one flat RecyclerView list made of three segments in fixed order: an optional
 * current-position row at index 0, present only while currentLocation is non-null, then the
 * take-me-there items, then the history items. Item count, view type and each view holder's bind
 * step all work out a row's segment and index from the two list sizes and the currentLocation
 * check, so those three pieces of state are shared by every position calculation. The owning
 * fragment replaces the lists and runs DiffUtil with the nested diff callbacks, passing the
 * updates through a PositionOffsetCallback subclass that adds the segment's starting offset. Rows
 * carry click listeners that hand the chosen location, through the SelectionListener, to the
 * fragment's location requester.
 */
package app.dragdrop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.HistoryItem;
import app.dragdrop.fragment.RalneVikListFragment;
import app.dragdrop.fragment.RalneVikLocationRequester;
import app.dragdrop.ui.HistoryItemClickListener;
import app.util2.LocationIconProvider;
import app.util2.RalneVikIcons;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.draganddrop.view.DragAndDropCurrentPositionItemView;
import de.talnolor.ui.draganddrop.view.DragAndDropHistoryItemView;
import de.talnolor.ui.draganddrop.view.DragAndDropRalneVikItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter manages the item list of the drag and drop view in the {@link app.dragdrop.fragment.RalneVikListFragment}.
 * <p>
 * It contains a {@link de.talnolor.data.Location} for the current position followed by a list of {@link RalneVikItem} items
 * and the history items.
 */
public class DragAndDropAdapter extends RecyclerView.Adapter {

    /**
     * Last segment of the list. The owning fragment changes it in place and holders read it at
     * bind time, so it must already hold the new items when a change is notified.
     */
    public final List<HistoryItem<Location>> historyItems = new ArrayList<>();

    /**
     * Middle segment; its size is the offset added to history positions, both in
     * HistoryViewHolder.bind and in RalneVikOffsetCallback.
     */
    public final List<RalneVikItem> ralneVikItems = new ArrayList<>();

    public Context context;

    /**
     * Null means there is no current-position row; non-null adds one row at index 0 and shifts
     * every other position by one.
     */
    public Location currentLocation;

    /**
     * View type ids; onCreateViewHolder treats any value other than the two ids below as a history
     * row.
     */
    static final int HISTORY_ITEM_VIEW_TYPE = 0;
    private static final int TAKE_ME_THERE_ITEM_VIEW_TYPE = 1;
    private static final int CURRENT_POSITION_ITEM_VIEW_TYPE = 2;

    /**
     * Set by the fragment; while it is null, every click listener below ignores clicks.
     */
    public SelectionListener listener;

    public DragAndDropAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One row per take-me-there item and per history item, plus one for the current position;
        // for example 3 take-me-there items, 2 history items and a location give 6 rows.
        return ralneVikItems.size() + historyItems.size() + ((currentLocation != null) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With the numbers above, position 0 is the current-position row, 1 to 3 are take-me-there
        // rows and 4 to 5 are history rows; without a location the take-me-there rows start at 0.
        if (position == 0 && currentLocation != null) {
            return CURRENT_POSITION_ITEM_VIEW_TYPE;
        } else if (position < (ralneVikItems.size() + ((currentLocation != null) ? 1 : 0))) {
            return TAKE_ME_THERE_ITEM_VIEW_TYPE;
        } else {
            return HISTORY_ITEM_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // Every holder made by onCreateViewHolder extends BaseViewHolder, so this cast holds; each
        // subclass maps the position back to an index in its own list.
        BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerViewHolder;
        baseViewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        BaseViewHolder baseViewHolder;
        // Each layout must inflate to the view class that the matching holder casts its itemView
        // to, or the holder constructor throws ClassCastException.
        if (i == TAKE_ME_THERE_ITEM_VIEW_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.haf_view_list_item_ralnevik_drag_and_drop, viewGroup, false);
            baseViewHolder = new RalneVikViewHolder(view);
        } else if (i == CURRENT_POSITION_ITEM_VIEW_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.haf_view_list_item_currentpos_drag_and_drop, viewGroup, false);
            baseViewHolder = new CurrentPositionViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.haf_view_list_item_history_drag_and_drop, viewGroup, false);
            baseViewHolder = new HistoryViewHolder(view);
        }
        return baseViewHolder;
    }


    /**
     * Listeners
     */

    public interface SelectionListener {
    }

    /**
     * Clicks assume the listener is a RalneVikListFragment.ListSelectionListener; any other
     * SelectionListener throws ClassCastException here.
     */
    public class LocationClickListener implements View.OnClickListener {
        /**
         * Captured at bind time, so a click reports the entry this row was last bound to.
         */
        public final HistoryItem<Location> historyItem;

        public LocationClickListener(HistoryItem<Location> historyItem) {
            this.historyItem = historyItem;
        }

        @Override
        public void onClick(View v) {
            // The requester is read from the fragment on each click, so one assigned after binding
            // is still used; a null requester makes the click do nothing.
            if (listener != null) {
                RalneVikLocationRequester requester =
                        ((RalneVikListFragment.ListSelectionListener) listener).getFragment().locationRequester;
                if (requester != null) {
                    requester.requestLocation(historyItem.value());
                }
            }
        }
    }

    public class RalneVikClickListener implements View.OnClickListener {
        public final RalneVikItem item;

        public RalneVikClickListener(RalneVikItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Same lookup as LocationClickListener, but it forwards the location of the
            // take-me-there item.
            if (listener != null) {
                RalneVikLocationRequester requester =
                        ((RalneVikListFragment.ListSelectionListener) listener).getFragment().locationRequester;
                if (requester != null) {
                    requester.requestLocation(item.getLocation());
                }
            }
        }
    }

    public class CurrentPositionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Read at click time, not bind time, so the click sends the latest location even
                // if row 0 has not been rebound yet.
                Location location = currentLocation;
                RalneVikListFragment fragment = ((RalneVikListFragment.ListSelectionListener) listener).getFragment();
                if (fragment.locationRequester != null) {
                    // Without every location permission granted, the click only shows the snackbar
                    // that offers the app settings.
                    if (fragment.permissionChecker.allGranted()) {
                        // Calls the LocationSelector directly, with the same REQUEST_ID that
                        // RalneVikLocationRequester uses.
                        fragment.locationRequester.requester.setLocation(location, RalneVikListFragment.REQUEST_ID);
                    } else {
                        fragment.showLocationPermissionSnackbar();
                    }
                }
            }
        }
    }

    /**
     * Diff callback for location data.
     */
    public static class LocationDiffCallback extends DiffUtil.Callback {

        public final List<HistoryItem<Location>> oldItems;

        public final List<HistoryItem<Location>> newItems;

        public LocationDiffCallback(List<HistoryItem<Location>> oldItems, List<HistoryItem<Location>> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            HistoryItem<Location> oldItem = oldItems.get(oldItemPosition);
            HistoryItem<Location> newItem = newItems.get(newItemPosition);
            // Rows count as the same entry when their keys are equal, so DiffUtil can report a
            // reordered entry as a move, not as a removal plus an insertion.
            return oldItem.key().equals(newItem.key());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            HistoryItem<Location> oldItem = oldItems.get(oldItemPosition);
            HistoryItem<Location> newItem = newItems.get(newItemPosition);
            // A kept entry is rebound only if its favorite flag or its location changed; no other
            // part of the HistoryItem is compared.
            return oldItem.isFavorite() == newItem.isFavorite() &&
                    oldItem.value().equals(newItem.value());
        }

    }

    /**
     * Diff callback for take-me-there data.
     */
    public static class RalneVikDiffCallback extends DiffUtil.Callback {

        public final List<RalneVikItem> oldItems;

        public final List<RalneVikItem> newItems;

        public RalneVikDiffCallback(List<RalneVikItem> oldItems, List<RalneVikItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            RalneVikItem oldItem = oldItems.get(oldItemPosition);
            RalneVikItem newItem = newItems.get(newItemPosition);
            // Identity comes from the item id; areContentsTheSame then uses equals to decide
            // whether the kept row is rebound.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            RalneVikItem oldItem = oldItems.get(oldItemPosition);
            RalneVikItem newItem = newItems.get(newItemPosition);
            return oldItem.equals(newItem);
        }

    }


    /**
     * View holder.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Receives the full adapter position; each subclass subtracts the rows that come before
         * its own segment.
         */
        public abstract void bind(int position);

    }

    public class HistoryViewHolder extends BaseViewHolder {

        public DragAndDropHistoryItemView view;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.view = (DragAndDropHistoryItemView) itemView;
        }

        @Override
        public void bind(int position) {
            // For example, with a location set and 3 take-me-there items, position 5 gives 5 - 3 =
            // 2, minus 1 for the current row, so history index 1.
            int preLocationPosition = position - ralneVikItems.size();
            int arrayPosition = currentLocation != null ? preLocationPosition - 1 : preLocationPosition;
            HistoryItem<Location> historyItem = historyItems.get(arrayPosition);
            DragAndDropHistoryItemView historyView = view;
            historyView.locationStore = historyItem;
            ImageButton favoriteButton = historyView.favoriteButton;
            // The favorite button may be missing from the layout; only when it exists does it get
            // a click handler and a state refresh.
            if (favoriteButton != null) {
                favoriteButton.setOnClickListener(new HistoryItemClickListener(historyView));
                historyView.updateFavoriteButton();
            }
            // The location is stored on the view and reused for the title, the icon and the
            // content description, which is built only after these fields are set.
            Location location = historyView.location = historyItem.value();
            ViewUtilsKt.setTextSafe(historyView.titleView, location.getName());
            LocationIconProvider iconProvider = new LocationIconProvider(context, historyView.location);
            historyView.iconView.setImageDrawable(iconProvider.getIcon());
            historyView.setContentDescription(historyView.buildContentDescription());
            // Every holder type stores a Location under R.id.tag_drag_and_drop, so code that reads
            // this tag gets a Location whatever the row type.
            view.setTag(R.id.tag_drag_and_drop, historyItem.value());
            // A new listener on each bind ties the click to the item this recycled view now shows.
            view.setOnClickListener(new LocationClickListener(historyItem));
        }
    }

    public class CurrentPositionViewHolder extends BaseViewHolder {

        public DragAndDropCurrentPositionItemView view;

        public CurrentPositionViewHolder(View itemView) {
            super(itemView);
            view = (DragAndDropCurrentPositionItemView) itemView;
        }

        @Override
        public void bind(int position) {
            // Tags the view with currentLocation as it is at bind time, while
            // CurrentPositionClickListener reads the field again when clicked.
            view.setTag(R.id.tag_drag_and_drop, currentLocation);
            ViewUtilsKt.setImageResourceSafe(view.iconView, R.drawable.haf_request_currpos);
            view.setLocation(currentLocation);
            view.setOnClickListener(new CurrentPositionClickListener());
        }
    }

    public class RalneVikViewHolder extends BaseViewHolder {

        public DragAndDropRalneVikItemView view;

        public RalneVikViewHolder(View itemView) {
            super(itemView);
            view = (DragAndDropRalneVikItemView) itemView;
        }

        @Override
        public void bind(int position) {
            // Removes the current-position offset: with a location set, position 1 maps to
            // take-me-there index 0; without one, positions map one to one.
            RalneVikItem item = ralneVikItems.get(position - ((currentLocation != null) ? 1 : 0));
            DragAndDropRalneVikItemView ralneVikView = view;
            ViewUtilsKt.setTextSafe(ralneVikView.titleView, item.getName());
            RalneVikIcons icons = new RalneVikIcons(ralneVikView.getContext());
            ralneVikView.iconView.setImageDrawable(icons.getIcon(item));
            view.setTag(R.id.tag_drag_and_drop, item.getLocation());
            view.setOnClickListener(new RalneVikClickListener(item));
        }
    }

    /**
     * Adjust position.
     */
    public static abstract class PositionOffsetCallback implements ListUpdateCallback {

        /**
         * Receives the shifted notifications; the fragment passes the DragAndDropAdapter itself
         * here.
         */
        public final RecyclerView.Adapter adapter;

        public PositionOffsetCallback(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onInserted(int position, int count) {
            // DiffUtil reports positions inside a single list; only the start position is shifted
            // and the count is passed on unchanged.
            adapter.notifyItemRangeInserted(toAdapterPosition(position), count);
        }

        @Override
        public void onRemoved(int position, int count) {
            adapter.notifyItemRangeRemoved(toAdapterPosition(position), count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            // Both ends of a move get the same offset, because a move stays inside one segment.
            adapter.notifyItemMoved(toAdapterPosition(fromPosition), toAdapterPosition(toPosition));
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            adapter.notifyItemRangeChanged(toAdapterPosition(position), count, payload);
        }

        /**
         * Maps a position inside one segment to an adapter position; subclasses read the adapter's
         * state at the time the diff is dispatched.
         */
        public abstract int toAdapterPosition(int position);

    }

}
