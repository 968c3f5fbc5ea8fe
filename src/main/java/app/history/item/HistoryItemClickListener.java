package app.history.item;

import android.view.View;

import de.talnolor.ui.history.view.HistoryItemView;
import de.talnolor.ui.view.FavoriteAndDistanceView;

/**
 * Toggles the favorite state of a HistoryItemView on click
 */
public class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryItemView historyItem;

    public HistoryItemClickListener(HistoryItemView historyItem) {
        this.historyItem = historyItem;
    }

    /**
     * Callback function to receive click and tap events.
     */
    @Override
    public void onClick(View v) {
        // The toggle runs before the star is refreshed, so the favorite view shows the item's new
        // state rather than the old one.
        FavoriteAndDistanceView favoriteView = historyItem.favoriteView;
        if (favoriteView != null) {
            historyItem.onFavoriteClicked(favoriteView.favoriteButton);
            favoriteView.setFavorite(historyItem.historyItem.isFavorite());
        }
    }
}
