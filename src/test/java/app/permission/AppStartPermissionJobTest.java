/*
 * Drives the app from the ticketing menu's Trip Planner entry into the planner activity under
 * Robolectric, then checks its start-up permission request. The request must ask for fine location
 * and contacts, in that order. The opt-in start-up task must still be queued while the request is
 * open. Once both permissions are granted and the answer is delivered, the planner's start-up task
 * list must drain to empty.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.startup.StartupTask;
import app.startup2.OptInTask;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import stubs.ticketing.TicketingServer;

/**
 * The planner's start asks for the permissions that the app settings list for app start
 * (CHECKED_PERMISSIONS_ON_APP_START, by default fine location and contacts) and holds the later
 * start-up tasks until the answer comes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartPermissionJobTest {

    @Test
    public void thePlannersStartAsksForItsPermissionsAndGoesOnOnceAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        // Robolectric records the started intent but does not launch it, so the next two lines
        // build the planner from that recorded intent.
        Screens.clickableWithText(Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get()), "Trip Planner").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, started).setup().get();
        Screens.layOut(planner);

        PermissionsRequest request = shadowOf(planner).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};
        assertArrayEquals(asked, request.requestedPermissions);
        // The opt-in task is still in the list, which shows that the tasks after the permission
        // check have not run yet.
        assertTrue("the tasks after the check ran before the answer", hasOptIn(planner));

        // Granting in the shadow application is separate from the callback below; without it, the
        // checkSelfPermission at the end would still report the permission as denied.
        shadowOf(app).grantPermissions(asked);
        planner.onRequestPermissionsResult(request.requestCode, asked,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The list is polled until it empties; on timeout, the message shows which tasks are left.
        assertTrue("start-up tasks left: " + planner.startupTasks, Screens.runUntil(planner.startupTasks::isEmpty));
        assertEquals(PackageManager.PERMISSION_GRANTED, planner.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /**
     * Returns true at the first OptInTask it finds and false for an empty list.
     */
    private static boolean hasOptIn(HaconActivity planner) {
        for (StartupTask task : planner.startupTasks) {
            if (task instanceof OptInTask) {
                return true;
            }
        }
        return false;
    }
}
