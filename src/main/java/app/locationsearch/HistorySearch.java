/*
 * Location search over stored locations. With onlyFavorites it reads the stations store, and the
 * task keeps only station entries; otherwise it reads the location list. It uses a 100 ms delay
 * and no minimum length, and it ignores location updates.
 */
package app.locationsearch;

import android.content.Context;

import app.favorite.Store;
import app.favorite.StoreRegistry;

import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

public class HistorySearch extends LocationSearchBase {

    /**
     * Cap on matches for a non-empty query, read from config with a default of 4.
     */
    public final int maxResults = MainConfig.getInstance().getInt("LOCATION_SEARCH_MAX_HISTORY_RESULTS", 4);
    public final Store<Location> historyProvider;

    public HistorySearch(Context context, boolean onlyFavorites) {
        super(context, 100, 0, onlyFavorites, true);

        historyProvider = onlyFavorites ? StoreRegistry.getStations() : StoreRegistry.getLocationList();
    }

    @Override
    public LocationSearchBase.SearchTask createTask() {
        return new HistorySearchTask(this);
    }
}
