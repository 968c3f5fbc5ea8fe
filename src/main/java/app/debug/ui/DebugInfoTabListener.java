/*
 * Keeps the debug info view pager in step with its tab bar. When a tab is selected, the pager
 * found on the activity by R.id.pager_debug_info moves to the page with the same index as the tab.
 * Unselect and reselect events are ignored.
 */
package app.debug.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.talnolor.android.R;
import de.talnolor.app.debug.DebugInfoActivity;

public final class DebugInfoTabListener implements TabLayout.OnTabSelectedListener {

    public final DebugInfoActivity activity;

    public DebugInfoTabListener(DebugInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab, or a pager the activity cannot find, ends the call without changing the
        // page.
        if (tab != null) {
            ViewPager viewpager = (ViewPager) activity.findCachedViewById(R.id.pager_debug_info);
            if (viewpager != null) {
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
