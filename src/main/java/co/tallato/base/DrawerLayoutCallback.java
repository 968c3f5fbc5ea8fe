package co.tallato.base;

/**
 * Lets the navigation drawer's items close the drawer of the activity that hosts it.
 */
public interface DrawerLayoutCallback {

  void closeDrawer();
}
