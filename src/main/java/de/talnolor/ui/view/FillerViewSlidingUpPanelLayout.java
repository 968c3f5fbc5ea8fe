/*
 * A sliding panel layout that declines a touch gesture starting over a
 * ViewPagerSlidingPanelFillerView and otherwise handles touches as its superclass does.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util2.ViewUtilsKt;

import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

/**
 * A SlidingUpPanelLayout that prevent onTouch if the view is a {@link ViewPagerSlidingPanelFillerView}.
 */
public class FillerViewSlidingUpPanelLayout extends SlidingUpPanelLayout {

    public FillerViewSlidingUpPanelLayout(Context context) {
        super(context);
    }

    public FillerViewSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillerViewSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The hit test uses raw screen coordinates. Returning false on ACTION_DOWN means
            // Android delivers no later events of that gesture to this view's onTouchEvent.
            View view = ViewUtilsKt.findViewAt(this, (int) event.getRawX(), (int) event.getRawY());
            if (view instanceof ViewPagerSlidingPanelFillerView) {
                return false;
            }
        }

        result = super.onTouchEvent(event);
        return result;
    }

}
