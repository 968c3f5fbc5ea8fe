/*
 * Lists the stored RalneVikItems and opens the edit screen for adding or changing one.
 * onCreateView wires a ListAdapter to a RecyclerView and observes the store's live item list. Each
 * emission goes to renderItems, which sets the empty text, list, limit text and add button against
 * the store's maximum and submits the list for diffing. Tapping a row passes its item to editItem,
 * which reloads it from the store by name, and the add button opens the same edit screen for a new
 * empty item. The subscription callback, if set, is told when the fragment is destroyed.
 */
package app.ralnevik.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageFragment;
import app.ui.screens.SettingsFragment2;
import app.util2.RalneVikIcons;
import app.util2.ViewUtilsKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.tracking.Webbug;

import java.util.Collections;
import java.util.List;

/** Shows the list of RalneVikItems */
public class RalneVikSettingsFragment extends PageFragment {

    /** The list of take me there items */
    public RecyclerView list;

    /** FAB button to add more items */
    public FloatingActionButton addButton;

    /**
     * Screen that the back action returns to. It is read in onAttach, so it has to be set before
     * the fragment is attached.
     */
    public PageFragment parentScreen;

    /** Adapter managing the view holders for list items */
    public RalneVikAdapter adapter;

    /** Optional text shown when the maximum number of items has been reached and the
     * add button is hidden */
    public View maxReachedText;

    /** Optional text shown when the list of items is empty and the list is gone */
    public TextView emptyText;

    /**
     * Optional callback whose onDone is called from onDestroy.
     */
    public SettingsFragment2.SettingsItem.Callback subscription;


    /** Opens the edit screen for the stored RalneVikItem */
    private void editItem(RalneVikItem item) {
        // Re-reads the item by name so the editor gets the instance the store returns. If no
        // stored item has that name, no screen opens.
        item = RalneVikStore.getInstance().getItem(item.getName());
        if (item != null) {
            PageFragment screen = new RalneVikEditFragment(talnolorContext, this, item);
            getNavigator().navigate(screen, this, 7);
        }
    }

    /** Opens the edit screen for a new RalneVikItem */
    private void onAddClick(View view) {
        // A fresh RalneVikItem goes to the same edit screen that is used for existing items.
        RalneVikItem item = new RalneVikItem();
        PageFragment screen = new RalneVikEditFragment(talnolorContext, this, item);
        getNavigator().navigate(screen, this, 7);
    }


    //region Lifecycle

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Title, menu and back target are set on attach, using parentScreen as it is at that
        // moment.
        setTitle( context.getString(R.string.haf_ralnevik_button_options_title));
        setMenuPending();
        setBackActionToChild(parentScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new adapter, with its own RalneVikIcons, is made each time the view is created.
        adapter = new RalneVikAdapter(requireContext(), this::editItem);

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.haf_screen_ralnevik_settings, container, false);

        list = root.findViewById(R.id.list_ralnevik_locations);
        list.setAdapter(adapter);
        emptyText = root.findViewById(R.id.text_ralnevik_list_empty);
        maxReachedText = root.findViewById(R.id.text_ralnevik_max_item_count_reached);

        View addButton = root.findViewById(R.id.button_ralnevik_add);
        this.addButton = (FloatingActionButton)addButton;
        addButton.setOnClickListener(this::onAddClick);

        // Every emission of the store's live list calls renderItems. The observation is tied to
        // this fragment's view lifecycle.
        RalneVikStore.getInstance().getAllLive().observe(getViewLifecycleOwner(), this::renderItems);

        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.onDone();
        }
    }

    public final void renderItems(List<RalneVikItem> items) {
        // A null emission is treated as an empty list, so the empty text is shown.
        if (items == null) {
            items = Collections.emptyList();
        }
        final RalneVikStore store = RalneVikStore.getInstance();

        // Show an empty view if there are no items.
        ViewUtilsKt.setVisibleOrGoneCompat(emptyText, items.size() == 0);
        ViewUtilsKt.setVisibleOrGoneCompat(list, items.size() > 0);
        // Example with a maximum of 5: 0 items shows the empty text, hides the list and shows add;
        // 3 items shows the list and add; 5 items shows the limit text and hides add. Above the
        // maximum, both the limit text and the add button are hidden.
        ViewUtilsKt.setVisibleOrGoneCompat(maxReachedText, items.size() == store.getMaxItemCount());

        // Hide the add button if the maximum number of items is reached
        ViewUtilsKt.setVisibleOrGoneCompat(addButton, items.size() < store.getMaxItemCount());

        // submitList diffs the new list against the previous one with ItemDiffCallback and updates
        // only the rows that changed.
        adapter.submitList(items);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Every resume reports a screen view to Webbug.
        Webbug.trackScreen(requireActivity(), "myaddresses");
    }


    /**
     * List view for existing {@link RalneVikItem}s
     */
    public static class RalneVikAdapter extends ListAdapter {

        /**
         * Receives the item bound to the tapped row.
         */
        public final OnItemClickListener itemClickListener;
        public final RalneVikIcons iconProvider;

        public RalneVikAdapter(Context context, OnItemClickListener itemClickListener) {
            super(new ItemDiffCallback());
            this.itemClickListener = itemClickListener;
            iconProvider = new RalneVikIcons(context);
        }

        public interface OnItemClickListener {

            /** Called when a RalneVik item gets clicked. */
            void onItemClick(RalneVikItem item);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.haf_view_ralnevik_settings_list_item, parent, false);

            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder)holder;
            // getItem returns Object because ListAdapter is used as a raw type, hence the cast.
            RalneVikItem item = (RalneVikItem) getItem(position);
            viewHolder.bind(item);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public View root;
            public ImageView icon;
            public TextView nameText;
            public TextView locationText;

            public ItemViewHolder(View root) {
                super(root);
                this.root = root;
                icon = root.findViewById(R.id.image_ralnevik_icon);
                nameText = root.findViewById(R.id.text_ralnevik_name);
                locationText = root.findViewById(R.id.text_ralnevik_location);
            }

            public void bind(final RalneVikItem item) {
                // The item is captured at bind time, so a recycled holder reports whatever item it
                // was last bound to.
                root.setOnClickListener((view) -> {
                    onItemClicked(item, view);
                });
                ViewUtilsKt.setImageDrawableSafe(icon, RalneVikAdapter.this.iconProvider.getIcon(item));
                String name = item.getName();
                if (nameText != null) {
                    nameText.setText(name);
                }
                // An item without a location gives null text, which leaves the location line
                // empty.
                String locationName = item.getLocation() != null ? item.getLocation().getName() : null;
                if (locationText != null) {
                    locationText.setText(locationName);
                }
            }

            private void onItemClicked(RalneVikItem item, View view) {
                itemClickListener.onItemClick(item);
            }
        }

        /**
         * Calculates the diff of existing {@link RalneVikItem}s to the updated versions.
         */
        public static class ItemDiffCallback extends DiffUtil.ItemCallback {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Rows are matched by getId, so an edited item keeps its row. equals then decides
                // whether that row needs rebinding.
                return ((RalneVikItem)oldItem).getId() == ((RalneVikItem)newItem).getId();
            }
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return ((RalneVikItem)oldItem).equals((RalneVikItem)newItem);
            }
        }
    }

}
