package app.map.overlay;

import de.talnolor.haconmap.view.MapView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * just a barely hidden wrapper around a {@link CopyOnWriteArrayList}
 */
public class OverlayList extends AbstractList<MapOverlay> {

    /**
     * the owning layer
     */
    public TileOverlay owner;
    /**
     * internal wrapper for list function
     */
    public final CopyOnWriteArrayList<MapOverlay> overlays;

    /**
     * Comparator for zIndex sorting
     */
    public Comparator<MapOverlay> zOrderComparator = (left, right) -> {
        // Ascending order, so lower zIndex values come first.
        return Float.compare(left.getZIndex(), right.getZIndex());
    };

    /**
     * constructor for instanciation in parent
     *
     * @param owner owner
     */
    public OverlayList(TileOverlay owner) {
        this.owner = owner;
        // Iteration works on a snapshot, so the list can be changed while it is iterated without
        // an exception.
        this.overlays = new CopyOnWriteArrayList<>();
    }

    @Override
    public void add(int index, MapOverlay element) {
        overlays.add(index, element);
    }

    /**
     * Puts the overlays in z-order again and redraws the map.
     */
    public void refresh(MapView mapView) {
        java.util.List<MapOverlay> sorted = new java.util.ArrayList<>(overlays);
        java.util.Collections.sort(sorted, zOrderComparator);
        overlays.clear();
        overlays.addAll(sorted);
        mapView.postInvalidate();
    }

    /**
     * Detaches all overlays
     *
     * @param mapView detaching mapview
     */
    public void detachAll(MapView mapView) {
        // 1 set inactive in owning layer
        if (owner != null) {
            // The owner's loader stops its modules, as on detach, before any overlay is detached.
            owner.layer.setActive(true);
        }

        // detach each element
        for (MapOverlay timeOverlay : reversedOverlays()) {
            timeOverlay.onDetach(mapView);
        }
    }

    @Override
    public void clear() {
        overlays.clear();
    }

    @Override
    public MapOverlay get(int index){
        return overlays.get(index);
    }

    @Override
    public MapOverlay remove(int location) {
        return overlays.remove(location);
    }

    @Override
    public boolean remove(Object o) {
        return overlays.remove(o);
    }
    @Override
    public MapOverlay set(int i, MapOverlay mapOverlay) {
        return overlays.set(i, mapOverlay);
    }

    @Override
    public int size() {
        return overlays.size();
    }

    /**
     * Create the reversed overlays to enable correct order to use for processing
     *
     * @return reversed list of overlays
     */
    public final Iterable<MapOverlay> reversedOverlays() {
        // Reverses a copy, so the list itself keeps its order. For example, [a,b,c] gives [c,b,a].
        ArrayList<MapOverlay> reversedList = new ArrayList<>(overlays);

        Collections.reverse(reversedList);

        return reversedList;
    }

    @Override
    public boolean add(MapOverlay mapOverlay) {
        return overlays.add(mapOverlay);
    }

    /**
     * Deselects all overlays and invalidates the map view
     *
     * @param mapView parent mapview to enable invalidation
     */
    public void deselectAll(MapView mapView) {
        for (MapOverlay overlay : reversedOverlays()) {
            overlay.setSelected(false);
        }

        if (mapView != null) {
            // postInvalidate can be called off the UI thread.
            mapView.postInvalidate();
        }
    }

}
