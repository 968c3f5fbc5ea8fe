package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util2.ViewUtilsKt;

/**
 * A {@link DisableableViewPager} that returns false for the onTouchEvent method if
 * the touch starts on a {@link ViewPagerSlidingPanelFillerView}.
 */
public class NavigateMapCardViewPager extends DisableableViewPager {

    public NavigateMapCardViewPager(Context context) {
        super(context);
    }

    public NavigateMapCardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean returnValue;
        // getAction() equals ACTION_DOWN only for the first pointer. Later pointers go to the
        // default branch.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Check if we are touching a view that blocks sliding
                View touchedView = ViewUtilsKt.findViewAt(this, (int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                if (touchedView instanceof ViewPagerSlidingPanelFillerView) {
                    // Returning false on ACTION_DOWN refuses the gesture, so the pager gets no
                    // further events from it.
                    returnValue = false;
                } else {
                    returnValue = super.onTouchEvent(motionEvent);
                }
                break;
            default:
                returnValue = super.onTouchEvent(motionEvent);
                break;
        }
        return returnValue;
    }

}
