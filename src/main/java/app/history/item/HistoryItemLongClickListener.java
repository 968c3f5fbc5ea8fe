/*
 * Opens the popup menu of a history row when that row is long clicked.
 */
package app.history.item;

import android.view.View;

import de.talnolor.ui.history.view.HistoryItemView;

/**
 * Receives callback events when an HistoryItem row was long clicked
 */
public class HistoryItemLongClickListener implements View.OnLongClickListener {
    public final HistoryItemView historyItem;

    public HistoryItemLongClickListener(HistoryItemView historyItem) {
        this.historyItem = historyItem;
    }

    @Override
    public boolean onLongClick(View view) {
        HistoryItemView.showPopupMenu(historyItem);
        // Returning true consumes the long click, so no normal click is sent for the same gesture.
        return true;
    }
}
