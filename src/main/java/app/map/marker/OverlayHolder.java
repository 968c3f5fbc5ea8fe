/*
 * Gives access to, and clears, the overlay a map object holds.
 */
package app.map.marker;

import app.map.overlay.MapOverlay;

public interface OverlayHolder {
    void clearOverlay();
    MapOverlay getOverlay();
}
