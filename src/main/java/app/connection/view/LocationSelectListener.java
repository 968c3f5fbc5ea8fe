/*
 * Handles a swap of two locations. It writes them into the stored journey request as start and
 * target, saves the request, and then restarts the search on the request screen, passing false to
 * startSearch.
 */
package app.connection.view;

import app.connection.request.ConnectionRequestStore;
import app.connection.request.JourneyRequest;
import app.drag.ItemSwapListener;
import de.talnolor.data.Location;

public class LocationSelectListener implements ItemSwapListener {
    public final ConnectionRequestFragment2 owner;

    public LocationSelectListener(ConnectionRequestFragment2 connectionRequestScreen) {
        this.owner = connectionRequestScreen;
    }

    @Override // app.drag.ItemSwapListener
    public void swapItems(Object first, Object second) {
        // Both items must be Location instances or the casts throw; the first becomes the start
        // and the second the target, replacing whatever the request held before.
        Location location = (Location) first;
        Location location2 = (Location) second;
        JourneyRequest load = ConnectionRequestStore.load();
        load.startLocation = location;
        load.target = location2;
        ConnectionRequestStore.save(load);
        // startSearch runs only after the request has been saved.
        this.owner.startSearch(false);
    }
}
