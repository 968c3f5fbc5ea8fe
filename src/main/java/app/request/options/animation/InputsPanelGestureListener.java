/*
 * Turns touch gestures on an input panel into panel movement and map screen state changes. A touch
 * down starts a drag and resets the scroll total and the fling flag. Scrolls then move the panel
 * vertically within its bounds, and a fling ends the gesture by calling settle with the fling's
 * direction. settle either changes the map screen's expanded state or tells the map input
 * controller to expand or collapse, and then clears the drag flag.
 */
package app.request.options.animation;

import android.view.MotionEvent;
import android.view.View;

import app.util2.TouchGestureDetector;
import app.ui.MapInputController;

import de.talnolor.maps.screen.ExpandingMapScreen;

public class InputsPanelGestureListener extends TouchGestureDetector.SimpleTouchListener {

    public final View panel;

    public final ExpandingMapScreen mapScreen;

    public boolean dragging;
    public boolean flung;
    public float accumulatedScroll;

    public InputsPanelGestureListener(View panel, ExpandingMapScreen mapScreen) {
        this.panel = panel;
        this.mapScreen = mapScreen;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        accumulatedScroll = 0.f;
        flung = false;
        dragging = true;
        return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Passes true only for a fling that moves down (positive velocityY) and is at least as
        // fast vertically as horizontally; any other fling passes false.
        settle(velocityY > 0 && Math.abs(velocityY) >= Math.abs(velocityX));
        flung = true;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Allow only negative values in order to not slide the panel below its origin.
        if (panel != null) {
            float translation = panel.getTranslationY() - distanceY;
            // Clamps to the range from minus the panel height up to 0: with height 300,
            // translation -250 and distanceY 80, the sum is -330 and becomes -300.
            if (translation > 0) {
                translation = 0;
            } else if (translation < -panel.getHeight()) {
                translation = -panel.getHeight();
            }
            panel.setTranslationY(translation);
        }

        // Sums the raw scroll distance since the last onDown, regardless of the clamping above and
        // even when panel is null.
        accumulatedScroll += distanceY;
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * With true, the map screen is set to not expanded. With false, the controller's mode picks
     * the call: 2 leads to expand, 1 leads to collapse, and any other mode changes nothing.
     */
    public void settle(boolean expand) {
        if (expand) {
            mapScreen.setExpanded(false);
        } else {
            MapInputController controller = mapScreen.mapInputLayout.inputController;
            int mode = controller.mode;
            if (mode == 2) {
                controller.expand(true);
            } else if (mode == 1) {
                controller.collapse(true);
            }
        }
        if (dragging) {
            dragging = false;
        }
    }
}
