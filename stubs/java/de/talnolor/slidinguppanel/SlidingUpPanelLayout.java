package de.talnolor.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sliding panel library under the package that the planner's code names: the served
 * AndroidSlidingUpPanel (com.sothree.slidinguppanel:library 3.4.0) as it is, its nested types
 * (PanelState, PanelSlideListener) included.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
