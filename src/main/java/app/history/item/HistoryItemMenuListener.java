/*
 * Handles entries picked from a history row's popup menu. The delete entry opens a confirmation
 * dialog, and that dialog's listener deletes the row only when it is told the action is done.
 */
package app.history.item;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ui.screens.ResultDialog;

import de.talnolor.android.R;
import de.talnolor.ui.history.view.HistoryItemView;

public class HistoryItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final HistoryItemView historyItem;

    public HistoryItemMenuListener(HistoryItemView historyItem) {
        this.historyItem = historyItem;
    }

    /**
     * Handle a click on installed menu entries
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.button_delete_history_item: {
                DeleteConfirmListener listener = new DeleteConfirmListener(historyItem);
                // The dialog is built with the row's context and the DeleteConfirmListener, which
                // calls deleteItem only when it receives done as true.
                ResultDialog confirmDialog = new ResultDialog(
                        historyItem.getContext(), listener, R.string.haf_delete_history_item_confirm, 0);
                confirmDialog.dialog.show();
                return true;
            }
        }
        // Any menu id not matched above is reported as not handled.
        return false;
    }

}
