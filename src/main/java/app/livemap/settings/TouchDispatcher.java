package app.livemap.settings;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.talnolor.maps.screen.ExpandingMapScreen;

public class TouchDispatcher implements View.OnTouchListener {

    public final ExpandingMapScreen screen;

    public TouchDispatcher(ExpandingMapScreen screen) {

        this.screen = screen;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        boolean dispatched = false;

        // every detector gets the event, the result is true if any of them handled it
        for (GestureDetector gestureDetector : screen.gestureDetectors) {
            // The detector is called before the || check, so every detector still gets the event
            // after one of them has handled it.
            if (gestureDetector.onTouchEvent(event) || dispatched)
                dispatched = true;

        }

        return dispatched;
    }
}
