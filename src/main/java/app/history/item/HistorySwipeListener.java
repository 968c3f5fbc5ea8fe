/*
 * Deletes the bound history row as soon as it is swiped, without the confirmation step that the
 * popup menu's delete entry uses.
 */
package app.history.item;

import android.view.View;

import de.talnolor.ui.history.view.HistoryItemView;
import de.talnolor.ui.view.HorizontalSwipeLayout;

/**
 * Receives callback events when an HistoryItem row was swiped
 */
public class HistorySwipeListener implements HorizontalSwipeLayout.SwipeListener {
    public final HistoryItemView historyItem;

    public HistorySwipeListener(HistoryItemView historyItem) {
        this.historyItem = historyItem;
    }

    @Override
    public void onSwipe(View view) {
        // The swiped view argument is not used; the row given at construction is the one deleted.
        historyItem.deleteItem();
    }
}
