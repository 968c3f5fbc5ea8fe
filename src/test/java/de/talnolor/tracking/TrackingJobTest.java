/*
 * Opens the settings screen through a deep link and checks the usage log: a click logs nothing
 * before the user agrees in the tracking dialog, and the same click logs its event afterwards. A
 * second activity is then built to act as the next start, and the test checks that its start-up
 * tasks log each permission's state. trackingLog reads the log under the TRACKING tag for every
 * check, and its text serves as the failure message.
 */
package de.talnolor.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.ui.screens.SettingsFragment2;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.hci.HciServer;

/**
 * Usage tracking: off until the user allows it in the planner's settings; then the configured
 * "simple" tracker logs the session and each mapped event with its parameters, and at the next
 * start the start-up tasks log the permissions' states.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobTest {

    /**
     * Joins the messages with newlines, so an entry written as several lines, such as "EVENT:
     * x\n\ttype: y", can be matched with one contains. The log grows over the whole test, so later
     * checks also see lines logged earlier.
     */
    private static String trackingLog() {
        return ShadowLog.getLogsForTag("TRACKING").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void allowingTrackingInTheSettingsLogsTheEventsThatFollow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer.start(app);
        String scheme = app.getString(R.string.haf_interapp_intent_filter_scheme);
        // The "menu?site=settings" route opens settings directly, and setClass sends the link to
        // TalnolorApp itself.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://menu?site=settings")).setClass(app, TalnolorApp.class);
        TalnolorApp planner = Robolectric.buildActivity(TalnolorApp.class, link).setup().get();
        Screens.layOut(planner);
        SettingsFragment2 settings = (SettingsFragment2) planner.currentScreen;

        settings.getView().findViewById(R.id.button_settings_about).performClick();
        // This click comes before any consent, so the event must not appear in the log yet.
        assertFalse(trackingLog(), trackingLog().contains("settings-button-pressed"));
        // Back returns to settings, so the same fragment's view is current again before its
        // tracking button is used.
        planner.onBackPressed();
        Screens.layOut(planner);

        android.view.View tracking = settings.getView().findViewById(R.id.button_settings_tracking);
        assertTrue("tracking button hidden", tracking.getVisibility() == android.view.View.VISIBLE);
        tracking.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no tracking session started", trackingLog().contains("SESSION START"));

        settings.getView().findViewById(R.id.button_settings_about).performClick();
        // The event name and its parameter sit on two lines, the second indented with a tab.
        assertTrue(trackingLog(), trackingLog().contains("EVENT: settings-button-pressed\n\ttype: appinfo"));

        // the next start's tasks report the permissions' states
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        // An activity built without a link acts as the next start. Only location and contacts were
        // granted, so location should report on and camera off.
        TalnolorApp next = Robolectric.buildActivity(TalnolorApp.class).setup().get();
        // Screens.runUntil waits for the start-up task list to empty, and the failure message
        // names the tasks still left.
        assertTrue("start-up tasks left: " + next.startupTasks, Screens.runUntil(next.startupTasks::isEmpty));
        assertTrue(trackingLog(), trackingLog().contains("EVENT: permission-location\n\tstate: on"));
        assertTrue(trackingLog(), trackingLog().contains("EVENT: permission-camera\n\tstate: off"));
    }
}
