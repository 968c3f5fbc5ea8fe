package app.ui.location;

/**
 * Marker combining INeedStationCallback for handlers that take a selected location.
 */
public interface LocationSelector extends INeedStationCallback {

}
