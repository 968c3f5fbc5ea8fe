package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionOverviewFragment;
import app.home.HomeScreenEditorJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.main.TalnolorApp;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A trip search's shortcut: the overview's "Add shortcut" action opens the shortcut editor with the
 * search's stops as the name; the user renames it and adds it, and the launcher is asked to pin a
 * shortcut of that name that opens the planner with the search.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutEditorJobTest {

    private TimeZone zone;

    @Before
    public void afternoonOnTheDevice() {
        zone = TripSearchJobTest.afternoonZone();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theOverviewsShortcutActionPinsTheRenamedSearch() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        MainConfig.current.values.put("HOMESCREEN_SHORTCUT", "1");
        TripSearchJobTest.searchCityHallToUniversity(planner);
        assertTrue(planner.currentScreen instanceof ConnectionOverviewFragment);

        HomeScreenEditorJobTest.select(planner, planner.getString(R.string.haf_shortcut_menu_item));
        Screens.layOut(planner);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof ShortcutEditorScreen);
        ShortcutEditorScreen editor = (ShortcutEditorScreen) planner.currentScreen;
        assertEquals("City Hall \u2192 University", editor.nameInput.getText().toString());
        editor.nameInput.setText("To class");
        TripSearchJobTest.tap(editor.autoRequestCheck);
        TripSearchJobTest.tap(editor.addButton);
        Screens.layOut(planner);

        List<ShortcutInfo> pinned = planner.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("To class", pinned.get(0).getShortLabel().toString());
        Intent opens = pinned.get(0).getIntent();
        assertEquals(TalnolorApp.class.getName(), opens.getComponent().getClassName());
        assertEquals(2, opens.getIntExtra("de.talnolor.android.source", 0));
        assertTrue(opens.getBooleanExtra("de.talnolor.android.search", false));
        assertTrue(opens.getStringExtra("de.talnolor.android.requestdata"),
                opens.getStringExtra("de.talnolor.android.requestdata").contains("City Hall"));
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof ConnectionOverviewFragment);
    }
}
