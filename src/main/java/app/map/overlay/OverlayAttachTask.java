package app.map.overlay;

import de.talnolor.haconmap.view.MapView;

/**
 * Simple task to deselect the overlays in the {@link OverlayList} and select the given overlay.
 *
 * @see OverlayList#deselectAll(MapView)
 * @see MapOverlay#setSelected(boolean)
 */
public class OverlayAttachTask implements Runnable {

    /**
     * overlay owner *
     */
    public final OverlayList overlayList;

    /**
     * overlay map *
     */
    public final MapView mapView;

    /**
     * overlay to attach *
     */
    public final MapOverlay overlay;

    /**
     * constructor
     *
     * @param owner      owner
     * @param mapView    the MapView to attach to
     * @param newOverlay the MapOverlay to attach
     */
    public OverlayAttachTask(OverlayList owner, MapView mapView, MapOverlay newOverlay) {
        // A null overlay is allowed; the task then only deselects.
        this.overlayList = owner;
        this.mapView = mapView;
        this.overlay = newOverlay;
    }

    @Override
    public void run() {
        // Must run before the selection below, because it also deselects this overlay.
        // postInvalidate only schedules the redraw, so the new selection is drawn.
        overlayList.deselectAll(mapView);

        // deselect and select current
        if (overlay != null) {
            // put again, as we just possibly cleared it
            overlay.setSelected(true);
        }

    }
}
