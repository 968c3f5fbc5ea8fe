/*
 * Sets the support action bar's home-as-up indicator to the given resource for a page, but only
 * when the current navigation stack holds more than one entry, so a root screen keeps its
 * indicator.
 */
package app.binding;

import androidx.appcompat.app.ActionBar;

public class HomeIndicatorRunnable implements Runnable {
    public final PageFragment page;
    public final int indicatorRes;

    public HomeIndicatorRunnable(PageFragment fragment, int i) {
        this.page = fragment;
        this.indicatorRes = i;
    }

    @Override
    public void run() {
        ActionBar bar = this.page.talnolorContext.getActivity().getSupportActionBar();
        if (bar != null && this.page.talnolorContext.getNavigation().getStack(this.page.talnolorContext.getNavigation().getLastTag()).size() > 1) {
            bar.setHomeAsUpIndicator(this.indicatorRes);
        }
    }
}
