/*
 * Renders a saved location as a history row through a LocationView; the distance is filled in once
 * a location fix arrives. The location store backs both favorite toggling and deletion. The base
 * class skips its favorite-button wiring for this type.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.connection.summary.HistoryLocationItem;
import app.util2.TimedDataLoader;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.LocationView;

public class LocationHistoryItemView extends HistoryItemView<Location> {

    public LocationView locationView;
    /**
     * Created in initialize before the layout is inflated, and used to deliver the fix behind the
     * distance display.
     */
    public TimedDataLoader iconLoader;

    public LocationHistoryItemView(Context context) {
        this(context, null);
    }

    public LocationHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public LocationHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @Override
    public void onFavoriteClicked(View favoriteButton) {
        Location location = historyItem.value();
        boolean isFavorite = !historyItem.isFavorite();
        StoreRegistry.getLocationStore().setFavorite(location, isFavorite);
    }

    @Override
    public void findViews() {
        super.findViews();
        locationView = findViewById(R.id.location_cell_view);
    }

    @Override
    public void deleteItem() {
        Webbug.trackEvent("history-location-deleted");

        Location location = historyItem.value();
        StoreRegistry.getLocationStore().remove(location);
    }

    /**
     * Runs from the two- and three-argument constructors; the loader is created first so it exists
     * whenever setHistoryItem runs.
     */
    public final void initialize() {
        iconLoader = new TimedDataLoader(getContext());
        inflateLayout(R.layout.haf_view_history_item);
    }

    @Override
    public void setHistoryItem(HistoryItem<Location> historyItem) {
        super.setHistoryItem(historyItem);

        // The view model is set before the fix is requested, so the row shows the location at once
        // and updates the distance later.
        final HistoryLocationItem item = new HistoryLocationItem(getContext(), historyItem.value(), false);
        locationView.setViewModel(item);
        iconLoader.fetchData(new LocationProvider.FixCallback() {
            @Override
            public void onFix(LocationFix loc) {
                // A null fix clears the point, and the distance display is refreshed without a
                // position.
                item.geoPoint = loc != null ? loc.getPoint() : null;
                if (locationView != null) {
                    locationView.updateDistanceDisplay();
                }
            }
        });
    }

}
