/*
 * Callback contract for map events: start and stop, point items being added, removed or loaded
 * with a marker host, location item changes, route selection and clearing the current location.
 */
package app.map.layers;

import app.flyout.data.CurrentLocationItem;
import app.flyout.data.LocationItem;
import app.flyout.data.PointItem;
import app.flyout.data.RouteGeometry;
import app.map.signet.MarkerInfoHost;

public interface MapListener {

    void onLoaded(MarkerInfoHost host, PointItem item);

    void onStart2();

    void onStop2();

    void onAdded(PointItem pointItem);

    void onRemoved(PointItem pointItem);

    void onDismissed(LocationItem item);

    void onSelected(RouteGeometry geometry);

    void onUpdated(LocationItem item);

    void onCleared(CurrentLocationItem item);
}
