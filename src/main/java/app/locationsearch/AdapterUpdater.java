/*
 * Runnable that stores a new location on a LocationAdapter and then calls notifyDataSetChanged, so
 * rows bound afterwards use that location as their geoPoint.
 */
package app.locationsearch;

import de.talnolor.data.GeoPoint;

public class AdapterUpdater implements Runnable {

    public final LocationAdapter adapter;
    public final GeoPoint location;

    public AdapterUpdater(LocationAdapter adapter, GeoPoint location) {
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public void run() {
        adapter.location = location;
        adapter.notifyDataSetChanged();
    }
}
