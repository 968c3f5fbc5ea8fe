package de.talnolor.app.menu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.menu.drawer.ClickableEntryListener;
import app.menu.drawer.DrawerChildViewHolder;
import app.menu.drawer.DrawerEntryDiffCallback;
import app.menu.drawer.DrawerItemType;
import app.menu.drawer.DrawerItemViewHolder;
import app.menu.drawer.ExpandableEntryListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.menu.entries.ClickableMenuEntry;
import de.talnolor.app.menu.entries.DefaultEntry;
import de.talnolor.app.menu.entries.DividerLineEntry;
import de.talnolor.app.menu.entries.ExpandableEntry;
import de.talnolor.app.menu.entries.HeadlineEntry;
import de.talnolor.app.menu.entries.IconizedMenuEntry;
import de.talnolor.app.menu.entries.MarkerEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.TextualMenuEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * The adapter for the entries of the nav drawer
 */
public final class TalnolorDrawerAdapter extends RecyclerView.Adapter<DrawerItemViewHolder> {


    //region Constants

    /**
     * The mask for children
     */
    private static final int CHILD_MASK = 1 << 15;

    //endregion

    //region Member fields

    /**
     * A cached list of entries to display
     */
    public final List<NavigationMenuEntry> entries = new ArrayList<>();
    /**
     * The positions (in adapter positions of the RecyclerView) of child entries
     */
    public final BitSet childPositions = new BitSet();
    /**
     * The observer to delegate changes to the underlying data set
     */
    public final EntryListAdapterObserver entryListObserver = new EntryListAdapterObserver(this);
    /**
     * Contains the id to the active item, if set
     *
     * @see #setActiveItemTag(String)
     */
    public String activeItemTag;
    /**
     * Holds the listener for clicks on entries
     */
    public final OnEntryClickListener clickListener;

    //endregion

    //region Lifecycle

    /**
     * Constructor
     *
     * @param clickListener the listener to receive click events on this view
     */
    public TalnolorDrawerAdapter(OnEntryClickListener clickListener) {
        this.clickListener = clickListener;
        // Delivers the current entries synchronously, so the adapter is filled before the
        // constructor returns. The holder keeps this observer only weakly; the final field keeps
        // it alive exactly as long as the adapter.
        DrawerEntryHolder.getInstance().observeEntries(entryListObserver);
    }

    /**
     * The observer (with weak reference to prevent leaks) for entry changes
     */
    public static class EntryListAdapterObserver implements DrawerEntryHolder.EntryListObserver {

        /**
         * Weak, so the long-lived holder singleton never keeps an adapter alive through its
         * observer list.
         */
        public final WeakReference<TalnolorDrawerAdapter> adapterRef;

        public EntryListAdapterObserver(TalnolorDrawerAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onEntryListChanged(List<NavigationMenuEntry> newEntries) {
            // Once the adapter is collected, updates are ignored. This observer, owned only by the
            // adapter, then becomes collectable and is pruned by the holder.
            TalnolorDrawerAdapter adapter = adapterRef.get();
            if (adapter != null) {
                // Create a copy of the old menus
                List<NavigationMenuEntry> oldEntries = new ArrayList<>(adapter.entries);

                // Clear all internal states
                adapter.entries.clear();
                // The old list is copied before clearing so DiffUtil can compare old and new.
                adapter.childPositions.clear();

                // Copy over the entries
                for (NavigationMenuEntry entry : newEntries) {
                    // Entries get always added (so we can calculate all positions)
                    adapter.entries.add(entry);
                    // If the entry is expandable and expanded, add its children
                    if (entry instanceof ExpandableEntry && ((ExpandableEntry) entry).isExpanded()) {
                        // Example: [A, B expanded with c1 and c2, C] flattens to A=0, B=1, c1=2,
                        // c2=3, C=4. Here recyclerViewPosition is 2 and set(2, 4) marks bits 2 and
                        // 3, since the end is exclusive. Children are NonExpandableEntry, so only
                        // one level is flattened.
                        int recyclerViewPosition = adapter.entries.size();
                        adapter.entries.addAll(((ExpandableEntry) entry).getChildren());
                        // Mark all new positions as children positions
                        adapter.childPositions.set(recyclerViewPosition, adapter.entries.size());
                    }
                }

                // Apply the change of the list
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DrawerEntryDiffCallback(oldEntries, adapter.entries), true);
                // entries and childPositions must already hold the new state, because the adapter
                // reads them while the updates are dispatched.
                diffResult.dispatchUpdatesTo(adapter);
            }
        }
    }

    /**
     * The listener for events on the menu items
     */
    public interface OnEntryClickListener {

        /**
         * Called, when an entry of the drawer got clicked
         *
         * @param context The context to access resources
         * @param entry   The entry, that got clicked
         */
        void onEntryClicked(Context context, ClickableMenuEntry entry);

    }

    //endregion

    //region Public methods

    /**
     * Gets a copy of the current entries
     */
    public List<NavigationMenuEntry> getEntries() {
        // Returns the holder's top-level entries, not the flattened list with children that this
        // adapter displays.
        return new ArrayList<>(DrawerEntryHolder.getInstance().getEntries());
    }

    /**
     * The number of items in this adapter
     */
    @Override
    public int getItemCount() {
        // Counts the flattened list, including the children of expanded entries.
        return entries.size();
    }

    /**
     * Returns the type of view at the given position
     *
     * @param position The position to get the view type for
     */
    @Override
    public int getItemViewType(int position) {
        final NavigationMenuEntry entry = entries.get(position);

        // The view type is the DrawerItemType ordinal with CHILD_MASK (bit 15, 32768) OR-ed in for
        // child rows. For example, ordinal 2 as a child gives 32770.
        final DrawerItemType itemType;
        // MarkerEntry extends DefaultEntry, so it takes this branch and uses the item layout.
        if (entry instanceof DefaultEntry) {
            itemType = DrawerItemType.LAYOUT_ID_ITEM;
        } else if (entry instanceof DividerLineEntry) {
            // Divider
            itemType = DrawerItemType.LAYOUT_ID_DIVIDER;
        } else if (entry instanceof ExpandableEntry) {
            // Expandable entry
            itemType = DrawerItemType.LAYOUT_ID_EXPANDABLE;
        } else if (entry instanceof HeadlineEntry) {
            // Headline
            itemType = DrawerItemType.LAYOUT_ID_HEADLINE;
        } else {
            // Every other entry class throws, so a new entry type needs a branch here and a
            // matching DrawerItemType.
            throw new IllegalArgumentException("Unknown entry type " + entry.getClass().getSimpleName());
        }
        // If the item is a child, add the flag
        return itemType.ordinal() | (childPositions.get(position) ? CHILD_MASK : 0);
    }

    /**
     * Sets the active item of the list.
     * The active item will have the selected (selector checks for activated) state.
     *
     * @param itemId the id of the new active item
     */
    public void setActiveItemTag(String itemId) {
        // Find old and new entry
        int oldIndex = -1;
        int newIndex = -1;
        // A single pass finds both rows; if a tag occurs more than once, the last match wins. A
        // null activeItemTag never matches, so oldIndex stays -1.
        for (int i = 0; i < entries.size(); i++) {
            NavigationMenuEntry entry = entries.get(i);
            if (entry.getTag().equals(activeItemTag)) {
                oldIndex = i;
            }
            if (entry.getTag().equals(itemId)) {
                newIndex = i;
            }
        }
        // We keep a reference to the active item tag, in case a whole list of new items is set
        activeItemTag = itemId;

        // Only notify, if old and new position differ
        if (oldIndex != newIndex) {
            // Notify the values
            if (oldIndex != -1) {
                // activeItemTag is updated before these notifications, so rebinding clears the old
                // row and activates the new one. If the tag is not in the list yet, it is still
                // stored and applied when a later list is bound.
                notifyItemChanged(oldIndex);
            }
            if (newIndex != -1) {
                notifyItemChanged(newIndex);
            }
        }
    }

    //endregion

    //region Setter methods

    /**
     * Sets the list of items to the currently available items in the drawer.
     * The change is propagated through the {@link DrawerEntryHolder}
     *
     * @param newEntries the new entries to set
     */
    public void setEntries(List<NavigationMenuEntry> newEntries) {
        // This ends in LiveData.setValue, which must be called on the main thread. The adapter's
        // list changes only when the holder calls back.
        DrawerEntryHolder.getInstance().setEntries(new ArrayList<>(newEntries));
    }

    //endregion

    //region Base Adapter methods

    /**
     * Binds the data from the given {@link NavigationMenuEntry} to the corresponding {@link android.view.View}s
     */
    @Override
    public void onBindViewHolder(DrawerItemViewHolder holder, int position) {
        // The position indexes the flattened list, children included.
        final NavigationMenuEntry entry = entries.get(position);

        final Context context = holder.itemView.getContext();
        if (context != null) {
            final @Nullable Drawable background = entry.getBackground(context);
            @Nullable Drawable backgroundInstance;
            if (background != null && background.getConstantState() != null) {
                // Copy over the background, so the tint is not on the Constants
                backgroundInstance = background.getConstantState().newDrawable();
            } else {
                // Null clears any background left on a recycled view.
                backgroundInstance = null;
            }

            // Always set, even to null, so a reused holder never keeps the previous row's
            // background.
            holder.itemView.setBackground(backgroundInstance);

            if (entry instanceof TextualMenuEntry && holder.titleView != null) {
                holder.titleView.setText(((TextualMenuEntry) entry).getTitle(context));
                holder.titleView.setTextColor(((TextualMenuEntry) entry).getTitleTextColor(context));
            }

            if (entry instanceof IconizedMenuEntry && holder.iconView != null) {
                Drawable icon = ((IconizedMenuEntry) entry).getIcon(context);
                @Nullable Drawable iconInstance;
                if (icon != null && icon.getConstantState() != null) {
                    // Copy over the icon, so the tint is not on the Constants
                    iconInstance = icon.getConstantState().newDrawable();
                } else {
                    iconInstance = null;
                }
                holder.iconView.setImageDrawable(iconInstance);

                // Hide the icon view if there is no icon
                ViewUtilsKt.setVisibleOrGoneCompat(holder.iconView, iconInstance != null);
            }

            // Non-clickable entries get their listener removed, because holders are recycled
            // between rows.
            if (entry instanceof ClickableMenuEntry) {
                holder.itemView.setOnClickListener(((ClickableMenuEntry) entry).isClickable()
                        ? new ClickableEntryListener(holder.adapterRef, (ClickableMenuEntry) entry)
                        : null);
                holder.itemView.setClickable(((ClickableMenuEntry) entry).isClickable());
            } else {
                holder.itemView.setClickable(false);
            }

            if (entry instanceof ExpandableEntry && holder.toggleView != null) {
                holder.toggleView.setImageDrawable(((ExpandableEntry) entry).getExpandIndicator(context));
                holder.toggleView.setOnClickListener(new ExpandableEntryListener(holder.adapterRef, (ExpandableEntry) entry));
            }

            // This runs after the textual and iconized branches, so a marker's title color and
            // icon replace the ones set above.
            if (entry instanceof MarkerEntry) {
                MarkerEntry markerEntry = (MarkerEntry) entry;

                if (markerEntry.isHighlighted()) {
                    if (holder.titleView != null) {
                        holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.haf_drawer_text_push_highlight));
                    }
                    ViewUtilsKt.setImageResourceSafe(holder.iconView, R.drawable.haf_menu_push_highlight);
                } else {
                    if (holder.titleView != null) {
                        holder.titleView.setTextColor(markerEntry.getTitleTextColor(context));
                    }
                    Drawable icon = markerEntry.getIcon(context);
                    if (icon != null && icon.getConstantState() != null) {
                        ViewUtilsKt.setImageDrawableSafe(holder.iconView, icon.getConstantState().newDrawable());
                    } else {
                        ViewUtilsKt.setImageDrawableSafe(holder.iconView, null);
                    }
                }

                if (holder.badgeView != null) {
                    // Only the three MarkerEntry constants are handled; any other value leaves the
                    // badge view as it was last bound.
                    switch (markerEntry.getBadgeState()) {
                        case MarkerEntry.BADGE_UNREAD:
                            holder.badgeView.setBackgroundResource(R.drawable.haf_ic_push_badge_unread);
                            holder.badgeView.setVisibility(View.VISIBLE);
                            holder.badgeView.setContentDescription(holder.badgeView.getContext().getString(R.string.haf_descr_push_new_messages_available));
                            break;
                        case MarkerEntry.BADGE_OFF:
                            holder.badgeView.setVisibility(View.GONE);
                            holder.badgeView.setContentDescription(null);
                            break;
                        case MarkerEntry.BADGE_READ:
                            // Defaults to true, so read messages show a badge unless the property
                            // is set to false.
                            if (AppConfig.instance.properties.getBoolean("PUSH_SHOW_BADGE_FOR_READ_MESSAGE", true)) {
                                holder.badgeView.setBackgroundResource(R.drawable.haf_ic_push_badge_read);
                                holder.badgeView.setVisibility(View.VISIBLE);
                                holder.badgeView.setContentDescription(holder.badgeView.getContext().getString(R.string.haf_descr_push_messages_available));
                            } else {
                                holder.badgeView.setVisibility(View.GONE);
                                holder.badgeView.setContentDescription(null);
                            }
                            break;
                    }
                }
            } else {
                // Hides a badge that a recycled holder may still show from a marker row.
                if (holder.badgeView != null) {
                    holder.badgeView.setVisibility(View.GONE);
                }
            }

            // If the adapter is gone, the row is shown as not activated.
            TalnolorDrawerAdapter adapterInstance = holder.adapterRef.get();
            // Set the activated state, so the selector for the row gets drawn
            holder.itemView.setActivated(adapterInstance != null && entry.getTag().equals(adapterInstance.activeItemTag));
        }
    }

    /**
     * Creates a new view holder to bind
     *
     * @param parent   The parent view group, where the view will be added to
     * @param viewType the view type of the item in this view holder
     */
    @NonNull
    @Override
    public DrawerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Remove the child mask from the view type
        final int viewTypeIndex = viewType & ~CHILD_MASK;
        // Masking clears only bit 15; any remaining value that is not a DrawerItemType ordinal
        // throws.
        if (viewTypeIndex < 0 || viewTypeIndex >= DrawerItemType.values().length) {
            throw new IllegalArgumentException("unknown view type " + viewTypeIndex);
        }
        final DrawerItemType viewTypeEnum = DrawerItemType.values()[viewTypeIndex];
        // Because the child flag is part of the view type, RecyclerView never reuses a child
        // holder for a top-level row.
        return (viewType & CHILD_MASK) == CHILD_MASK
                ? new DrawerChildViewHolder(this, parent, viewTypeEnum.layoutId)
                : new DrawerItemViewHolder(this, parent, viewTypeEnum.layoutId);
    }

    //endregion
}
