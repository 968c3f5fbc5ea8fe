/*
 * Zooms the map to the stored journey's endpoints. It collects the points of whichever of the
 * start and target locations are set, and returns without zooming when neither is set or no map
 * screen was given. The request is reloaded on each run, so the zoom reflects the latest saved
 * locations.
 */
package app.connection.view;

import app.connection.request.ConnectionRequestStore;
import app.connection.request.JourneyRequest;
import app.map.component.MapOptions;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;

import java.util.ArrayList;

public class RouteZoomRunnable implements Runnable {
    public final ConnectionRequestFragment2 owner;
    public final BasicMapScreen screen;

    public RouteZoomRunnable(ConnectionRequestFragment2 connectionRequestScreen, BasicMapScreen basicMapScreen) {
        this.owner = connectionRequestScreen;
        this.screen = basicMapScreen;
    }

    @Override // java.lang.Runnable
    public void run() {
        JourneyRequest load = ConnectionRequestStore.load();
        // Capacity 2 covers the two possible endpoints. With only a start set, the list holds one
        // point and the map zooms to that single point.
        ArrayList arrayList = new ArrayList(2);
        Location location = load.startLocation;
        if (location != null) {
            arrayList.add(location.getPoint());
        }
        Location location2 = load.target;
        if (location2 != null) {
            arrayList.add(location2.getPoint());
        }
        // The empty check comes before the screen check, but both lead to the same early return
        // without touching the map.
        if (arrayList.isEmpty() || this.screen == null) {
            return;
        }
        MapOptions mapOptions = new MapOptions();
        // The options are enabled explicitly and carry the points as an array, in
        // start-then-target order.
        mapOptions.enabled = Boolean.TRUE;
        mapOptions.points = (GeoPoint[]) arrayList.toArray(new GeoPoint[0]);
        this.screen.zoomTo(mapOptions);
    }
}
