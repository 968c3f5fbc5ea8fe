/*
 * Keeps a TabHost and an optional ViewPager in step over a list of tab entries whose fragments
 * serve as pages. One listener object handles both tab changes and page selections. With a pager,
 * a tab change moves the pager, and a page selection moves the tab and notifies the external
 * listener. Without a pager, a tab change swaps the tab-content fragment directly. Pager state is
 * neither saved nor restored.
 */
package app.connection.details;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import de.talnolor.ui.view.TabHostView;

import java.util.LinkedList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Ordered entries; an index is both the TabHost tab index and the pager position.
     */
    public final List<TabEntry> tabs = new LinkedList<>();
    public final FragmentManager fragmentManager;
    public final TabHost tabHost;
    public final ViewPager viewPager;
    public final TabChangeListener pageAndTabListener = new TabChangeListener();
    /**
     * Optional external listener told the tag of the newly current tab.
     */
    public TabHost.OnTabChangeListener tabChangeListener;

    public TabPagerAdapter(FragmentManager fm, TabHost tabHost, ViewPager viewPager) {
        super(fm);
        this.fragmentManager = fm;
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.tabHost.setOnTabChangedListener(pageAndTabListener);
        if (viewPager != null) {
            bindViewPager();
        }
    }

    /**
     * Detaching the adapter and listener first means repeated calls neither add the listener twice
     * nor keep an old adapter binding.
     */
    public final void bindViewPager() {
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager.removeOnPageChangeListener(pageAndTabListener);
            viewPager.setAdapter(this);
            viewPager.addOnPageChangeListener(pageAndTabListener);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        // Nothing is removed when the fragment has no activity or its activity is destroyed.
        if (f.getActivity() == null || f.getActivity().isDestroyed()) return;

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(f);
        // Commits even if the state was already saved, accepting the possible loss.
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        for (TabEntry tab : tabs)
            if (tab.fragment == object)
                return POSITION_UNCHANGED;
        return POSITION_NONE;
    }

    /**
     * Takes only the tag from its constructor; the fragment is assigned afterwards.
     */
    public static final class TabEntry {

        public final String tag;

        public TabEntry(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
        }

        public Fragment fragment;

    }

    /**
     * Shows the entry's fragment in the tab-content container. If the entry has none, it removes
     * the current content and hides the container. Pending transactions run at once, so the
     * content is in place when this returns.
     */
    public final void showTab(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment f = tabs.get(index).fragment;

        if (f != null) {
            ft.replace(android.R.id.tabcontent, f);
        } else if (fragmentManager.findFragmentById(android.R.id.tabcontent) != null) {
            ft.remove(fragmentManager.findFragmentById(android.R.id.tabcontent));
        }

        View tabContent = tabHost.findViewById(android.R.id.tabcontent);
        if (tabContent != null) {
            tabContent.setVisibility(f != null ? View.VISIBLE : View.GONE);
        }

        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

    }

    public class TabChangeListener implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions past the tab list are ignored, and any exception while switching is
            // swallowed.
            if (position < tabs.size()) {
                try {
                    // If the tab changes, TabHost fires onTabChanged below, which finds the pager
                    // already on this item and does nothing further.
                    tabHost.setCurrentTab(position);
                    if (tabChangeListener != null)
                        tabChangeListener.onTabChanged(tabs.get(position).tag);
                } catch (Exception ex) {
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onTabChanged(String tabId) {
            int tabIndex = tabHost.getCurrentTab();
            // Without a pager the content fragment is swapped here. With more than one tab, a
            // TabHostView also saves its state and handles focus.
            if (viewPager == null) {
                showTab(tabIndex);
                if (tabChangeListener != null)
                    tabChangeListener.onTabChanged(tabId);

                if (tabHost instanceof TabHostView && tabs.size() > 1) {
                    ((TabHostView) tabHost).saveState();
                    ((TabHostView) tabHost).handleFocusChange(true);
                }
            } else if (viewPager.getCurrentItem() != tabIndex) {
                // Moving the pager leads to onPageSelected, which notifies the external listener
                // for this path.
                viewPager.setCurrentItem(tabIndex);
            }
        }
    }

    @Override
    public Parcelable saveState() {
        // Returns null, so the pager keeps no state of its own across recreation.
        return null;
    }

    @Override
    public void restoreState(Parcelable p, ClassLoader cl) {
    }

    /**
     * Gives each tab an empty, zero-size placeholder view, so the visible tab content comes from
     * the fragments.
     */
    public static final class EmptyTabContentFactory implements TabHost.TabContentFactory {

        public final Context context;

        public EmptyTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View view = new View(context);
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }

    }
}
