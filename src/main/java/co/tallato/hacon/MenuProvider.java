/*
 * Supplies the drawer view and width to the navigation framework through NavigationMenuProvider.
 * getInstance keeps one shared instance and overwrites the static width, config helper, click
 * manager and analytics adapter on every call, so it must run before getNavigationMenu builds a
 * Menu. Parceling carries only the width. A recreated provider uses whatever static collaborators
 * were last set in the process.
 */
package co.tallato.hacon;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import de.talnolor.app.menu.MenuActionDelegate;
import de.talnolor.app.menu.NavigationMenuProvider;
import de.talnolor.app.menu.entries.NavigationMenuEntry;

public class MenuProvider implements NavigationMenuProvider {
    private Menu menu;
    /**
     * Static and shared by every instance, including ones restored from a parcel. It is 300 until
     * set.
     */
    private static int menuWidth = 300;
    private static ConfHelper confHelper;
    private static MenuClickManager menuClickManager;
    private static AnalyticsPlatformAdapter analyticsPlatformAdapter;
    private static MenuProvider instance;

    public static final Parcelable.Creator<MenuProvider> CREATOR = new Parcelable.Creator<MenuProvider>() {
        @Override
        public MenuProvider createFromParcel(Parcel source) {
            // This is a new object, not the shared instance, so its menu view starts empty.
            MenuProvider instance = new MenuProvider();
            instance.setMenuWidth(source.readInt());
            return instance;
        }

        @Override
        public MenuProvider[] newArray(int size) {
            return new MenuProvider[size];
        }
    };

    public static MenuProvider getInstance(Integer menuwidth, ConfHelper ch, MenuClickManager menuclickmanager, AnalyticsPlatformAdapter adapter) {
        if (instance == null) {
            instance = new MenuProvider();
        }
        // Unboxing throws NullPointerException if menuwidth is null.
        menuWidth = menuwidth;
        confHelper = ch;
        menuClickManager = menuclickmanager;
        analyticsPlatformAdapter = adapter;
        return instance;
    }

    public void setMenuWidth(int menuWidth) {
        // Writes the static field, so the width changes for every instance.
        MenuProvider.menuWidth = menuWidth;
    }

    @Override
    public View getNavigationMenu(Activity activity, MenuActionDelegate menuActionDelegate) {
        // The view is built on the first call and reused for the same activity. It is built again
        // when a later call passes a different activity.
        if (menu == null || menu.getContext() != activity) {
            // Uses the static collaborators as they stand at this call. A null confHelper fails
            // inside the Menu constructor.
            menu = new Menu(activity, menuActionDelegate, confHelper, menuClickManager, analyticsPlatformAdapter);
        }
        return menu;
    }

    @Override
    public int getDrawerWidth(Context context) {
        return menuWidth;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Must stay in step with createFromParcel, which reads this single int back.
        dest.writeInt(menuWidth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void addEntry(NavigationMenuEntry navigationMenuEntry) {

    }

    @Override
    public void applyPendingChanges() {

    }

    @Override
    public void removeEntry(NavigationMenuEntry navigationMenuEntry) {

    }

    @Override
    public void onItemSelected(Context context, String s) {

    }
}
