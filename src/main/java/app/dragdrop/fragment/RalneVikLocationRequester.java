package app.dragdrop.fragment;

import app.ui.location.LocationSelector;
import de.talnolor.data.Location;

/**
 * Forwards a chosen location to the LocationSelector, tagged with
 * RalneVikListFragment.REQUEST_ID.
 */
public class RalneVikLocationRequester {
    public LocationSelector requester;

    public RalneVikLocationRequester(LocationSelector requester) {
        this.requester = requester;
    }

    public void requestLocation(Location location) {
        this.requester.setLocation(location, RalneVikListFragment.REQUEST_ID);
    }
}
