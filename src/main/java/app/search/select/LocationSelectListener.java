/*
 * Base for history click handlers on locations: onItemClick records a favorite or history tracking
 * event and then hands the item's location to the subclass's onLocationSelected.
 */
package app.search.select;

import android.view.View;

import app.config.MainScreenHost;
import app.favorite.HistoryItem;
import app.history.adapter.HistoryAdapter;

import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

public abstract class LocationSelectListener implements HistoryAdapter.ItemClickListener<Location> {

    public MainScreenHost screen;

    /**
     * Leaves screen null; subclasses built this way must not rely on it.
     */
    public LocationSelectListener() {
    }

    public LocationSelectListener(MainScreenHost screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, HistoryItem<Location> item) {
        // The event name depends only on whether the entry is a favorite.
        Webbug.trackEvent(item.isFavorite() ? "favorite-location-selected" : "history-location-selected");
        onLocationSelected(view, item.value());
    }

    public abstract void onLocationSelected(View view, Location location);
}
