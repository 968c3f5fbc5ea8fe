/*
 * Creates the lazily loaded application while capturing standard error, then checks that log for
 * reflection failures and checks the registered menu provider. It then clicks the drawer's Trip
 * Planner entry in MenuActivity. Robolectric only records the started intent, so the test builds
 * HaconActivity from that intent itself. It then checks the activity's stack, fragment and drawer,
 * and a notification channel once its start-up tasks are done.
 */
package co.tallato.hacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.connection.view.ConnectionRequestFragment2;

import co.tallato.base.Screens;
import co.tallato.menu.MenuActivity;

import de.talnolor.android.R;
import de.talnolor.app.TalnolorApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubs.ticketing.TicketingServer;

/**
 * The program's start: CustomerMobileApp.initHacon finds the planner's TalnolorApplication.initialize
 * and the ticketing MenuProvider by reflection and runs them; the ticketing drawer's "Trip Planner"
 * entry (assets/navigation_en.json, hacon_trip_planner) opens HaconActivity, which runs the
 * start-up tasks and shows the trip planner's request screen with the ticketing menu as its drawer.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PlannerStartJobTest {

    @Test
    public void theMenusTripPlannerOpensThePlannersRequestScreen() throws Exception {
        // With LazyApplication on, the application is created only at the first getApplication
        // call, so standard error is redirected around that call alone.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        Application app;
        try {
            app = RuntimeEnvironment.getApplication();
        } finally {
            // Restoring in finally sends later output to the real standard error even if creation
            // throws.
            System.setErr(err);
        }
        String startLog = printed.toString();
        // Any of these reflection exception names in the captured text counts as a failed start;
        // the whole log serves as the message, so a failure shows what was printed.
        for (String failure : new String[] {"ClassNotFoundException", "NoSuchMethodException",
                "IllegalAccessException", "InvocationTargetException"}) {
            assertFalse(startLog, startLog.contains(failure));
        }
        assertTrue(TalnolorApplication.getExternalMenuProvider() instanceof MenuProvider);

        TicketingServer.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        View entry = Screens.clickableWithText(menu, "Trip Planner");
        assertNotNull(entry);
        entry.performClick();

        // The click records the intent without opening a screen; the intent must name
        // HaconActivity and the show-connection action.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the entry opens no screen", started);
        assertEquals(HaconActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("de.talnolor.android.ACTION_SHOW_CONNECTION", started.getAction());

        // Building from the recorded intent gives HaconActivity the same action the menu sent.
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, started).setup().get();
        Screens.layOut(planner);
        assertEquals("connection", planner.getCurrentStack());
        Fragment screen = planner.getSupportFragmentManager().findFragmentById(R.id.haf_main_content);
        assertTrue(String.valueOf(screen), screen instanceof ConnectionRequestFragment2);
        assertTrue(screen.requireView().findViewById(R.id.connection_request_header).isShown());
        assertTrue(planner.drawerManager.drawerView instanceof Menu);

        // The message lists the tasks still waiting if the list never empties; the notification
        // channel is checked only after the tasks are done.
        assertTrue("start-up tasks left: " + planner.startupTasks, Screens.runUntil(planner.startupTasks::isEmpty));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("de.talnolor.android.basis.notification.standardchannel"));
    }
}
