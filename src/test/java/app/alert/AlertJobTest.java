/*
 * Robolectric tests of the stop-alert alarm path. An intent from AlarmHelper.createAlertIntent is
 * broadcast, and the tests check the notification posted under the given id, its tap target and
 * snooze action, and the alarm that snooze schedules. They also open a plain alert against the HCI
 * server. A third test checks that a StopNotification survives serialize and parse unchanged.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.connection.TripSearchJobTest;
import app.notification.alert.StopNotification;
import app.notification.alert2.AlertReceiver;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.hci.HciServer;

/**
 * A stop alert's alarm, as AlertManager schedules it (AlarmHelper's broadcast to AlertReceiver):
 * the notification it shows, its snooze (SnoozeReceiver) and the alarm that brings it back; a
 * plain alert's notification whose trip the HCI stand-in can't find says that the alert could not be loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertJobTest {

    private static final String SHORT_TEXT = "Trolley Blue leaves City Hall at 08:04";
    private static final String LONG_TEXT = "Trolley Blue towards Harbour Square leaves City Hall at 08:04, platform 2";

    /** A stop notification in the form that the alarm's action holds it (StopNotification.serialize). */
    private static StopNotification stop(String alertType, boolean changed) {
        // Joins the fields with "#=#" as serialize writes them. The ninth field is the changed
        // flag that decides on a snooze action, the tenth is the connection key that returns as
        // the ctx parameter, the eleventh is the alert type and the twelfth is the route key; the
        // fifth reads back as delayMinutes 5.
        return new StopNotification(String.join("#=#", SHORT_TEXT, LONG_TEXT, "2030-05-06T08:04", "1", "5", "1", "0",
                "0", changed ? "1" : "0", "recon-city-hall", alertType, "route-7"));
    }

    private static void fire(Application app, Intent alarm) {
        app.sendBroadcast(alarm);
        // Broadcasts are delivered on the main looper, so idling it runs AlertReceiver before the
        // caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAlarmShowsTheAlertAndItsSnoozeBringsItBackInFourMinutes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        StopNotification stop = stop("ACTIVE_CONNECTION_ALERT", true);
        // 7 is the notification id, and the alert is expected to be posted under that same id.
        fire(app, AlarmHelper.createAlertIntent(app, stop, 7));

        Notification shown = shadowOf(notifications).getNotification(7);
        assertNotNull("no alert shown", shown);
        assertEquals(app.getString(R.string.haf_app_name), String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(SHORT_TEXT, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(LONG_TEXT, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        // The notification's tap target carries the stop's connection key as its ctx query
        // parameter.
        assertEquals("recon-city-hall", Uri.parse(String.valueOf(shadowOf(shown.contentIntent).getSavedIntent().getData()))
                .getQueryParameter("ctx"));
        assertEquals(1, shown.actions.length);
        assertEquals(app.getString(R.string.haf_notification_snooze), String.valueOf(shown.actions[0].title));

        // This is read before the snooze so the trigger time can be checked against now + 240000
        // ms, which is four minutes. The 60000 ms tolerance absorbs the time between this read and
        // the scheduling.
        long now = System.currentTimeMillis();
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the snoozed alert is still shown", shadowOf(notifications).getNotification(7));
        assertEquals(app.getString(R.string.haf_notification_snooze_for, 4), ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager.ScheduledAlarm again = alarms.getNextScheduledAlarm();
        assertNotNull("no alarm after the snooze", again);
        assertTrue(String.valueOf(again.triggerAtTime - now), Math.abs(again.triggerAtTime - now - 240000L) < 60000L);

        // The snooze alarm must target AlertReceiver with the same serialized stop as its action,
        // so firing it posts the same alert again under id 7.
        Intent snoozed = shadowOf(again.operation).getSavedIntent();
        assertEquals(AlertReceiver.class.getName(), snoozed.getComponent().getClassName());
        assertEquals(stop.serialize(), snoozed.getAction());
        fire(app, snoozed);
        assertEquals(SHORT_TEXT, String.valueOf(shadowOf(notifications).getNotification(7).extras
                .getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void anAlertThatDidNotChangeOffersNoSnoozeAndAPlainAlertOpensItsConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        fire(app, AlarmHelper.createAlertIntent(app, stop("ACTIVE_CONNECTION_ALERT", false), 8));
        Notification unchanged = shadowOf(notifications).getNotification(8);
        assertNotNull(unchanged);
        // An unchanged stop offers no snooze action; a null array and an empty array are both
        // accepted.
        assertTrue(unchanged.actions == null || unchanged.actions.length == 0);

        // a DEFAULT alert goes to StandardNotifier, which opens the same connection from its key
        fire(app, AlarmHelper.createAlertIntent(app, stop("DEFAULT", false), 9));
        Notification plain = shadowOf(notifications).getNotification(9);
        assertNotNull(plain);
        assertEquals(SHORT_TEXT, String.valueOf(plain.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertNotNull("the plain alert opens nothing", plain.contentIntent);
        assertEquals("recon-city-hall", Uri.parse(String.valueOf(shadowOf(plain.contentIntent).getSavedIntent().getData()))
                .getQueryParameter("ctx"));
        // tapped: the HCI server finds no trip for the key, the loading dialog gives way to the failure
        HciServer.start(app);
        // Starts the main activity with the tap intent. waitFor polls until the failure toast has
        // appeared and the latest dialog is no longer showing.
        Robolectric.buildActivity(TalnolorApp.class, shadowOf(plain.contentIntent).getSavedIntent()).setup();
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), TripSearchJobTest.waitFor(() ->
                app.getString(R.string.haf_push_load_failed).equals(ShadowToast.getTextOfLatestToast())
                        && !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void theAlarmsActionReadsBackAsTheSameStop() {
        StopNotification stop = stop("ACTIVE_CONNECTION_ALERT", true);
        StopNotification read = new StopNotification(stop.serialize());
        // Comparing the serialized strings checks every field at once; the time, the delay and the
        // route key are also checked as parsed values.
        assertEquals(stop.serialize(), read.serialize());
        assertEquals(stop.time.getMillis(), read.time.getMillis());
        assertEquals(5, read.delayMinutes);
        assertEquals("route-7", read.routeKey);
    }
}
