package de.talnolor.app.menu;

import android.content.Context;

/**
 * Carries out the navigation that a menu entry's tag stands for; true when the tag was handled
 * there and the menu's selection stays.
 */
public interface NavigationHandler {
    boolean performNavigation(Context context, String tag);
}
