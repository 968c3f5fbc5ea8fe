package de.talnolor.app.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.config.NavigationController;
import app.binding.PageFragment;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

import java.util.Arrays;
import java.util.List;

/**
 * This class makes the {@link androidx.drawerlayout.widget.DrawerLayout} accessible. It will also create the left
 * menu and its menu actions delegates.
 */
public class NavigationDrawerManager implements MenuActionDelegate {

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public String[] stackNames;
    public String[] stackTitles;
    public String activeItem;
    public boolean swipeWhenDisabled = true;
    public boolean drawerDisabled = false;
    public boolean drawerEnabled = true;
    public NavigationController navigation;
    public String customTitle;
    public AppCompatActivity activity;
    public View drawerView;
    public NavigationMenuProvider menuProvider;

    public NavigationDrawerManager(AppCompatActivity activity, NavigationController navigation, String[] stackNames,
                                   String[] initialTitles, NavigationMenuProvider menuProvider) {
        setup(activity, navigation, stackNames, initialTitles, menuProvider);
    }

    public NavigationDrawerManager(AppCompatActivity activity, NavigationController navigation,
                                   int stackNamesRes, int initialTitlesRes, NavigationMenuProvider menuProvider) {
        String[] stackNames = activity.getResources().getStringArray(stackNamesRes);
        String[] initialTitles = activity.getResources().getStringArray(initialTitlesRes);

        setup(activity, navigation, stackNames, initialTitles, menuProvider);
    }

    /**
     * This create the actual navigation drawer and initializes its behaviour.
     *
     * @param stackNames    A String[] holding the names of the stacks that the NavDrawer uses to switch to.
     * @param initialTitles A String[] holding the titles for the stacks. Must match the size of stackNames[].
     */
    public final void setup(AppCompatActivity activity, NavigationController navigation, String[] stackNames, String[] initialTitles,
                       NavigationMenuProvider menuProvider) {
        this.activity = activity;
        this.navigation = navigation;
        this.menuProvider = menuProvider;

        this.stackNames = stackNames;
        // Defaults to the first stack. If stackNames is empty this is null, and the initial title
        // and active-item setup below is skipped.
        this.activeItem = (stackNames.length > 0) ? stackNames[0] : null;
        this.stackTitles = initialTitles;

        // Set up the drawer.
        drawerLayout = activity.findViewById(R.id.drawer_layout);
        LinearLayout contentContainer = activity.findViewById(R.id.main_container);

        // And register the drawerToggle as listener of the drawerLayout.
        drawerToggle = new MyDrawerToggle(activity, drawerLayout, R.string.haf_nav_descr_showdrawer, 0);
        // The toggle listens to the drawer so the toolbar indicator follows the drawer as it opens
        // and closes. setDrawerListener replaces any earlier listener.
        drawerLayout.setDrawerListener(drawerToggle);

        // inflate menu and set width
        drawerView = menuProvider.getNavigationMenu(activity, this);

        // Remove drawerView from existing parent
        if (drawerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) drawerView.getParent()).removeView(drawerView);
        }

        // The width comes from the menu provider. With START gravity the menu sits on the left in
        // left-to-right layouts.
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(menuProvider.getDrawerWidth(activity), ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START);
        drawerLayout.addView(drawerView, params);

        // Enable ToolBar icon.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Initial setup of the active item.
        if (activeItem != null) {
            // activeItem is stackNames[0] here, so indexOf yields 0 and initialTitles needs at
            // least one entry. The stack title is not kept as customTitle, so setActiveItem below
            // and later calls show the stack titles.
            setTitle(initialTitles[Arrays.asList(stackNames).indexOf(activeItem)]);
            customTitle = null;
            setActiveItem(activeItem);
        }

        // Runs last, after the listener and action bar are set up, so the indicator matches the
        // drawer's current state.
        drawerToggle.syncState();
    }

    /**
     * Marks the given stack as active, updates the title and notifies the menu provider.
     *
     * @param newActive String of the stack name to consider active.
     */
    public void setActiveItem(String newActive) {

        // Find out which title to show. If the new active stack is not known, the activeTitle will
        // remain an empty String.
        String activeTitle = "";
        // There is no break, so if a name appears twice the later title is used. stackTitles must
        // be at least as long as stackNames. An unknown name leaves activeItem unchanged.
        for (int i = 0; i < stackNames.length; i++) {
            if (stackNames[i] != null && stackNames[i].equals(newActive)) {
                activeItem = newActive;
                activeTitle = stackTitles[i];
            }
        }

        // Only change the title if a dialog isn't open.
        PageFragment pageFragment = navigation.getTop();

        // While a dialog is on top, the title is left as it is.
        if (pageFragment == null || !pageFragment.getShowsDialog()) {
            // Now set the currently active title. If a custom one is provided, take this one.
            if (!TextUtils.isEmpty(customTitle))
                setTitle(customTitle);
            else if (activeTitle.length() > 0) {
                setTitle(activeTitle);
                customTitle = null;
            } else {
                // Just set AppName as a fallback.
                setTitle(activity.getResources().getString(R.string.haf_app_name_action));
                customTitle = null;
            }
        }

        // The provider is notified even when newActive is unknown.
        menuProvider.onItemSelected(activity, newActive);
    }

    public final void updateDrawerState() {
        // Once disableDrawer has run, this returns early, so its closed lock and hidden indicator
        // persist.
        if (drawerLayout == null || drawerToggle == null || drawerDisabled)
            return;

        // Locks closed only when the drawer is off and swiping is off. Otherwise swiping still
        // opens it with the indicator hidden.
        if (!drawerEnabled && !swipeWhenDisabled)
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        else
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        drawerToggle.setDrawerIndicatorEnabled(drawerEnabled);
    }

    public void setDrawerEnabled(boolean enabled) {
        this.drawerEnabled = enabled;
        updateDrawerState();
    }

    public void setSwipeWhenDisabled(boolean swipe) {
        this.swipeWhenDisabled = swipe;
        updateDrawerState();
    }

    public void setTitle(String title) {
        // An empty title clears the custom title, so later setActiveItem calls show the stack title.
        this.customTitle = title;

        if (TextUtils.isEmpty(title)) {
            // Falls back to the active stack's title. If activeItem is null or not in stackNames,
            // indexOf gives -1 and the array access throws.
            title = stackTitles[Arrays.asList(stackNames).indexOf(activeItem)];
        }

        // While the drawer is disabled the title is stored but not shown.
        if (!drawerDisabled && activity != null)
            activity.setTitle(title);
    }

    public boolean doesSwipeWhenDisabled() {
        return this.swipeWhenDisabled;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return (drawerToggle != null && drawerToggle.onOptionsItemSelected(item));
    }

    public void onConfigurationChanged(Configuration config) {
        if (drawerToggle != null)
            drawerToggle.onConfigurationChanged(config);
    }

    /**
     * Forces the DrawerToggle to update itself in order to reflect the correct state of the DrawerLayout.
     */
    public void forceUpdate() {
        this.drawerToggle.syncState();
    }

    /**
     * Hides the navigation drawer and all its components.
     */
    public void closeDrawer() {
        if (isDrawerOpen()) {
            drawerLayout.closeDrawer(drawerView);
        }
    }

    /**
     * Completely removes the feature to use the navigation drawer. Calling this will remove the presence of the
     * hamburger icon forever.
     */
    public void disableDrawer() {
        drawerDisabled = true;
        drawerToggle.setDrawerIndicatorEnabled(false);
        // Only the START edge is locked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
    }

    public boolean isDrawerDisabled() {
        return drawerDisabled;
    }

    /**
     * Returns whether the navigation drawer is open.
     *
     * @return Boolean value indicating whether the navigation drawer in this activity is visible.
     */
    public boolean isDrawerOpen() {
        // False until setup has assigned drawerLayout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    public static Drawable getNavIcon(String stackName, Resources intlRes, boolean getChecked) {
        // Icons are looked up by position, so haf_nav_icons must list entries in the same order as
        // haf_nav_stacknames.
        List<String> stacks = Arrays.asList(intlRes.getStringArray(R.array.haf_nav_stacknames));
        int arrayPosition = stacks.indexOf(stackName);

        if (arrayPosition == -1)
            return null;

        TypedArray ta = intlRes.obtainTypedArray(R.array.haf_nav_icons);
        Drawable drawable = ta.getDrawable(arrayPosition);
        // The TypedArray must be recycled. The drawable has already been read from it.
        ta.recycle();

        if (drawable == null)
            return null;

        if (getChecked) {
            // setState returns true only when the appearance changed, so the redraw is requested
            // only then.
            if (drawable.setState(new int[]{android.R.attr.state_checked}))
                drawable.invalidateSelf();
        }

        // getCurrent returns the drawable for the current state, e.g. the checked child of a state
        // list.
        return drawable.getCurrent();
    }

    @Override
    public void hideMenu() {
        closeDrawer();
    }

    @Override
    public void showMenu() {
        // Unlike hideMenu there is no null check, so this needs setup to have run.
        drawerLayout.openDrawer(drawerView);
    }

    public static class MyDrawerToggle extends ActionBarDrawerToggle {

        public DrawerLayout drawerLayout;

        public MyDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
            super(activity, drawerLayout, openRes, closeRes);
            this.drawerLayout = drawerLayout;
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            super.onDrawerSlide(drawerView, slideOffset);

            // Keep the drawer above the content while it slides.
            drawerLayout.bringChildToFront(drawerView);
            // Relayout so the new child order takes effect.
            drawerLayout.requestLayout();
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);

            // Track that the side drawer was displayed.
            Webbug.trackEvent("sidedrawer-displayed");
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            super.onDrawerStateChanged(newState);

            // The list is redrawn on every drag, settle and idle change.
            View navDrawer = drawerLayout.findViewById(R.id.drawer_list);
            if (navDrawer != null)
                navDrawer.invalidate();
        }
    }
}
