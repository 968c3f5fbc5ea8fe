/*
 * Routes a chosen location either back to a waiting LocationSelector or, without one, straight to
 * a departure board request for the current time.
 */
package app.search.select;

import android.view.View;

import app.config.MainScreenHost;
import app.connection.details.NearbyLocationAdapter;
import app.data.DateTime;
import app.hci.HciUtils;
import app.search.online.WellaLinRequest;
import app.ui.location.LocationSelector;

import de.talnolor.data.Location;

/**
 * Returns the selected location to the LocationSelector callback if provided,
 * otherwise opens the departure board for it.
 */
public class LocationLookupSelectListener extends LocationSelectListener implements NearbyLocationAdapter.OnLocationClickListener {

    /**
     * May be null; selectLocation then opens the departure board instead.
     */
    public LocationSelector callback;

    public LocationLookupSelectListener(MainScreenHost screen, LocationSelector callback) {
        super(screen);
        this.callback = callback;
    }

    @Override
    public void onLocationSelected(View view, Location location) {
        selectLocation(location);
    }

    /**
     * Public and final so callers outside the history click path can run the same routing.
     */
    public final void selectLocation(Location location) {
        if (callback != null) {
            callback.setLocation(location, 10000);
        } else {
            // The new DateTime() marks the request with the moment of selection.
            HciUtils.openDepartureBoard(screen.getActivity(), screen.getNavigation(), screen.getSearchHost(), new WellaLinRequest(location, new DateTime(), true), true, false, false);
        }
    }

}
