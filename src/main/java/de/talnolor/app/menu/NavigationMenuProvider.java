package de.talnolor.app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import de.talnolor.app.menu.entries.NavigationMenuEntry;

/**
 * Gives the planner's activity its navigation menu (the drawer or the bottom bar): the view, its
 * width, the entries that are added or removed (applied together by applyPendingChanges), and the
 * entry that the user picked, by its tag. The ticketing app hands in its own through
 * TalnolorApplication.initialize.
 */
public interface NavigationMenuProvider extends Parcelable {

    View getNavigationMenu(Activity activity, MenuActionDelegate menuActionDelegate);

    int getDrawerWidth(Context context);

    void addEntry(NavigationMenuEntry entry);

    void removeEntry(NavigationMenuEntry entry);

    void applyPendingChanges();

    void onItemSelected(Context context, String tag);
}
