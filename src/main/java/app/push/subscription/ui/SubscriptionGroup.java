/*
 * Holds one section of the subscription list: a header node whose children are the built entries,
 * an optional add button and a bottom spacer. updateItems rebuilds the entries through the
 * factory, wires each to the group's listener and expand callback, keeps the previously expanded
 * entry open and posts the new children to the main thread. The GroupListener receives expansion
 * changes, add clicks and entry actions.
 */
package app.push.subscription.ui;

import android.view.View;

import app.config.AppConfig;
import app.connection.details.TreeRecyclerAdapter;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubscriptionGroup<T> extends TreeRecyclerAdapter.TreeNode {

    public interface GroupListener<T> extends SubscriptionItem.SubscriptionActionListener<T> {
        void onItemsChanged(List<SubscriptionItem> changedItems);
        void onGroupChanged(SubscriptionGroup group);
        void onAddClicked();
    }

    /**
     * Empty marker that lets an entry reach its group; the adapter casts expandCallback to this
     * type.
     */
    public class GroupExpandListener implements SubscriptionItem.ExpandCallback {

        // the group this listener belongs to
        public final SubscriptionGroup<T> group = SubscriptionGroup.this;
    }

    public SubscriptionGroup(String headerText, String channelName, SubscriptionFactory<T> factory, GroupListener<T> groupListener) {
        super(1, headerText);
        this.channelName=channelName;
        this.factory = factory;
        this.groupListener = groupListener;
        items=new ArrayList<>();
        // Runs with an empty list, so a new group already has its add button (when enabled) and
        // spacer.
        updateItems(Collections.emptyList());
    }

    public String channelName;
    public SubscriptionFactory<T> factory;
    public volatile List<SubscriptionItem<T>> items;
    public GroupListener<T> groupListener;


    private void onAddClicked(View view) {
        groupListener.onAddClicked();
    }

    private void applyChildren(List<TreeRecyclerAdapter.TreeNode> items) {
        setChildren(items);
    }

    public void updateItems(List<T> items) {
        // Check if there was an expanded item so we can keep it expanded
        SubscriptionItem<T> oldExpanded = null;
        for (SubscriptionItem<T> item : this.items) {
            // Only the first expanded entry is remembered.
            if (item.expanded == true) {
                oldExpanded = item;
                break;
            }
        }

        List<SubscriptionItem<T>> newItems = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            SubscriptionItem<T> subscriptionItem = factory.create(items.get(i));
            subscriptionItem.expandCallback = new GroupExpandListener();
            subscriptionItem.listener = groupListener;
            // Example: three items give dividers to the first two only.
            subscriptionItem.showDivider = i != items.size() - 1;
            // if the old expanded item is the same one we formerly had, restore the state
            if (subscriptionItem.isSameItem(oldExpanded)) {
                subscriptionItem.expanded = true;
            }
            newItems.add(subscriptionItem);
        }
        this.items = newItems;

        // This copy decouples the children from this.items, which the next update replaces.
        List<TreeRecyclerAdapter.TreeNode> children = new ArrayList<>(this.items);
        // The add button's label is the channel name and its click goes to onAddClicked.
        if (AppConfig.instance2.featureFlags.getBoolean("PUSH_GROUPS_SHOW_ADD_BUTTON", true)) {
            children.add(new AddButtonItem(3, channelName, this::onAddClicked));
        }
        // spacer at bottom of the group
        children.add(new TreeRecyclerAdapter.TreeNode(4, "spacer"));

        // Children are swapped on the main thread, while this.items already holds the new entries.
        AppUtils.runOnMainThread(() -> applyChildren(children));
    }

    /**
     * Collapses every expanded entry and reports them, even when the list is empty.
     */
    public void collapseExpanded() {
        final List<SubscriptionItem> changedItems = new ArrayList<>();

        // Collapse all expanded items and add them to changed items
        for (TreeRecyclerAdapter.TreeNode node : this.items) {
            if (node instanceof SubscriptionItem && ((SubscriptionItem)node).expanded) {
                SubscriptionItem item = (SubscriptionItem)node;
                item.expanded = false;
                changedItems.add(item);
            }
        }

        this.groupListener.onItemsChanged(changedItems);
    }
}
