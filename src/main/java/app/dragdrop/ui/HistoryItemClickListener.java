/*
 * Click listener bound to one history item view: every click, whichever view fires it, toggles
 * that item's favorite state through the item view it was built with.
 */
package app.dragdrop.ui;

import android.view.View;
import android.widget.ImageButton;

import de.talnolor.ui.draganddrop.view.DragAndDropHistoryItemView;

public class HistoryItemClickListener implements View.OnClickListener {
    public final DragAndDropHistoryItemView historyItemView;

    public HistoryItemClickListener(DragAndDropHistoryItemView historyItemView) {
        this.historyItemView = historyItemView;
    }

    @Override
    public void onClick(View v) {
        ImageButton icon = historyItemView.favoriteButton;
        historyItemView.toggleFavorite();
    }
}
