/*
 * Wraps TabHost so that a list of tab definitions drives both the tab indicators and a
 * ViewPager-backed TabPagerAdapter, and remembers the selected tab in the "tabhost" preferences.
 * Calls must come in order: setup(tabType, fm) runs TabHost's own setup, records the indicator
 * style and builds the adapter; only then can setTabDefinitions store the list, rebuild every tab
 * through rebuildTabs and restore the saved selection. The saved tag is written again by saveState
 * when the view leaves the window. The key for both reading and writing is built from all tab
 * tags, so a selection is only restored for the same tag list.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.PageFragment;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.ui.TabDefinition;
import app.connection.details.TabPagerAdapter;
import app.util2.ViewUtils;

import de.talnolor.android.R;

import java.util.List;

/**
 * A view which extends the standard android widget TabHost with a
 * customized {@link ViewPager} and some support for different tab types and
 * the change of tab contents.
 */
public class TabHostView extends TabHost {
    /**
     * Created anew by each setupAdapter call and null before it, so rebuildTabs and
     * setTabDefinitions need setup to have run first; rebuildTabs fills its tabs list.
     */
    public TabPagerAdapter adapter;
    /**
     * List order sets each tab's position, which is counted from 1 in the accessibility
     * descriptions, and the tags form the preference key.
     */
    public List<TabDefinition> tabDefinitions;
    public OnTabChangeListener tabChangeListener;
    /**
     * Selects the indicator layout in rebuildTabs; CUSTOM, and a null value, take the final
     * branch, which uses the text layout with an icon.
     */
    public TabType tabType;
    public ViewPager tabPager;
    /**
     * The tab widget is shown only when this is true and there is more than one tab.
     */
    public boolean showTabWidget = true;
    public boolean saveLastTab = true;

    public TabHostView(Context context) {
        super(context);
    }

    public TabHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager is looked up only while the field is null; once it is found its id is replaced
     * with a generated one, so later calls reuse the field instead of searching for R.id.tabpager.
     * clearAllTabs drops tabs left from an earlier adapter, and the stored listener is applied
     * again to the new adapter.
     */
    public final void setupAdapter(FragmentManager fm) {
        if (tabPager == null) {
            tabPager = findViewById(R.id.tabpager);
            if (tabPager != null) {
                tabPager.setId(ViewUtils.generateViewId());
            }
        }
        adapter = new TabPagerAdapter(fm, this, tabPager);
        clearAllTabs();
        setOnTabChangeListener(tabChangeListener);
    }

    /**
     * @return the current content
     */
    public PageFragment getCurrentTabContent() {
        // Linear search by tag that returns the screen of the first definition whose tag equals
        // the current tab tag, or null if none matches.
        for (int i = 0; i < tabDefinitions.size(); i++) {
            if (tabDefinitions.get(i).tag.equals(getCurrentTabTag())) {
                return tabDefinitions.get(i).screen;
            }
        }
        return null;
    }

    /**
     * Tab widget views, tab host tabs and adapter entries are all cleared first, so calling this
     * again does not duplicate tabs; the counter tab numbers positions from 1 for descriptions
     * such as tab 2 of 3.
     */
    public final void rebuildTabs() {
        getTabWidget().removeAllViews();
        clearAllTabs();
        adapter.tabs.clear();
        adapter.notifyDataSetChanged();
        int tab = 1;
        for (TabDefinition tabDefinition : tabDefinitions) {
            TabHost.TabSpec spec;
            if (tabType == TabType.TEXT) {
                spec = newTabSpec(tabDefinition.tag).setIndicator(createIndicatorView(tabDefinition.titleResId,
                        0, R.layout.haf_tabhost_indicator_text, tab));
            } else if (tabType == TabType.ICON) {
                int iconRes = tabDefinition.iconResId;
                // Inflated against the tabs container without attaching, so its layout params fit
                // the tab widget; the description still uses the title text because the indicator
                // shows only an icon.
                ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(
                        R.layout.haf_tabhost_indicator_icon,
                        (ViewGroup) findViewById(android.R.id.tabs), false);
                imageView.setImageResource(iconRes);
                CharSequence description = getResources().getString(R.string.haf_descr_tabhostview_tabdescription, getContext().getString(tabDefinition.titleResId), tab, tabDefinitions.size());
                imageView.setContentDescription(description);
                spec = newTabSpec(tabDefinition.tag).setIndicator(imageView);
            } else if (tabType == TabType.HOME_MODULE) {
                spec = newTabSpec(tabDefinition.tag).setIndicator(createIndicatorView(tabDefinition.titleResId,
                        tabDefinition.iconResId, R.layout.haf_tabhost_indicator_home_module, tab));
            } else {
                spec = newTabSpec(tabDefinition.tag).setIndicator(createIndicatorView(tabDefinition.titleResId,
                        tabDefinition.iconResId, R.layout.haf_tabhost_indicator_text, tab));
            }
            // register the tab with the pager adapter
            PageFragment content = tabDefinition.screen;
            Bundle args = new Bundle();
            // TabHost needs a content source for every spec; the placeholder factory fills that
            // need while the page itself is kept in the adapter entry below.
            spec.setContent(new TabPagerAdapter.EmptyTabContentFactory(adapter.tabHost.getContext()));
            // The entry holds the tag, the screen's class (null when no screen is set), an empty
            // argument bundle and the existing fragment instance.
            TabPagerAdapter.TabEntry info = new TabPagerAdapter.TabEntry(spec.getTag(),
                    content != null ? content.getClass() : null, args);
            info.fragment = content;
            // The entry is added to the adapter before addTab, so it is already present when
            // TabHost selects its first tab inside addTab.
            adapter.tabs.add(info);
            adapter.tabHost.addTab(spec);
            adapter.notifyDataSetChanged();
            tab = tab + 1;
        }
    }

    /**
     * @return the default view for a simple TabIndicator with a text and an optional icon.
     */
    public View createIndicatorView(int titleRes, int iconRes, int layoutRes, int position) {
        // The layout's root must be a TextView, given the cast; tabDefinitions must already be set
        // because the description includes their total count. A non-zero icon is drawn on the
        // start side.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(
                layoutRes, (ViewGroup) findViewById(android.R.id.tabs), false);
        tv.setText(titleRes);
        CharSequence description = getResources().getString(R.string.haf_descr_tabhostview_tabdescription, getContext().getString(titleRes), position, tabDefinitions.size());
        tv.setContentDescription(description);
        if (iconRes != 0) {
            Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
            tv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        return tv;
    }

    public void handleFocusChange(boolean focused) {
        // do nothing by default
    }

    /**
     * Joins all tags in order, for example tags "a" and "b" give "tab|a|b".
     */
    public final String buildTabsKey() {
        String finalValue = "tab";
        for (int i = 0; i < tabDefinitions.size(); i++) {
            finalValue += "|" + tabDefinitions.get(i).tag;
        }
        return finalValue;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        saveState();
    }

    /**
     * Writes only when saving is enabled and a tab is selected; the store is cast to
     * SharedPrefsStore to use putString.
     */
    public void saveState() {
        KeyValueStore sharedPreferences = Storage.openPreferences("tabhost");
        if (saveLastTab && getCurrentTabTag() != null) {
            String buildTabs = buildTabsKey();
            ((SharedPrefsStore) sharedPreferences).putString(buildTabs, getCurrentTabTag());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * The listener is not passed to TabHost itself; it is kept in the field and forwarded to the
     * adapter when one exists, and setupAdapter forwards it again to each new adapter.
     */
    public void setOnTabChangeListener(OnTabChangeListener listener) {
        tabChangeListener = listener;
        if (adapter != null) {
            adapter.tabChangeListener = listener;
        }
    }

    public void setSaveLastTab(boolean saveLastTab) {
        this.saveLastTab = saveLastTab;
    }

    /**
     * A null list is ignored and the current tabs stay as they are.
     */
    public void setTabDefinitions(List<TabDefinition> tabDefinitions) {
        if (tabDefinitions == null) {
            return;
        }

        this.tabDefinitions = tabDefinitions;

        rebuildTabs();
        if (saveLastTab) {
            KeyValueStore sharedPreferences = Storage.openPreferences("tabhost");
            String buildTabs = buildTabsKey();
            SharedPrefsStore store = (SharedPrefsStore) sharedPreferences;
            // Checked first so the tab is changed only when a tag was saved under this exact key.
            if (store.preferences.contains(buildTabs)) {
                setCurrentTabByTag(store.getString(buildTabsKey()));
            }
        }
        ViewUtils.setVisibleOrGoneCompat(getTabWidget(), adapter.tabs.size() > 1 && showTabWidget);
    }

    /**
     * Sets up the tab host with the given tab type and creates the pager adapter.
     */
    public void setup(TabType tabType, FragmentManager fm) {
        // TabHost's setup must run before any tab is added, which is why it comes before the
        // adapter is built.
        super.setup();
        this.tabType = tabType;
        setupAdapter(fm);
    }

    public enum TabType {
        TEXT, ICON, CUSTOM, HOME_MODULE
    }

    @FunctionalInterface
    public interface TitleProvider {
        String getTitle();
    }
}
