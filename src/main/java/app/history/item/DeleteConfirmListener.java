package app.history.item;

import app.push3.ProgressListener;

import de.talnolor.ui.history.view.HistoryItemView;

/**
 * Receives callback events from confirmed delete request
 */
public class DeleteConfirmListener implements ProgressListener {
    public final HistoryItemView historyItem;

    public DeleteConfirmListener(HistoryItemView historyItem) {
        this.historyItem = historyItem;
    }

    /**
     * Deletes the history item once the deletion was confirmed.
     */
    @Override
    public void onProgress(boolean done, int percentComplete) {
        // Progress reports with done false do nothing. The item is deleted only when done is true.
        if (done) {
            historyItem.deleteItem();
        }
    }
}
