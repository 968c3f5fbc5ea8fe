/*
 * Moves the log details view pager, found on the activity by R.id.pager_log_details_view, to the
 * page whose index equals the selected tab's position. Unselect and reselect events are ignored.
 */
package app.debug.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.talnolor.android.R;
import de.talnolor.app.debug.LogDetailsActivity;

/**
 * {@link TabLayout.OnTabSelectedListener} which changes the pages when the tabs are selected.
 */
public final class LogDetailsTabListener implements TabLayout.OnTabSelectedListener {

    public final LogDetailsActivity activity;

    public LogDetailsTabListener(LogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab, or a pager the activity cannot find, leaves the current page unchanged.
        if (tab != null) {
            ViewPager viewpager = (ViewPager) activity.findCachedViewById(R.id.pager_log_details_view);
            if (viewpager != null) {
                // Tab positions are used directly as page indexes, so the tabs must be in the same
                // order as the pager's pages.
                viewpager.setCurrentItem(tab.getPosition());
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // do nothing
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // do nothing
    }
}
