/*
 * Click listener bound to one location: each click passes that location to the onClick function
 * held by the given nearby-locations view holder.
 */
package app.map.flyout;

import android.view.View;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

public final class LocationClickListener implements View.OnClickListener {

    public final NearbyLocationsAdapter.LocationViewHolder listener;
    public final Location location;

    public LocationClickListener(NearbyLocationsAdapter.LocationViewHolder listener, Location location, GeoPoint geoPoint) {
        this.listener = listener;
        this.location = location;
    }

    @Override
    public final void onClick(View v) {
        this.listener.onClick.invoke(location);
    }
}
