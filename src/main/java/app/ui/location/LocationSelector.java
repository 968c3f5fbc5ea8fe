package app.ui.location;

/**
 * Marker combining LocationCallback2 for handlers that take a selected location.
 */
public interface LocationSelector extends LocationCallback2 {

}
