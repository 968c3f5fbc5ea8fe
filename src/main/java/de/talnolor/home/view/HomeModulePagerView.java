/*
 * Base for home modules that page through content with a ViewPager and a circle indicator.
 * Subclasses call initLayout to inflate their layout and look up both views by id, then setAdapter
 * to link the adapter and indicator; every method tolerates a layout without a pager.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.home.module.PageChangeListener;
import app.home.module.PagerTouchListener;

import de.talnolor.ui.view.CirclePageIndicator;

public abstract class HomeModulePagerView extends HomeModuleView {

    public CirclePageIndicator pageIndicator;
    public ViewPager pager;

    public HomeModulePagerView(Context context) {
        super(context);
    }

    /**
     * sets the Adapter for the Pages
     */
    public void setAdapter(PagerAdapter adapter) {
        if (pager != null)
            pager.setAdapter(adapter);

        if (pageIndicator != null)
            pageIndicator.setViewPager(pager);
    }

    public void setPagerVisible(boolean visible) {
        if (pager != null) {
            pager.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Hiding uses INVISIBLE for the indicator so it keeps its space, while the pager
            // itself is removed with GONE.
            pageIndicator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void initLayout(int layoutId, int pagerId, int pageIndicatorId) {
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        // Either lookup may return null if the layout lacks that id; later methods check for this.
        pager = (ViewPager) findViewById(pagerId);
        pageIndicator = (CirclePageIndicator) findViewById(pageIndicatorId);

        if (pager != null) {
            pager.setOnTouchListener(new PagerTouchListener(this));
        }
        if (pager != null) {
            pager.addOnPageChangeListener(new PageChangeListener(this));
        }
    }

    /**
     * The page is reset to the first one only when reLayout is true; the indicator is always
     * re-measured and redrawn.
     */
    public void resetPosition(boolean reLayout) {
        if (pager != null && reLayout)
            pager.setCurrentItem(0);

        if ((pageIndicator != null)) {
            pageIndicator.requestLayout();
            pageIndicator.invalidate();
        }
    }
}
