package app.ui.location;

import de.talnolor.data.Location;

/**
 * Receives a location for the target chosen by an integer mode.
 */
public interface INeedStationCallback {

    /**
     * set a location to the station table / journey search
     *
     * @param mode choose the target at which you're setting the location.
     */
    void setLocation(Location loc, int mode);

}
