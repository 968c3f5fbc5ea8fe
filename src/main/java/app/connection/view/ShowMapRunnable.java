/*
 * Replaces the detail screen's marker layer with one built for the given connection. Any existing
 * layer is removed from the map, a new layer is created and stored on the screen, and then it is
 * shown.
 */
package app.connection.view;

import app.data.Connection;
import app.map.overlay2.AbstractMarkerLayer;
import de.talnolor.maps.screen.BasicMapScreen;

public class ShowMapRunnable implements Runnable {
    public final Connection connection;
    public final ConnectionDetailScreen owner;
    public final BasicMapScreen screen;

    public ShowMapRunnable(ConnectionDetailScreen connectionDetailScreen, BasicMapScreen basicMapScreen, Connection connection) {
        this.owner = connectionDetailScreen;
        this.screen = basicMapScreen;
        this.connection = connection;
    }

    @Override // java.lang.Runnable
    public void run() {
        AbstractMarkerLayer abstractMarkerLayer = this.owner.markerLayer;
        if (abstractMarkerLayer != null) {
            this.screen.removeLayer(abstractMarkerLayer);
        }
        // Storing the new layer on the owner lets the next run remove it before adding its own, so
        // layers do not pile up on the map.
        this.owner.markerLayer = this.screen.createLayer(this.connection, null);
        this.screen.showLayer(this.owner.markerLayer, true, null);
    }
}
