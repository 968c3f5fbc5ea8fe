/*
 * Registers and unregisters marker layers and posts Runnable actions under an int id.
 */
package app.map;

import app.map.overlay2.AbstractMarkerLayer;

public interface MapViewListener {
    void addListener(AbstractMarkerLayer layer);

    void removeListener(AbstractMarkerLayer layer);

    void postAction(int id, Runnable action);
}
