package co.tallato.hacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.connection.view.ConnectionRequestFragment2;

import co.tallato.base.Screens;
import co.tallato.menu.MenuActivity;

import de.talnolor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ticketing.TicketingServer;

/**
 * The ticketing drawer's "Trip Planner" entry (assets/navigation_en.json, hacon_trip_planner)
 * opens HaconActivity, the planner's activity, which shows the trip planner's request screen with
 * the ticketing menu as its drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerStartJobTest {

    @Test
    public void theMenusTripPlannerOpensThePlannersRequestScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        View entry = Screens.clickableWithText(menu, "Trip Planner");
        assertNotNull(entry);
        entry.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the entry opens no screen", started);
        assertEquals(HaconActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("de.talnolor.android.ACTION_SHOW_CONNECTION", started.getAction());

        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, started).setup().get();
        Screens.layOut(planner);
        assertEquals("connection", planner.getCurrentStack());
        Fragment screen = planner.getSupportFragmentManager().findFragmentById(R.id.haf_main_content);
        assertTrue(String.valueOf(screen), screen instanceof ConnectionRequestFragment2);
        assertTrue(screen.requireView().findViewById(R.id.connection_request_header).isShown());
        assertTrue(planner.drawerManager.drawerView instanceof Menu);
    }
}
