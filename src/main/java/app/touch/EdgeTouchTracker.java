/*
 * Base for two-pointer gesture tracking that keeps copies of the down event and the latest event
 * and derives pressure and pointer spans from them. isEdgeTouch uses raw screen coordinates to
 * test whether either pointer lies within the platform edge slop of the screen border. trackEvent
 * needs downEvent to be set already, and both events need at least two pointers, because it reads
 * pointer index 1 from each.
 */
package app.touch;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class EdgeTouchTracker {

    public boolean tracking;
    public final Context context;
    public final float edgeSlop;
    public MotionEvent downEvent;
    public MotionEvent lastEvent;
    public float downPressure;
    public float currentPressure;
    public float downSpanX;
    public float downSpanY;
    public float currentSpanX;
    public float currentSpanY;

    public EdgeTouchTracker(Context context) {
        this.context = context;
        // The platform's edge distance in pixels, scaled for this context's display and read once.
        this.edgeSlop = ViewConfiguration.get(this.context).getScaledEdgeSlop();
    }

    public boolean isEdgeTouch(MotionEvent event) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        float screenWidth = (float) displayMetrics.widthPixels;
        float slop = this.edgeSlop;
        float rightEdge = screenWidth - slop;
        float bottomEdge = ((float) displayMetrics.heightPixels) - slop;
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        float firstX = event.getX();
        float firstRawX = event.getRawX();
        // Screen position of the second pointer, derived from the first pointer's view-to-screen offset
        float secondRawX = 1 < event.getPointerCount() ? (firstRawX - firstX) + event.getX(1) : 0.0f;
        float firstY = event.getY();
        float firstRawY = event.getRawY();
        // The same offset is used for Y. With a single pointer the value is 0, which does no harm
        // because secondAtEdge is then false.
        float secondRawY = 1 < event.getPointerCount() ? (firstRawY - firstY) + event.getY(1) : 0.0f;
        boolean firstAtEdge = rawX < slop || rawY < slop || rawX > rightEdge || rawY > bottomEdge;
        boolean secondAtEdge = 1 < event.getPointerCount()
                && (secondRawX < slop || secondRawY < slop || secondRawX > rightEdge || secondRawY > bottomEdge);
        // True when either pointer is near an edge. For example, slop 24 on a 1080-pixel-wide
        // screen gives a rightEdge of 1056, so a first pointer at rawX 1060 counts.
        return (firstAtEdge && secondAtEdge) || (firstAtEdge || secondAtEdge);
    }

    public void trackEvent(MotionEvent event) {
        MotionEvent downEvent = this.downEvent;
        MotionEvent lastEvent = this.lastEvent;
        if (lastEvent != null) {
            lastEvent.recycle();
            this.lastEvent = null;
        }
        // The previous copy is recycled and a fresh copy kept, so the stored event does not depend
        // on the caller's instance.
        this.lastEvent = MotionEvent.obtain(event);
        event.getEventTime();
        downEvent.getEventTime();
        int actionIndex = event.getActionIndex();
        float pressure = event.getPressure(actionIndex);
        this.currentPressure = pressure;
        int downActionIndex = downEvent.getActionIndex();
        float downEventPressure = downEvent.getPressure(downActionIndex);
        this.downPressure = downEventPressure;
        float x0 = downEvent.getX(0);
        float y0 = downEvent.getY(0);
        float x1 = downEvent.getX(1);
        float y1 = downEvent.getY(1);
        // Each span is the second pointer minus the first; x0 100 and x1 300 give a downSpanX of
        // 200. The down span is recomputed on every call, though downEvent does not change.
        this.downSpanX = x1 - x0;
        this.downSpanY = y1 - y0;
        float currentX0 = event.getX(0);
        float currentY0 = event.getY(0);
        float currentX1 = event.getX(1);
        float currentY1 = event.getY(1);
        this.currentSpanX = currentX1 - currentX0;
        this.currentSpanY = currentY1 - currentY0;
    }

}
