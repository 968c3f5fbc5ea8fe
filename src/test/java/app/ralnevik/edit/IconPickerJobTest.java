/*
 * Drives the address editor end to end under Robolectric. It opens the planner, navigates to
 * settings, then walks one TalnolorApp activity from the settings screen to the address list, the
 * edit screen, the location search and the icon picker, and after each tap checks that
 * main.currentScreen is the expected fragment. The edit fragment captured on the way in is later
 * compared by identity, so coming back from the search and the picker must reuse that same screen
 * with its state. After saving, the result is read back through the RalneVikStore singleton and
 * through the list views of the same addresses fragment.
 */
package app.ralnevik.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.connection.TripSearchJobTest;
import app.home.HomeScreenEditorJobTest;
import app.map.MapsModuleStandIn;
import app.ui.screens.LocationSearchFragment;
import app.ui.screens.SettingsFragment2;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.main.TalnolorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My addresses with the icon picker (settings, under RALNEVIK_ENABLED): a new address at University
 * whose picture is the picker's "Work" icon is named after it, stored, and listed in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class IconPickerJobTest {

    @Test
    public void aNewAddressTakesThePickedIconAndItsName() throws Exception {
        // Installed before any screen opens; its markers list is checked later, when the edit
        // screen's map must hold exactly one marker.
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        // The planner gives MainNavigationHandler an activity to navigate from; the settings
        // screen itself is then checked in a TalnolorApp built from the intent that
        // nextPlannerStart returns.
        HaconActivity planner = TripSearchJobTest.openPlanner();
        // the drawer's Settings entry, its My addresses button and the add button
        new MainNavigationHandler(planner).performNavigation(planner, "settings");
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        // Laying out after each tap lets the pending screen change settle before currentScreen is
        // read; each assertion message carries the actual screen so a wrong one shows up in the
        // failure.
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof SettingsFragment2);
        TripSearchJobTest.tap(main.currentScreen.requireView().findViewById(R.id.button_ralnevik_addresses));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof RalneVikSettingsFragment);
        // Kept so that, after saving, the test can prove the app returned to this very list
        // instance.
        RalneVikSettingsFragment addresses = (RalneVikSettingsFragment) main.currentScreen;
        TripSearchJobTest.tap(addresses.requireView().findViewById(R.id.button_ralnevik_add));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof RalneVikEditFragment);
        // Kept for the identity checks after the search and the picker: both must return to this
        // instance, not to a new edit screen.
        RalneVikEditFragment edit = (RalneVikEditFragment) main.currentScreen;

        // its place, from the location search
        TripSearchJobTest.tap(edit.requireView().findViewById(R.id.button_ralnevik_location));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof LocationSearchFragment);
        LocationSearchFragment search = (LocationSearchFragment) main.currentScreen;
        // Only a prefix is typed; suggestions arrive asynchronously, so runUntil lays out and
        // polls until an entry reading University is clickable, and returns false if it never
        // shows up.
        search.inputField.setText("univ");
        assertTrue("University not offered", Screens.runUntil(() -> {
            Screens.layOut(main);
            return Screens.clickableWithText(search.requireView(), "University") != null;
        }));
        TripSearchJobTest.tap(Screens.clickableWithText(search.requireView(), "University"));
        // The return from the search is asynchronous too, so it is polled rather than checked
        // once.
        assertTrue(String.valueOf(main.currentScreen), Screens.runUntil(() -> {
            Screens.layOut(main);
            return main.currentScreen == edit;
        }));

        // its picture: the picture menu's Icon, and the picker's Work
        TripSearchJobTest.tap(edit.requireView().findViewById(R.id.button_ralnevik_pick_customicon));
        // The picture button opens a popup instead of a new screen; the shadow application's
        // latest popup window is that menu.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no picture menu", menu);
        ListView options = Screens.first(menu.getContentView(), ListView.class);
        // The Icon entry is found by its item id rather than its position; performItemClick is
        // given a null view and passes i as both the position and the id.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (((MenuItem) options.getAdapter().getItem(i)).getItemId() == R.id.menu_ralnevik_icon) {
                options.performItemClick(null, i, i);
            }
        }
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof IconPickerScreen);
        TripSearchJobTest.tap(Screens.clickableWithText(main.currentScreen.requireView(), "Work"));
        Screens.layOut(main);
        // Picking Work returns to the same edit screen and fills its name field with the icon's
        // label.
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen == edit);
        EditText name = edit.requireView().findViewById(R.id.input_ralnevik_name);
        assertEquals("Work", String.valueOf(name.getText()));
        // the place's marker keeps its place on the edit screen's map once its icon is loaded
        assertTrue("marker gone", Screens.runUntil(() -> edit.mapLayer.items.get(0).icon != null
                && edit.mapScreen.mapComponent.hasMapData(edit.mapLayer) && maps.markers.size() == 1));

        TripSearchJobTest.tap(edit.requireView().findViewById(R.id.button_save));
        // layOut returns the laid-out root view, so University is searched across the whole screen
        // while Work is searched only in the addresses list.
        View list = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen == addresses);
        // The store is looked up by the name Work, while the stored icon key is the lower-case
        // work.
        RalneVikItem stored = RalneVikStore.getInstance().getItem("Work");
        assertNotNull("not stored", stored);
        assertEquals("work", stored.getIconKey());
        assertEquals("University", stored.getLocation().getName());
        assertNotNull("not listed", Screens.withText(addresses.list, "Work"));
        assertNotNull("not listed", Screens.withText(list, "University"));
    }
}
