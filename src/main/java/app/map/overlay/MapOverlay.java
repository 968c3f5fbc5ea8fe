package app.map.overlay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import de.talnolor.haconmap.view.MapView;

/**
 * Base class for overlays drawn on a {@link MapView}.
 */
public abstract class MapOverlay {

    /**
     * the indicator for visibility
     */
    public boolean visible = true;

    /**
     * the overlay's z index, this is used as sort criterium
     * default indicates that it should be on top
     */
    public float zIndex = Float.MAX_VALUE;


    public void setZIndex(float zIndex) {
        // Only stores the value; nothing here re-sorts a list that is already ordered.
        this.zIndex = zIndex;
    }

    /**
     * get the z index of the overlay
     *
     * @return an float describing it's position
     */
    public float getZIndex() {
        // OverlayList compares this with Float.compare, so the MAX_VALUE default orders after any
        // finite index.
        return zIndex;
    }

    /**
     * draws the overlay
     *
     * @param canvas  canvas to draw on
     * @param mapView owning map view
     * @param shadow  should shadow be drawn
     */
    public abstract void draw(Canvas canvas, MapView mapView, boolean shadow);

    /**
     * method called after drawing is finished
     *
     * @param canvas  canvas to draw on
     * @param mapView owning map view
     * @param shadow  should shadow be drawn
     */
    public void drawOverlay(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /**
     * Method called after the overlay is added to the {@link MapView}
     */
    public void onAdd() {

    }

    /**
     * The method is called when the overlay is registered with the {@link MapView}
     *
     * @param mapView The map view where this overlay was added
     */
    public void onAttach(MapView mapView) {

    }


    /**
     * Method will be called when the overlay removed from the {@link MapView}
     *
     * @param mapView The map view from where this overlay was removed
     */
    public void onDetach(MapView mapView) {

    }

    /**
     * Method called as event handler after the user taps somewhere in the mapView. It's up to this method to update state.
     * Return value indicates if the event was consumed by a MapOverlay (returns true) or not (returns false).
     *
     * @param event   the MotionEvent from where the touch information is retrieved
     * @param mapView the current mapview where the touch came from, useful for momentary screen based computing
     * @return is this overlay consumed
     */
    public boolean onTouch(MotionEvent event, MapView mapView) {
        // By default the touch is reported as not consumed.
        return false;
    }

    /**
     * Set the overlay to be selected or not depending on the flag.
     *
     * @param flag whether the overlay is selected or not.
     */
    public void setSelected(boolean flag) {
    }
}
