package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view that fills a card of the map's card pager. A touch that starts on it is left to
 * the sliding panel beneath: NavigateMapCardViewPager and FillerViewSlidingUpPanelLayout check
 * for this type.
 */
public class ViewPagerSlidingPanelFillerView extends View {

    public ViewPagerSlidingPanelFillerView(Context context) {
        super(context);
    }

    public ViewPagerSlidingPanelFillerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
