/*
 * Implements each of the nine MapListener callbacks as an empty method, so a caller can pass it
 * where a listener is required but no reaction is wanted, or extend it and override only the
 * callbacks it needs.
 */
package app.map.layers;

import app.flyout.data.CurrentLocationItem;
import app.flyout.data.LocationItem;
import app.flyout.data.PointItem;
import app.flyout.data.RouteGeometry;
import app.map.signet.MarkerInfoHost;

public class EmptyMapListener implements MapListener {

    @Override
    public void onStart2() {

    }

    @Override
    public void onStop2() {

    }

    @Override
    public void onAdded(PointItem pointItem) {

    }

    @Override
    public void onRemoved(PointItem pointItem) {

    }

    @Override
    public void onDismissed(LocationItem item) {

    }

    @Override
    public void onLoaded(MarkerInfoHost host, PointItem item) {

    }

    @Override
    public void onSelected(RouteGeometry geometry) {

    }

    @Override
    public void onUpdated(LocationItem item) {

    }

    @Override
    public void onCleared(CurrentLocationItem item) {

    }
}
