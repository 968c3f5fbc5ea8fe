/*
 * Edge touch tracker that adds a listener and a handled flag. reset recycles both stored motion
 * events and nulls them so they are not recycled twice, then clears tracking and handled.
 */
package app.touch;

import android.content.Context;

public class EdgeSwipeDetector extends EdgeTouchTracker {

    public interface EdgeListener {

    }

    public final EdgeListener listener;

    public boolean handled;

    public EdgeSwipeDetector(Context context, EdgeListener listener) {
        super(context);
        this.listener = listener;
    }

    public void reset() {
        if (this.downEvent != null) {
            this.downEvent.recycle();
            this.downEvent = null;
        }
        if (this.lastEvent != null) {
            this.lastEvent.recycle();
            this.lastEvent = null;
        }
        this.tracking = false;
        this.handled = false;
    }

}
