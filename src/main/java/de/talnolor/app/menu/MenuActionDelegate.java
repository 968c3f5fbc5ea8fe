package de.talnolor.app.menu;

/**
 * What a navigation menu asks of the activity that shows it: to open or close the menu.
 */
public interface MenuActionDelegate {

    void showMenu();

    void hideMenu();
}
