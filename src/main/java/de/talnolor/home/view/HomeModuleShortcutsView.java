/*
 * Builds a home-screen list of navigation shortcuts from three resource arrays (stack names,
 * titles and icons), joined by index into ShortcutItem objects. The constructor runs
 * setupShortcuts, which fills the shortcuts array, inflates the layout and gives the list view an
 * adapter and a click listener that both read that same array. A click passes the chosen item's
 * stack name to navigationHandler, which must be assigned before the first click.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ViewUtilsKt;
import app.connection.details.ViewProvider;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.ui.view.CustomListView;

public class HomeModuleShortcutsView extends HomeModuleView {

    public MainNavigationHandler navigationHandler;

    public ShortcutItem[] shortcuts;

    public HomeModuleShortcutsView(Context context) {
        super(context);

        setupShortcuts();
    }

    public final void setupShortcuts() {
        Resources resources = getContext().getResources();

        // The three arrays are matched by index, so entry i of each describes one shortcut; any
        // count mismatch is rejected below.
        String[] stackNames = resources.getStringArray(R.array.haf_homescreen_shortcut_stacknames);
        String[] titles = resources.getStringArray(R.array.haf_homescreen_shortcut_titles);
        TypedArray obtainedIcons = resources.obtainTypedArray(R.array.haf_homescreen_shortcut_icons);
        Drawable[] icons = new Drawable[obtainedIcons.length()];
        for (int i = 0; i < obtainedIcons.length(); i++) {
            icons[i] = obtainedIcons.getDrawable(i);
        }
        // The drawables are copied out first because the TypedArray must not be read once it is
        // recycled.
        obtainedIcons.recycle();

        if (stackNames.length != titles.length || stackNames.length != icons.length) {
            throw new IllegalArgumentException("Stack-Names, Titles and Icons must be of same length!");
        }

        shortcuts = new ShortcutItem[stackNames.length];
        for (int i = 0; i < stackNames.length; i++) {
            shortcuts[i] = new ShortcutItem(stackNames[i], titles[i], icons[i]);
        }

        // Lets child views draw outside this view's bounds.
        setClipChildren(false);
        inflateLayout(R.layout.haf_view_home_module_shortcuts);

        CustomListView listView = findViewById(R.id.home_module_shortcuts_list);
        listView.setOnItemClickListener(new ShortcutClickListener());
        listView.setAdapter(new ShortcutsAdapter());
    }

    @Override
    public int getBackgroundResource() {
        // Returning 0 makes the base class's applyDefaults clear the background instead of using
        // the card drawable.
        return 0;
    }

    public static class ShortcutItem {
        public final String stackName;
        public final CharSequence title;
        public final Drawable icon;

        public ShortcutItem(String stackName, CharSequence title, Drawable icon) {
            this.stackName = stackName;
            this.title = title;
            this.icon = icon;
        }
    }

    public class ShortcutClickListener implements CustomListView.ItemClickListener {
        @Override
        public void onItemClick(ViewGroup parent, View view, int position) {
            // navigationHandler is a public field set from outside; a click before it is set
            // throws here.
            if (navigationHandler == null) {
                throw new RuntimeException("navigationHandler was null! Did you call init()?");
            }

            // position indexes the same array the adapter counts, so item 2 in the list navigates
            // to shortcuts[2].stackName.
            navigationHandler.performNavigation(getContext(), shortcuts[position].stackName);
        }
    }

    public class ShortcutsAdapter extends ViewProvider {

        @Override
        public int getCount() {
            return shortcuts.length;
        }

        @Override
        public View createItemView(int position, ViewGroup parent) {
            ShortcutItem shortcutItem = shortcuts[position];
            View itemView = LayoutInflater.from(HomeModuleShortcutsView.this.getContext()).inflate(R.layout.haf_view_home_module_shortcuts_item, parent, false);
            ViewUtilsKt.setTextSafe((TextView) itemView.findViewById(R.id.home_module_shortcuts_item_title), shortcutItem.title);

            ImageView iconView = itemView.findViewById(R.id.home_module_shortcuts_item_icon);
            Drawable icon = shortcutItem.icon;
            // The icon view is optional in the item layout; when it is absent only the title is
            // shown.
            if (iconView != null) {
                iconView.setImageDrawable(icon);
            }

            return itemView;
        }

        @Override
        public View createHeaderView(ViewGroup parent) {
            // Creating a header always throws, so this adapter only works in lists configured
            // without a header.
            throw new IllegalArgumentException("HomeModuleShortcutsView seems to be missing configuration! " +
                    "See haf_nav_main.xml!");
        }
    }
}
