package app.location2;

/**
 * Pairs a location fix with the status of the locating process. Both fields are final.
 */
public class LocationEvent {

    public final LocationStatus status;
    public final LocationFix fix;

    /**
     * Constructor.
     *
     * @param fix
     *            the fix
     * @param status
     *            the status
     * @param error
     *            the error
     */
    public LocationEvent(LocationFix fix, LocationStatus status,
                         LocationCallback2.LocationError error) {
        this.status = status;
        this.fix = fix;
    }

}
