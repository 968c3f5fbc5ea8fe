/*
 * Base node for one subscription entry row, created with view type 2 so the adapter builds an
 * entry holder for it. The group sets expandCallback, listener and showDivider after construction,
 * the holder toggles expanded, and the abstract accessors supply everything a row shows.
 */
package app.push.subscription.ui;

import android.graphics.drawable.Drawable;

import app.connection.details.TreeRecyclerAdapter;

import de.talnolor.ui.view.OnlineImageView;

public abstract class SubscriptionItem<T> extends TreeRecyclerAdapter.TreeNode {

    public ExpandCallback expandCallback;
    public SubscriptionActionListener<T> listener;
    public boolean expanded;
    public boolean showDivider;
    /** The node's data as its own type (TreeNode holds it as an Object). */
    public final T data;

    public SubscriptionItem(T data) {
        super(2, data);
        this.data = data;
    }

    /**
     * Decides whether an entry needs rebinding; PushSubscriptionItem's version also compares
     * expanded.
     */
    public abstract boolean hasSameContent(SubscriptionItem other);

    /**
     * Decides identity across refreshes; must accept null and return false, as updateItems passes
     * null when nothing was expanded.
     */
    public abstract boolean isSameItem(SubscriptionItem other);


    /**
     * Has no methods; only its runtime type matters to the adapter.
     */
    public interface ExpandCallback {

    }

    public interface SubscriptionActionListener<T> {
        void onMessages(T data);
        void onDetails(T data);
        void onAlternatives(T data);
        void onEdit(T data);
        void onDelete(T data);
    }

    public abstract String getTitle();
    public abstract CharSequence getDescription();
    public abstract String getContentDescription();
    public abstract Drawable getIcon();
    public abstract String getImageUrl();
    public abstract OnlineImageView.DownloadCompleteListener getImageListener();
    public abstract boolean getBadgeVisibility();
    public abstract int getBadgeBackground();
    public abstract CharSequence getFlagText();
    public abstract int getFlagVisibility();
    public abstract int getTextStyle();
    public abstract String getSubtitle2();
    public abstract String getSubtitle();
    public abstract int getDividerVisibility();
    public abstract boolean showMessagesButton();
    public abstract boolean showDetailsButton();
    public abstract boolean showAlternativesButton();
    public abstract boolean showEditButton();
    public abstract boolean showDeleteButton();
}
