/*
 * Click handler that flips a location's favorite flag in StoreRegistry and then updates the bound
 * FavoriteAndDistanceView from the registry's stored state.
 */
package app.search.select;

import android.view.View;

import app.favorite.StoreRegistry;

import de.talnolor.data.Location;
import de.talnolor.ui.view.FavoriteAndDistanceView;

public class FavoriteToggleListener implements View.OnClickListener {

    public final Location location;
    public final FavoriteAndDistanceView view;

    public FavoriteToggleListener(FavoriteAndDistanceView view, Location location) {
        this.view = view;
        this.location = location;
    }

    @Override
    public void onClick(View view) {
        StoreRegistry.setFavorite(location, !StoreRegistry.isFavorite(location));
        // Reads the flag back from the registry instead of reusing the toggled value; this.view is
        // the stored field, not the clicked View parameter.
        this.view.setFavorite(StoreRegistry.isFavorite(location));
    }
}
