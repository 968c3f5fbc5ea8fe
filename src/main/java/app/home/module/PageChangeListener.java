package app.home.module;

import androidx.viewpager.widget.ViewPager;

import de.talnolor.home.view.HomeModulePagerView;

/**
 * Refreshes the page indicator of a home module pager when another page is selected.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final HomeModulePagerView pagerView;

    public PageChangeListener(HomeModulePagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onPageSelected(int position) {
        pagerView.resetPosition(false);
    }
}
