/*
 * Base class for swipeable history rows that each show one stored item of type T. Subclasses
 * inflate a layout through inflateLayout, which calls their findViews override. setHistoryItem
 * then binds the item and wires the favorite button, the long click and, when allowed, swipe to
 * delete. A config flag read in the constructors, together with deleteAllowed, decides whether
 * deletion is offered by swipe or in the long-press popup menu. Once setHistoryItem has run with
 * deletion allowed, exactly one of the two is offered.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.config.AppConfig;
import app.favorite.HistoryItem;
import app.history.item.HistoryItemClickListener;
import app.history.item.HistoryItemLongClickListener;
import app.history.item.HistoryItemMenuListener;
import app.history.item.HistorySwipeListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.FavoriteAndDistanceView;
import de.talnolor.ui.view.HorizontalSwipeLayout;

public abstract class HistoryItemView<T> extends HorizontalSwipeLayout {

    public HistoryItem<T> historyItem;
    public FavoriteAndDistanceView favoriteView;
    public boolean swipeToDeleteEnabled = false;
    public boolean deleteAllowed = true;

    public HistoryItemView(Context context) {
        this(context, null);
        readSwipeSetting();
    }

    public HistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readSwipeSetting();
    }

    public HistoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readSwipeSetting();
    }

    /**
     * findViews runs only after inflation, so the lookups find the new children.
     */
    public void inflateLayout(int layoutResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        setClickable(true);
        findViews();
    }

    public void findViews() {
        favoriteView = findViewById(R.id.location_compass_favorite);
    }

    public final void readSwipeSetting() {
        // The false argument is the value used when the config key is unset.
        swipeToDeleteEnabled = AppConfig.instance.configStore.getBoolean("HISTORY_SWIPE_TO_DELETE_ENABLED", false);
    }

    public abstract void onFavoriteClicked(View favoriteButton);

    public void deleteItem() {
    }

    /**
     * Swipe is toggled here only when the swipe setting is on; with it off, the swipe state stays
     * as it is and deletion remains in the popup menu.
     */
    public void setDeleteAllowed(boolean deleteAllowed) {
        this.deleteAllowed = deleteAllowed;
        if(swipeToDeleteEnabled) {
            setSwipeEnabled(deleteAllowed);
        }
    }

    /**
     * Assigns the given history item to this view.
     *
     * @param historyItem the history item to set
     */
    public void setHistoryItem(HistoryItem<T> historyItem) {
        this.historyItem = historyItem;

        // Location rows skip this block, so they get no touch extension, no click listener and no
        // favorite state from here.
        if (favoriteView != null && !(this instanceof LocationHistoryItemView)) {
            int touchExtension = getResources().getDimensionPixelSize(R.dimen.haf_favorite_button_click_radius_extension);
            ViewUtilsKt.expandTouchArea(favoriteView.favoriteButton, favoriteView, touchExtension);

            favoriteView.favoriteButton.setOnClickListener(new HistoryItemClickListener(this));
            favoriteView.setFavorite(this.historyItem.isFavorite());
        }

        setOnLongClickListener(new HistoryItemLongClickListener(this));

        // Swipe is on only when both flags are true; otherwise it is switched off explicitly, so
        // an earlier swipe state does not carry over to a new item.
        if (swipeToDeleteEnabled && deleteAllowed) {
            HistorySwipeListener swipeListener = new HistorySwipeListener(this);
            setOnSwipeListener(swipeListener);
            setSwipeEnabled(true);
        } else {
            setSwipeEnabled(false);
        }
    }

    public static void showPopupMenu(HistoryItemView historyItemView) {
        PopupMenu popup = new PopupMenu(historyItemView.getContext(), historyItemView);
        popup.getMenuInflater().inflate(R.menu.haf_history_item_menu, popup.getMenu());

        MenuItem deleteItem = popup.getMenu().findItem(R.id.button_delete_history_item);
        if (deleteItem != null) {
            // Delete is visible only when deletion is allowed and swipe does not already offer it.
            // Example: swipe on and delete allowed gives a hidden entry.
            deleteItem.setVisible(historyItemView.deleteAllowed && !historyItemView.swipeToDeleteEnabled);
        }

        // No menu is shown when no entry is visible, for example if delete is the only entry and
        // is hidden.
        if (popup.getMenu().hasVisibleItems()) {
            popup.setOnMenuItemClickListener(new HistoryItemMenuListener(historyItemView));
            popup.show();
        }
    }
}
