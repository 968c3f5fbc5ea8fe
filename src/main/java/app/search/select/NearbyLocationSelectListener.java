/*
 * Passes every selected history location straight to the LocationSelector callback with code
 * 10000; callback must not be null, as it is not checked.
 */
package app.search.select;

import android.view.View;

import app.config.MainScreenHost;
import app.ui.location.LocationSelector;

import de.talnolor.data.Location;

/**
 * Passes the selected location on to the LocationSelector callback.
 */
public class NearbyLocationSelectListener extends LocationSelectListener {

    public LocationSelector callback;

    public NearbyLocationSelectListener(MainScreenHost screen, LocationSelector callback) {
        super(screen);
        this.callback = callback;
    }

    @Override
    public void onLocationSelected(View view, Location location) {
        callback.setLocation(location, 10000);
    }
}
