/*
 * Records the coordinates of each pointer index over time and offers angle and distance helpers
 * between two samples. state holds which two-finger gesture has been recognised and starts
 * undefined.
 */
package app.map.gesture;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PointerTracker {
    public enum GestureState {
        STATE_ZOOM, STATE_ROTATE, STATE_UNDEF
    }
    /**
     * Keys are pointer indices as decimal strings, matching the keys recordPointer builds.
     */
    public static final String ZERO_KEY = Integer.toString(0);
    public static final String ONE_KEY = Integer.toString(1);
    public HashMap<String, List<MotionEvent.PointerCoords>> pointers = new HashMap<>();
    public GestureState state = GestureState.STATE_UNDEF;

    public final double angleBetween(MotionEvent.PointerCoords from, MotionEvent.PointerCoords to) {
        // atan2 of the screen delta gives degrees from -180 to 180, shifted to 0 up to 360; since
        // y points down, a target directly below gives 90.
        double angle = Math.toDegrees(Math.atan2(to.y - from.y, to.x - from.x));

        if (angle < 0) {
            angle += 360;
        }

        return angle;
    }

    public final double distanceBetween(MotionEvent.PointerCoords from, MotionEvent.PointerCoords to) {
        return Math.sqrt(Math.pow(to.x - from.x, 2) + Math.pow(to.y - from.y, 2));
    }

    public final void recordPointer(MotionEvent event, int index) {
        String key = Integer.toString(index);
        // Samples are keyed by the index within each event, not by pointer id, so they follow
        // whichever finger holds that index.
        List<MotionEvent.PointerCoords> points = pointers.get(key);

        if (points == null) {
            points = new ArrayList<>();
        }

        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        event.getPointerCoords(index, coords);
        points.add(coords);

        pointers.put(key, points);
    }
}
