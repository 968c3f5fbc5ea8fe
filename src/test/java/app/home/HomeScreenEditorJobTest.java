/*
 * Drives the home screen editor from start to finish on Robolectric. The planner's navigation
 * handler starts the main activity by intent, nextPlannerStart takes that intent from the
 * application's record of started activities, and the test builds the activity from it. select
 * fires toolbar items found by title through item, and titles only builds the failure message.
 * Each edit is checked twice: on the home fragment's adapter, and on a new HomeModuleManager that
 * reads what was stored. The second test rewrites the shared MainConfig values and puts the
 * shipped HOME_MODULES back in a finally block, so later tests see the shipped list.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.connection.TripSearchJobTest;
import app.home.screen.HomeScreenEditorFragment;
import app.home.screen.HomeScreenFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.home.view.HomeModuleShortcutsView;
import de.talnolor.main.TalnolorApp;

import home.modules.HomeModule;
import home.modules.HomeModuleManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen's editor from the planner's start: the drawer's Home entry, the toolbar's edit
 * action, which names each module, the trip search module hidden with its visibility toggle, Done;
 * home then shows the other modules, shortcuts first, the order is stored, and a shortcut opens its
 * stack. Another module hidden, Back asks to save the changes, and Yes saves them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenEditorJobTest {

    @Test
    public void theEditActionHidesAModuleAndHomeKeepsTheStoredChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        // the drawer's Home entry (haf_nav_stacknames "home")
        new MainNavigationHandler(planner).performNavigation(planner, "home");
        // Robolectric only records an activity started by intent, so the main activity is built by
        // hand from the intent that the Home entry started, then set up through its lifecycle.
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, nextPlannerStart(app)).setup().get();
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof HomeScreenFragment);
        HomeScreenFragment home = (HomeScreenFragment) main.currentScreen;
        // 11 modules before any edit; the later counts of 10 and 9 each follow one more hidden
        // module.
        assertEquals(11, home.moduleAdapter.modules.size());

        select(main, app.getString(R.string.haf_action_edit_home_screen));
        // The editor's view from this layout pass is kept, and the Trip search row is looked up in
        // it below.
        View editor = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof HomeScreenEditorFragment);
        // each module's row is named
        View rows = main.currentScreen.requireView();
        for (String title : new String[]{"Shortcuts", "Favourite connections", "Planned connections"}) {
            assertNotNull(TripSearchJobTest.texts(rows), Screens.withText(rows, title));
        }
        // The view found by its title is taken as a child of the module's row, so its parent holds
        // that row's add/remove toggle.
        View row = (View) Screens.withText(editor, "Trip search").getParent();
        row.findViewById(R.id.view_home_module_item_add_remove).performClick();
        select(main, app.getString(R.string.haf_action_done));
        View shown = Screens.layOut(main);

        // Done goes back to the same HomeScreenFragment instance, so its adapter has to have
        // changed in place rather than through a new screen.
        assertSame(home, main.currentScreen);
        assertEquals(10, home.moduleAdapter.modules.size());
        assertTrue(home.moduleAdapter.modules.get(0) instanceof HomeModuleShortcutsView);
        // A fresh manager shows that the order was stored and not just displayed: shortcuts first
        // among the visible modules, the trip search first among the hidden ones.
        HomeModuleManager stored = new HomeModuleManager(app);
        assertEquals("SHORTCUTS", stored.getModules().get(0).moduleKey);
        assertEquals("CONNECTION_REQUEST", stored.getHiddenModules().get(0).moduleKey);

        Screens.clickableWithText(shown, "Departures").performClick();
        // The shortcut starts the planner again, and nextPlannerStart skips any other started
        // activity to find that intent.
        assertEquals("departure", nextPlannerStart(app).getStringExtra(MainNavigationHandler.EXTRA_STACK));

        // Back with a change asks "Save your changes?"; Yes saves it
        select(main, app.getString(R.string.haf_action_edit_home_screen));
        // Second round: Planned connections is hidden this time, and the editor is left with Back
        // instead of Done.
        row = (View) Screens.withText(Screens.layOut(main), "Planned connections").getParent();
        row.findViewById(R.id.view_home_module_item_add_remove).performClick();
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.layOut(main);
        assertSame(home, main.currentScreen);
        // 11 minus the trip search minus planned connections gives 9, both on screen and in
        // storage.
        assertEquals(9, home.moduleAdapter.modules.size());
        assertEquals(9, new HomeModuleManager(app).getModules().size());
    }

    /** A module new after an update goes before the hidden ones, also where the rider hid all. */
    @Test
    public void aModuleNewAfterAnUpdateGoesBeforeTheHiddenOnes() {
        Application app = RuntimeEnvironment.getApplication();
        // MainConfig.current is shared across tests, so the shipped value is kept before it is
        // overwritten.
        String shipped = MainConfig.current.values.get("HOME_MODULES");
        try {
            MainConfig.current.values.put("HOME_MODULES", "SHORTCUTS:MAP");
            HomeModuleManager before = new HomeModuleManager(app);
            // Both saved modules are stored INVISIBLE, which is the case where the rider hid all
            // of them.
            before.saveModules(before.getSavedModules(), Arrays.asList(HomeModule.ModuleVisibility.INVISIBLE, HomeModule.ModuleVisibility.INVISIBLE), false);
            // The update adds ACTIVE_CONNECTION. With SHORTCUTS and MAP hidden, the new module has
            // to come first, at index 0.
            MainConfig.current.values.put("HOME_MODULES", "SHORTCUTS:MAP:ACTIVE_CONNECTION");
            assertEquals("ACTIVE_CONNECTION", new HomeModuleManager(app).getSavedModules().get(0).moduleKey);
        } finally {
            MainConfig.current.values.put("HOME_MODULES", shipped);
        }
    }

    /** The next start of the planner's main activity. */
    public static Intent nextPlannerStart(Application app) {
        // Each getNextStartedActivity call removes one intent from Robolectric's record.
        // Non-planner intents are dropped here, and a second call for the same start finds
        // nothing.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (TalnolorApp.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        // Reached when the record runs out without a start of the planner's main activity.
        throw new AssertionError("the planner was not started");
    }

    /** Taps the toolbar's menu item with the title, once the screen has filled the menu. */
    public static void select(Activity host, String title) {
        Menu menu = ((Toolbar) host.findViewById(R.id.toolbar)).getMenu();
        // The screen may fill the toolbar menu after its first layout, so the lookup is retried.
        // On failure, the message lists the titles that are present.
        assertTrue("no menu item " + title + " in " + titles(menu), Screens.runUntil(() -> item(menu, title) != null));
        // performIdentifierAction returns false when nothing handled the item, so a tap that did
        // nothing fails here.
        assertTrue(menu.performIdentifierAction(item(menu, title).getItemId(), 0));
    }

    static String titles(Menu menu) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            // Each title is followed by "; ", so two items titled A and B give "A; B; ".
            all.append(menu.getItem(i).getTitle()).append("; ");
        }
        return all.toString();
    }

    static MenuItem item(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            // Titles are CharSequences, so String.valueOf compares them as text. The first match
            // wins, and null means no item has that title.
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                return menu.getItem(i);
            }
        }
        return null;
    }
}
