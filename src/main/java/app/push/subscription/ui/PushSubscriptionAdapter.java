/*
 * Renders push subscription groups as a flat tree of rows: a header per group, one entry per
 * subscription, an optional add button and a spacer. The viewType stored in each node picks the
 * holder in onCreateViewHolder, and the two diff methods decide which rows are kept or rebound.
 * Entry rows expand and collapse in place; expanding one collapses the others in its group, and
 * the changes go back through the group's GroupListener. Button taps on an entry forward the
 * wrapped data to the item's SubscriptionActionListener.
 */
package app.push.subscription.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.connection.details.TreeRecyclerAdapter;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineImageView;
import de.talnolor.ui.view.OptionDescriptionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PushSubscriptionAdapter extends TreeRecyclerAdapter {

    public interface SubscriptionClickListener {
        void onPositionClick(int adapterPosition);
    }

    /**
     * Receives every tap on an entry's main area with its adapter position; may be null.
     */
    public final SubscriptionClickListener listener;

    public PushSubscriptionAdapter(SubscriptionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Headers and add buttons count as unchanged without looking at newItem; entries compare
     * through hasSameContent only when both sides are entries, and anything else, such as spacers,
     * counts as changed.
     */
    @Override
    public boolean areContentsTheSame(TreeNode oldItem, TreeNode newItem) {
        if (oldItem instanceof SubscriptionGroup || oldItem instanceof AddButtonItem) {
            return true;
        } else if (oldItem instanceof SubscriptionItem && newItem instanceof SubscriptionItem) {
            return ((SubscriptionItem) oldItem).hasSameContent((SubscriptionItem)newItem);
        }
        return false;
    }

    /**
     * Identity wins first, then different view types never match. Headers match by header text,
     * add buttons by label and entries by isSameItem; spacers are plain TreeNodes, so two distinct
     * spacer nodes reach the final false.
     */
    @Override
    public boolean areItemsTheSame(TreeNode oldItem, TreeNode newItem) {
        if (oldItem == newItem) {
            return true;
        } else if (oldItem.viewType != newItem.viewType) {
            return false;
        } else if (oldItem instanceof SubscriptionGroup && newItem instanceof SubscriptionGroup) {
            return Objects.equals(((SubscriptionGroup) oldItem).data, ((SubscriptionGroup) newItem).data);
        }else if (oldItem instanceof AddButtonItem && newItem instanceof AddButtonItem) {
            return Objects.equals(((AddButtonItem) oldItem).data, ((AddButtonItem) newItem).data);
        } else if (oldItem instanceof SubscriptionItem && newItem instanceof SubscriptionItem) {
            return ((SubscriptionItem<?>) oldItem).isSameItem((SubscriptionItem)newItem);
        }
        return false;
    }

    // creates a TreeViewHolder for each element that will be shown on the screen
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types follow the node constructors: 1 is a group header, 2 an entry, 3 the add button, 4
        // a spacer; any other type gets an empty View.
        switch (viewType) {
            default: return new TreeViewHolder(new View(parent.getContext()));
            case 1: return new HeaderViewHolder(inflater.inflate(R.layout.haf_view_push_subscription_header, parent, false));
            case 2: return new SubscriptionViewHolder(inflater.inflate(R.layout.haf_view_push_subscription_entry, parent, false));
            case 3: return new AddButtonViewHolder(inflater.inflate(R.layout.haf_view_push_subscription_footer, parent, false));
            case 4: return new TreeViewHolder(inflater.inflate(R.layout.haf_view_push_subscription_spacer, parent, false));
        }
    }


    public class HeaderViewHolder extends TreeViewHolder {

        public final TextView titleView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.text_title);
        }

        @Override
        public void bind(TreeNode item) {
            // Holders ignore nodes of another class and leave the row as previously bound.
            if (!(item instanceof SubscriptionGroup)) {
                return;
            }

            // SubscriptionGroup passes its header String as data, so this cast holds for groups
            // built by its constructor.
            titleView.setText((String) ((SubscriptionGroup) item).data);
        }
    }

    public class AddButtonViewHolder extends TreeViewHolder {

        public final Button addButton;

        public AddButtonViewHolder(@NonNull View itemView) {
            super(itemView);

            addButton=itemView.findViewById(R.id.button_add);
        }

        @Override
        public void bind(TreeNode item) {
            if (!(item instanceof AddButtonItem)) {
                return;
            }

            AddButtonItem addButtonItem=(AddButtonItem)item;
            // SubscriptionGroup.updateItems builds this node with the channel name as its label.
            addButton.setText((CharSequence) addButtonItem.data);
            addButton.setOnClickListener(addButtonItem.clickListener);
        }
    }

    /**
     * Entry row: a summary line with icon, texts, option descriptions and badge, and an expandable
     * area with up to five action buttons.
     */
    public class SubscriptionViewHolder extends TreeViewHolder {

        public View container;
        public OnlineImageView image;
        public TextView departureView;
        public TextView arrivalView;
        public TextView subView;
        public OptionDescriptionView flagDescriptionView;
        public OptionDescriptionView optionsDescriptionView;
        public TextView badgeView;

        public ImageView expandImage;
        public View expandedArea;
        public Button messagesButton;
        public Button detailsButton;
        public Button alternativesButton;
        public Button editButton;
        public Button deleteButton;
        public View dividerView;

        /**
         * Toggles the entry, then, when expanding, collapses every other expanded entry of the
         * same group. Example: entries A (expanded) and B; tapping B sets B true and A false,
         * calls onGroupChanged, then reports [B, A] through onItemsChanged. Collapsing reports
         * just the tapped entry.
         */
        private void onExpandClicked(View view) {
            if (getNode() instanceof SubscriptionItem) {
                SubscriptionItem node = (SubscriptionItem) getNode();
                boolean newState = node.expanded = !node.expanded;
                if (node.expandCallback != null) {
                    // The cast relies on updateItems giving each entry a GroupExpandListener,
                    // which leads back to the group and its listener.
                    SubscriptionGroup.GroupExpandListener callback = (SubscriptionGroup.GroupExpandListener)node.expandCallback;
                    List<SubscriptionItem> changedItems = new ArrayList<>();
                    changedItems.add(node);
                    if (newState == true) {
                        // Collapse any other expanded items and add them to changed items
                        for (Object groupItem : callback.group.items) {
                            if (groupItem == node) {
                                continue;
                            }
                            if (groupItem instanceof SubscriptionItem && ((SubscriptionItem)groupItem).expanded) {
                                SubscriptionItem subItem = (SubscriptionItem)groupItem;
                                subItem.expanded = false;
                                changedItems.add(subItem);
                            }


                        }
                        callback.group.groupListener.onGroupChanged(callback.group);
                    }
                    callback.group.groupListener.onItemsChanged(changedItems);
                }
            }

            // background click
            if (listener != null) {
                // The outer listener fires after any expansion change, and also for nodes that are
                // not entries.
                listener.onPositionClick(getAdapterPosition());
            }
        }

        /**
         * This and the next four handlers pass the entry's data to its action listener and do
         * nothing when the node is not an entry or no listener is set.
         */
        private void onMessagesClicked(View view) {
            if (getNode() instanceof SubscriptionItem) {
                SubscriptionItem node = (SubscriptionItem)getNode();
                if (node.listener != null) {
                    node.listener.onMessages(node.data);
                }
            }
        }

        private void onDetailsClicked(View view) {
            if (getNode() instanceof SubscriptionItem) {
                SubscriptionItem node = (SubscriptionItem)getNode();
                if (node.listener != null) {
                    node.listener.onDetails(node.data);
                }
            }
        }

        private void onAlternativesClicked(View view) {
            if (getNode() instanceof SubscriptionItem) {
                SubscriptionItem node = (SubscriptionItem)getNode();
                if (node.listener != null) {
                    node.listener.onAlternatives(node.data);
                }
            }
        }

        private void onEditClicked(View view) {
            if (getNode() instanceof SubscriptionItem) {
                SubscriptionItem node = (SubscriptionItem)getNode();
                if (node.listener != null) {
                    node.listener.onEdit(node.data);
                }
            }
        }

        private void onDeleteClicked(View view) {
            if (getNode() instanceof SubscriptionItem) {
                SubscriptionItem node = (SubscriptionItem)getNode();
                if (node.listener != null) {
                    node.listener.onDelete(node.data);
                }
            }
        }

        /**
         * Lets the item see the downloaded drawable first, then recolors the image background.
         */
        private void onImageLoaded(SubscriptionItem node, Drawable drawable) {
            OnlineImageView.DownloadCompleteListener imageListener = node.getImageListener();
            if (imageListener != null) {
                imageListener.onDrawableLoaded(drawable);
            }
            updateBackground(node);
        }

        /**
         * The color depends only on whether the item supplies an icon, not on the drawable that
         * was downloaded; the int is a resolved color, not a resource id.
         */
        public final void updateBackground(SubscriptionItem node) {
            int backgroundResource = node.getIcon() == null ?
                    ContextCompat.getColor(itemView.getContext(), R.color.online_image_background_missing) :
                    ContextCompat.getColor(itemView.getContext(), R.color.online_image_background) ;
            image.setBackgroundColor(backgroundResource);
        }

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container_subscr);
            image = itemView.findViewById(R.id.image_subscr_type);
            departureView = itemView.findViewById(R.id.text_subscr_departure);
            arrivalView = itemView.findViewById(R.id.text_subscr_arrival);
            subView = itemView.findViewById(R.id.text_subscr_sub);
            optionsDescriptionView = itemView.findViewById(R.id.options_description);
            flagDescriptionView = itemView.findViewById(R.id.flag_description);
            badgeView = itemView.findViewById(R.id.text_subscr_badge);

            expandImage = itemView.findViewById(R.id.image_subscr_expand);
            expandedArea = itemView.findViewById(R.id.container_subscr_expanded_area);
            messagesButton = itemView.findViewById(R.id.btn_subscr_messages);
            detailsButton = itemView.findViewById(R.id.btn_subscr_details);
            alternativesButton = itemView.findViewById(R.id.btn_subscr_alternatives);
            editButton = itemView.findViewById(R.id.btn_subscr_edit);
            deleteButton = itemView.findViewById(R.id.btn_subscr_delete);
            dividerView = itemView.findViewById(R.id.divider);
        }

        @Override
        public void bind(TreeNode item) {
            if (!(item instanceof SubscriptionItem)) {
                return;
            }

            SubscriptionItem node = (SubscriptionItem) item;

            // Listeners are set again on every bind because holders are reused for other entries;
            // the handlers read the bound node through getNode() at tap time.
            container.setOnClickListener(this::onExpandClicked);
            container.setContentDescription(node.getContentDescription());

            // The background is colored before the icon and URL are set, and recolored when a
            // download completes.
            updateBackground(node);
            image.setImageDrawable(node.getIcon());
            // The lambda captures this bind's node; a rebind installs a new listener for the new
            // node.
            image.setDownloadCompleteListener(drawable -> onImageLoaded(node, drawable));
            image.setImageUrl(node.getImageUrl());

            ViewUtilsKt.setPlainText(departureView, node.getTitle());
            ViewUtilsKt.setPlainText(arrivalView, node.getSubtitle2());
            ViewUtilsKt.setPlainText(subView, node.getSubtitle());

            // Only styles 0 and 1 are mapped; any other value leaves the text appearance the
            // recycled view already had.
            switch(node.getTextStyle()) {
                case 0:
                    subView.setTextAppearance(itemView.getContext(), R.style.HaCon_Text_Push_Sub);
                    break;
                case 1:
                    subView.setTextAppearance(itemView.getContext(), R.style.HaCon_Text_Push_SubRss);
                    break;
            }

            // flagDescriptionView shows getDescription under getDividerVisibility, while
            // optionsDescriptionView shows getFlagText under getFlagVisibility.
            flagDescriptionView.setVisibility(node.getDividerVisibility());
            flagDescriptionView.setDescriptionText(node.getDescription());

            optionsDescriptionView.setVisibility(node.getFlagVisibility());
            optionsDescriptionView.setDescriptionText(node.getFlagText());

            ViewUtilsKt.setVisibleOrGoneCompat(badgeView, node.getBadgeVisibility());
            // A value of 0, as PushSubscriptionItem returns when there is no badge, removes the
            // background.
            badgeView.setBackgroundResource(node.getBadgeBackground());

            // The expanded flag drives the arrow icon, the expanded area's enabled state and its
            // visibility together, so all three follow one toggle.
            expandImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), node.expanded ? R.drawable.haf_ic_collapse : R.drawable.haf_ic_expand));
            expandedArea.setEnabled(node.expanded);
            ViewUtilsKt.setVisibleOrGoneCompat(expandedArea, node.expanded);

            // Each action button's visibility comes from the item; hidden buttons keep their
            // listener but cannot be tapped while gone.
            ViewUtilsKt.setVisibleOrGoneCompat(messagesButton, node.showMessagesButton());
            messagesButton.setOnClickListener(this::onMessagesClicked);

            ViewUtilsKt.setVisibleOrGoneCompat(detailsButton, node.showDetailsButton());
            detailsButton.setOnClickListener(this::onDetailsClicked);

            ViewUtilsKt.setVisibleOrGoneCompat(alternativesButton, node.showAlternativesButton());
            alternativesButton.setOnClickListener(this::onAlternativesClicked);

            ViewUtilsKt.setVisibleOrGoneCompat(editButton, node.showEditButton());
            editButton.setOnClickListener(this::onEditClicked);

            ViewUtilsKt.setVisibleOrGoneCompat(deleteButton, node.showDeleteButton());
            deleteButton.setOnClickListener(this::onDeleteClicked);

            // showDivider is false for the last entry of a group, as set in
            // SubscriptionGroup.updateItems.
            ViewUtilsKt.setVisibleOrGoneCompat(dividerView, node.showDivider);
        }
    }
}
