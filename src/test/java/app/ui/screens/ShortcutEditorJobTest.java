/*
 * Drives the planner through a search, the overview's menu, the shortcut editor and then a launch
 * of the pinned intent, using TripSearchJobTest's helpers for screens, taps and waiting and
 * HomeScreenEditorJobTest's menu selection. The intent is kept from the pinned shortcut and used
 * only after a second, different search has run, so the final checks can tell the shortcut's own
 * request apart from the latest one. The default time zone is set back after each test.
 */
package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.fragment.app.Fragment;

import app.binding.PageFragment;
import app.connection.TripSearchJobTest;
import app.connection.request.JourneyRequest;
import app.connection.view.ConnectionOverviewFragment;
import app.home.HomeScreenEditorJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A trip search's shortcut: the overview's "Add shortcut" action opens the shortcut editor with the
 * search's stops as the name; the user renames it and adds it, and the launcher is asked to pin a
 * shortcut of that name that opens the planner with the search. Opened after a later search to
 * another stop, the pinned shortcut ("Search at once") shows its own search's trips.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutEditorJobTest {

    /**
     * The zone that afternoonZone() returns; it is put back as the JVM-wide default after the
     * test.
     */
    private TimeZone zone;

    @Before
    public void afternoonOnTheDevice() {
        zone = TripSearchJobTest.afternoonZone();
    }

    @After
    public void restoreZone() {
        // TimeZone.setDefault is process-wide, so later tests in the same JVM would otherwise run
        // under whatever zone the test left.
        TimeZone.setDefault(zone);
    }

    @Test
    public void theOverviewsShortcutActionPinsTheRenamedSearch() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        // Kept before searching, because the overview replaces it as the current screen and the
        // second search below navigates back to this same fragment.
        Fragment request = TripSearchJobTest.screen(planner);
        TripSearchJobTest.searchCityHallToUniversity(planner);
        assertTrue(planner.currentScreen instanceof ConnectionOverviewFragment);

        // Picks the overview's menu item by its shown label; the layout pass afterwards attaches
        // the editor before it is checked.
        HomeScreenEditorJobTest.select(planner, planner.getString(R.string.haf_shortcut_menu_item));
        Screens.layOut(planner);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof ShortcutEditorScreen);
        ShortcutEditorScreen editor = (ShortcutEditorScreen) planner.currentScreen;
        // The default name joins the start and target stops with a right arrow.
        assertEquals("City Hall \u2192 University", editor.nameInput.getText().toString());
        editor.nameInput.setText("To class");
        // The editor's check is ticked before adding, so the pinned intent is expected to carry
        // the search flag as true.
        TripSearchJobTest.tap(editor.autoRequestCheck);
        TripSearchJobTest.tap(editor.addButton);
        Screens.layOut(planner);

        // One pin is expected, and its label must be the renamed text, not the default name.
        List<ShortcutInfo> pinned = planner.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("To class", pinned.get(0).getShortLabel().toString());
        Intent opens = pinned.get(0).getIntent();
        assertEquals(TalnolorApp.class.getName(), opens.getComponent().getClassName());
        // The extra defaults to 0 here, so a missing source extra fails rather than passing.
        assertEquals(2, opens.getIntExtra("de.talnolor.android.source", 0));
        assertTrue(opens.getBooleanExtra("de.talnolor.android.search", false));
        // The message prints the whole request string if the start stop is not in it.
        assertTrue(opens.getStringExtra("de.talnolor.android.requestdata"),
                opens.getStringExtra("de.talnolor.android.requestdata").contains("City Hall"));
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof ConnectionOverviewFragment);

        // a later search to Old Town (Trolley Blue, then Trolley Green); then the launcher opens
        // the shortcut
        planner.getNavigation().navigate((PageFragment) request, null, 0);
        Screens.layOut(planner);
        // Types "old" into the target input and picks Old Town, so this search differs from the
        // pinned one only in its target.
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "old", "Old Town");
        OnlineOfflineSearchButton search = request.requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        // Polls until the new search's first trip is on screen, so this later search has completed
        // before the shortcut opens.
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        // Starts the app's activity with the pinned intent as a launcher would; setup() runs it
        // through create, start and resume.
        TalnolorApp shortcut = Robolectric.buildActivity(TalnolorApp.class, opens).setup().get();
        assertTrue("no trips on " + TripSearchJobTest.screen(shortcut),
                TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(shortcut) != null));
        JourneyRequest shown = ((ConnectionOverviewFragment) TripSearchJobTest.screen(shortcut)).request;
        // The shortcut's overview keeps its own stops even though the latest search ended at Old
        // Town.
        assertEquals("City Hall", shown.startLocation.getName());
        assertEquals("University", shown.target.getName());
        String trip = TripSearchJobTest.texts(TripSearchJobTest.firstConnection(shortcut));
        // Trolley Green serves only the later trip to Old Town, so its presence would mean the
        // wrong search was shown.
        assertTrue(trip, trip.contains("Trolley Blue") && !trip.contains("Trolley Green"));
    }
}
