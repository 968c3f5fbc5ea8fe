/*
 * Gesture detector that runs normal detection first and then ends a drag on touch-up or cancel by
 * telling the listener to settle. It casts its listener to InputsPanelGestureListener and reads
 * and writes that listener's dragging, flung and accumulatedScroll state.
 */
package app.util2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.request.options.animation.InputsPanelGestureListener;

/**
 * gesturedetector that also handles touch-up and cancel events
 */

public class TouchGestureDetector extends GestureDetector {

    public interface TouchListener extends OnGestureListener {
    }

    public static class SimpleTouchListener extends SimpleOnGestureListener implements TouchListener {
    }

    public final TouchListener listener;

    public TouchGestureDetector(Context context, TouchListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        boolean consumed = super.onTouchEvent(ev);

        // A cancelled gesture settles only if a drag was in progress, and always with true.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            InputsPanelGestureListener listener = (InputsPanelGestureListener) this.listener;
            if (listener.dragging) {
                listener.settle(true);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputsPanelGestureListener listener = (InputsPanelGestureListener) this.listener;

            listener.dragging = false;
            // A gesture the listener has flagged as flung gets no settle call here.
            if (!listener.flung) {
                // Example: with panel height 400 and accumulatedScroll -250, 250 > 200 gives
                // settle(true); with -150, 150 > 200 fails and gives settle(false).
                listener.settle(-listener.accumulatedScroll > listener.panel.getHeight() / 2);
            }
        }

        return consumed;
    }
}
