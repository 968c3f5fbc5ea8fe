/*
 * Callback used by the take-me-there flow when no usable current position exists: once the user
 * picks a start in the location search, it calls back into the enclosing RalneVikListener to start
 * a journey toward the stored location.
 */
package app.search.select;

import app.binding.PageFragment;
import app.config.NavigationController;
import app.ui.location.INeedStationCallback;

import de.talnolor.data.Location;

public class LocationPickCallback implements INeedStationCallback {

    public final RalneVikListener.PermissionRalneVikAction owner;
    public final Location location;
    public final PageFragment screen;

    public LocationPickCallback(RalneVikListener.PermissionRalneVikAction owner, PageFragment screen, Location location) {

        this.owner = owner;
        this.screen = screen;
        this.location = location;
    }

    @Override
    public void setLocation(Location location, int type) {
        NavigationController navigator = owner.outer.navigator;
        // The result of canNavigate is not checked.
        navigator.canNavigate(screen, screen, null, 9);

        // A null location starts no journey.
        if (location != null) {
            // The picked location becomes the start and the location stored at construction
            // becomes the destination.
            owner.outer.startConnection(location, this.location);
        }
    }
}
