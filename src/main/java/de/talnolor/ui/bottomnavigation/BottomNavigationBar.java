/*
 * Horizontal bar of equal-width tabs built from a LiveData list of NavigationMenuEntry. setEntries
 * registers a forever observer on the main thread, and every emitted list rebuilds the tabs
 * through populateTabs and reapplies the current selection. Selection is tracked by tag:
 * indexOfTag finds a tag's position in the LiveData's current list, and that index is used in tabs
 * because both follow the same list order. In external mode a fixed externalTag tab stays
 * highlighted while selectedTag records the tag actually requested. selectTab reports selected,
 * unselected and reselected tabs to the listener.
 */
package de.talnolor.ui.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.bottomnav.FixedBottomNavigationItem;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.menu.entries.IconizedMenuEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.TextualMenuEntry;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    /**
     * A single observer instance, so removeObserver matches the one that was registered.
     */
    public final Observer<List<NavigationMenuEntry>> entriesObserver = this::populateTabs;
    public LiveData<List<NavigationMenuEntry>> entriesData;
    /**
     * Same order as the entries list; indexes from indexOfTag are used to look up tabs here.
     */
    public ArrayList<BottomNavigationTab> tabs = new ArrayList<>();
    public boolean activeAnimation;
    public int animationDuration = 200;
    /**
     * The last tag passed to selectTab that was found; it can differ from the highlighted tab in
     * external mode.
     */
    public String selectedTag;
    public boolean externalEnabled = false;
    public String externalTag;
    public TabSelectedListener tabSelectedListener;
    /**
     * Tag of the tab currently drawn as selected, so selectTab can deselect it even when it is not
     * selectedTag.
     */
    private String highlightedTag;

    static {
        new LinearOutSlowInInterpolator();
    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads activeAnimation from the styled attributes with a default of true; the duration is set
     * back to 200 ms.
     */
    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BottomNavigationBar,
                0, 0
        );
        activeAnimation = attributes.getBoolean(R.styleable.BottomNavigationBar_activeAnimation, true);
        setAnimationDuration(200);
        attributes.recycle();
    }

    /**
     * Reads no styled attributes, so activeAnimation keeps its field default of false.
     */
    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public final void init() {
        // Full width, with the height taken from the bottom navigation height dimension.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.haf_bottom_navigation_height))
        );
        setLayoutParams(params);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER | Gravity.BOTTOM);
    }

    /**
     * Fill the tabs with the data from the list and set them.
     */
    public final void populateTabs(List<NavigationMenuEntry> menuEntries) {
        // tabs is cleared even for a null or empty list, but child views are only removed when new
        // entries arrive.
        tabs.clear();
        if (menuEntries == null || menuEntries.isEmpty()) {
            return;
        }
        removeAllViews();
        for (final NavigationMenuEntry menuEntry : menuEntries) {
            final BottomNavigationTab bottomNavigationTab = new FixedBottomNavigationItem(getContext());
            addTab(bottomNavigationTab, menuEntry);
        }
        if (!tabs.isEmpty()) {
            // After a rebuild, the external tag, when enabled and set, takes precedence over the
            // previous selection.
            String tag = externalEnabled && externalTag != null ? externalTag : selectedTag;
            // callListener is false, so rebuilding the tabs sends no selection callbacks.
            selectTab(tag, false, false);
        }
    }

    private void observeEntries(LiveData<List<NavigationMenuEntry>> entries) {
        // Detaches from the previous LiveData so that an older source no longer rebuilds the tabs.
        if (entriesData != null) entriesData.removeObserver(entriesObserver);
        entriesData = entries;
        // observeForever is not bound to a lifecycle. The observer stays registered until another
        // setEntries replaces it or the bar is detached from its window.
        entriesData.observeForever(entriesObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the registration removed on detach; LiveData ignores a second observeForever of
        // the same observer, so an attached bar is not registered twice.
        if (entriesData != null) entriesData.observeForever(entriesObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (entriesData != null) entriesData.removeObserver(entriesObserver);
        super.onDetachedFromWindow();
    }

    /**
     * Linear search by tag in the LiveData's current value. Returns -1 when the tag is absent or
     * the value is null. entriesData must already be set and tag must be non-null.
     */
    public final int indexOfTag(String tag) {
        List<NavigationMenuEntry> entries = entriesData.getValue();
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                String indexTag = entries.get(i).getTag();
                if (tag.equals(indexTag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * @param entries LiveData to be observed
     * @see #entriesData
     */
    public void setEntries(final LiveData<List<NavigationMenuEntry>> entries) {
        // LiveData.observeForever may only be called on the main thread, so the registration is
        // run there.
        AppUtils.runOnMainThread(() -> observeEntries(entries));
    }

    /**
     * Only stores the values; the visible highlight changes at the next selectTab or populateTabs.
     */
    public void setExternal(boolean enable, String tag) {
        externalEnabled = enable;
        externalTag = tag;
    }

    public final void addTab(BottomNavigationTab tabView, NavigationMenuEntry menuEntry) {
        // Every tab has weight 1, so each gets an equal share of the bar's width.
        tabView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
        ));

        final Context context = tabView.getContext();

        // Initialise the tab
        tabView.entry = menuEntry;
        // Label and text color apply only to TextualMenuEntry and the icon only to
        // IconizedMenuEntry; an entry can be both.
        if (menuEntry instanceof TextualMenuEntry)
            tabView.setLabel(((TextualMenuEntry) menuEntry).getTitle(context));
        if (menuEntry instanceof IconizedMenuEntry)
            tabView.setIcon(((IconizedMenuEntry) menuEntry).getIcon(context));
        if (menuEntry instanceof TextualMenuEntry)
            tabView.setBackgroundTextColor(((TextualMenuEntry) menuEntry).getTitleTextColor(context));
        ViewCompat.setBackground(tabView, menuEntry.getBackground(context));
        tabView.setOnClickListener(this::onTabClicked);

        tabs.add(tabView);
        addView(tabView);
    }

    private void onTabClicked(View view) {
        BottomNavigationTab tabView = (BottomNavigationTab) view;
        selectTab(tabView.entry.getTag(), true, false);
    }

    /**
     * Example with tabs A, B and C, A selected: clicking B deselects A, selects B and calls
     * onTabSelected(B) and then onTabUnselected(A). Clicking B again deselects and reselects it,
     * then calls onTabReselected(B). forceReselected turns that reselect into onTabSelected.
     */
    public final void selectTab(String tag, boolean callListener, boolean forceReselected) {
        int selectedTabIndex = -1;
        if (selectedTag != null) {
            selectedTabIndex = indexOfTag(selectedTag);
            if (selectedTabIndex != -1) {
                tabs.get(selectedTabIndex).deselect(activeAnimation, animationDuration);
            }
        }
        // In external mode the highlighted tab is not the selected one, so it has to be deselected
        // separately.
        if (highlightedTag != null && !highlightedTag.equals(selectedTag)) {
            int highlightedIndex = indexOfTag(highlightedTag);
            if (highlightedIndex != -1) {
                tabs.get(highlightedIndex).deselect(activeAnimation, animationDuration);
            }
        }
        highlightedTag = null;
        // A null tag clears every highlight and leaves selectedTag unchanged.
        if (tag == null) {
            return;
        }
        int newTabIndex = indexOfTag(tag);
        // An unknown tag clears selectedTag, so the next call has nothing to deselect.
        if (newTabIndex < 0) {
            selectedTag = null;
            return;
        }
        if (!externalEnabled) {
            tabs.get(newTabIndex).select(activeAnimation, animationDuration);
            highlightedTag = tag;
        } else if (externalTag != null) {
            int externalTagIndex = indexOfTag(externalTag);
            if (externalTagIndex >= 0) {
                tabs.get(externalTagIndex).select(activeAnimation, animationDuration);
                highlightedTag = externalTag;
            }
        }
        selectedTag = tag;
        if (callListener) {
            // The tag sent to the listener is read from the entry at the new index, the same list
            // that indexOfTag searched.
            List<NavigationMenuEntry> entries = entriesData.getValue();
            if (tabSelectedListener != null && entries != null) {
                String selectedTabTag = entries.get(newTabIndex).getTag();
                if (forceReselected) {
                    tabSelectedListener.onTabSelected(getContext(), selectedTabTag);
                } else {
                    if (selectedTabIndex == newTabIndex) {
                        tabSelectedListener.onTabReselected(getContext(), selectedTabTag);
                    } else {
                        tabSelectedListener.onTabSelected(getContext(), selectedTabTag);
                        if (selectedTabIndex != -1) {
                            tabSelectedListener.onTabUnselected(getContext(), entries.get(selectedTabIndex).getTag());
                        }
                    }
                }
            }
        }
    }

    public void setTabSelectedListener(TabSelectedListener selectedListener) {
        this.tabSelectedListener = selectedListener;
    }

    public interface TabSelectedListener {

        /**
         * Called when a tab enters the selected state.
         *
         * @param context the bottom navigation bar's context
         * @param tag     the tag of the selected tab
         */
        void onTabSelected(Context context, String tag);

        /**
         * Called when a tab exits the selected state.
         *
         * @param context the bottom navigation bar's context
         * @param tag     the tag of the unselected tab
         */
        void onTabUnselected(Context context, String tag);

        /**
         * Called when a tab that is already selected is chosen again by the user.
         *
         * @param context the bottom navigation bar's context
         * @param tag     the tag of the reselected tab
         */
        void onTabReselected(Context context, String tag);
    }

}
