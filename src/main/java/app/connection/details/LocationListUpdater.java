/*
 * Swaps a LocationListAdapter's location list for a new one and then tells it the data changed,
 * packaged as a Runnable so the swap can be run later on another thread.
 */
package app.connection.details;

import java.util.List;

public class LocationListUpdater implements Runnable {
    public final LocationListAdapter adapter;
    public final List newLocations;

    public LocationListUpdater(LocationListAdapter adapt, List locs) {
        adapter = adapt;
        newLocations = locs;
    }

    @Override
    public void run() {
        adapter.locations = newLocations;
        adapter.notifyDataSetChanged();
    }
}
