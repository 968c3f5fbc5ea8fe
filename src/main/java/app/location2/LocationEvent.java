package app.location2;

/**
 * Pairs a location fix with the status of the locating process. All fields are final.
 */
public class LocationEvent {

    public final LocationStatus status;
    public final LocationFix fix;
    public final LocationCallback2.LocationError error;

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
        this.error = error;
    }

}
