package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.map.MapsModuleStandIn;
import app.navigation.screen.NavigationCardView;
import app.navigation.screen.NavigationMapScreen;
import app.util2.Clock;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Navigation along a trip with a change (City Hall -> Airport: Trolley Blue to Harbour Square,
 * then Trolley Green): the details' navigate action opens the navigation screen, whose cards show
 * the trip's two rides over its route on the map; its start button starts the navigation service,
 * and as the device's clock passes the trip's start and its change, the alarms fire and the
 * service's notification tells the next stop and the ride after the change. The notification
 * opens the navigation screen in the planner; a trip that is over does not start again.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    /** The device's clock, which the test moves on; the app reads the time through Clock. */
    private static final class DeviceClock extends Clock {
        long ahead;

        @Override
        public long now() {
            return System.currentTimeMillis() + ahead;
        }
    }

    private final DeviceClock clock = new DeviceClock();

    @After
    public void deviceClockBack() {
        Clock.instance = null;
    }

    @Test
    public void aTripIsNavigatedThroughItsStartAndChange() throws Exception {
        Clock.instance = clock;
        // the device at 5 past a quarter hour: the next trolley leaves 14 minutes on, not while the test runs
        long now = System.currentTimeMillis();
        clock.ahead = -(now % 60000) - Math.floorMod(now / 60000 - 5, 15) * 60000L;
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        TripSearchJobTest.pickLocation(planner, R.id.input_start, "city", "City Hall");
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "airp", "Airport");
        OnlineOfflineSearchButton search = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        ConnectionDetailsJobTest.open(planner, TripSearchJobTest.firstConnection(planner));

        ServiceController<NavigationService> service = bindsAsTheSystem(app);
        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_start_navigation));
        // the system creates the service that the screen binds
        service.create();
        Screens.layOut(planner);
        assertTrue(String.valueOf(TripSearchJobTest.screen(planner)), TripSearchJobTest.screen(planner) instanceof NavigationMapScreen);
        NavigationCardView card = (NavigationCardView) ((NavigationMapScreen) TripSearchJobTest.screen(planner)).mapContent;
        assertTrue(TripSearchJobTest.waitFor(() -> card.navigationManager != null && card.navigationManager.ready));
        Screens.layOut(planner);
        // a card for each ride, and the route from City Hall (32.7198) to the Airport (32.7338) on the map
        assertEquals(2, card.sectionAdapter.getCount());
        String cards = TripSearchJobTest.texts(card.pager);
        assertTrue(cards, cards.contains("Harbour Square"));
        assertTrue(String.valueOf(maps.lines), String.valueOf(maps.lines).contains("32.7198")
                && String.valueOf(maps.lines).contains("32.7338"));

        bindsDone(app);
        TripSearchJobTest.tap(card.actionButton);
        Screens.layOut(planner);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NavigationService.class.getName(), started.getComponent().getClassName());
        service.startCommand(0, 1);
        assertEquals(NavigationService.NOTIFICATION_ID, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.haf_navigation_stop), String.valueOf(card.actionButton.getText()));
        String text = notificationText(app);
        assertTrue(text, text.contains("Harbour Square") && text.contains("City Hall"));

        // the notification opens the navigation screen in the planner's activity, on the running navigation
        Intent opens = shadowOf(notification(app).contentIntent).getSavedIntent();
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, opens).setup().get();
        Screens.layOut(main);
        assertTrue(String.valueOf(TripSearchJobTest.screen(main)), TripSearchJobTest.screen(main) instanceof NavigationMapScreen);
        NavigationCardView shown = (NavigationCardView) ((NavigationMapScreen) TripSearchJobTest.screen(main)).mapContent;
        assertEquals(app.getString(R.string.haf_navigation_stop), String.valueOf(shown.actionButton.getText()));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // the trip's start: the ride goes on to Harbour Square
        assertTrue(notificationText(app), fireAlarmsUntil(alarms, () -> notificationText(app).contains("next stop Harbour Square")));
        assertEquals(0, card.pager.getCurrentItem());
        // the change at Harbour Square: the ride to the Airport, whose card the pager turns to
        assertTrue(notificationText(app), fireAlarmsUntil(alarms, () -> notificationText(app).contains("Airport")));
        Screens.layOut(planner);
        assertEquals(1, card.pager.getCurrentItem());
        // the arrival ends the navigation and the service's foreground
        assertTrue(fireAlarmsUntil(alarms, () -> !card.navigationManager.started));
        assertTrue(shadowOf(service.get()).isForegroundStopped());

        // the trip is over: starting it again finds no section left, and nothing is scheduled
        Screens.layOut(planner);
        bindsDone(app);
        TripSearchJobTest.tap(card.actionButton);
        assertTrue(TripSearchJobTest.waitFor(() -> card.navigationManager.ready && card.navigationManager.route == null));
        assertFalse(card.navigationManager.started);
        assertNull(nextWallClockAlarm(alarms));
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Plays the system's part in binding NavigationService: a bind hands over the binder of the
     * service, which the test creates once the details have stored the connection it reads.
     */
    static ServiceController<NavigationService> bindsAsTheSystem(Application app) {
        ServiceController<NavigationService> service = Robolectric.buildService(NavigationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NavigationService.class),
                service.get().onBind(new Intent(app, NavigationService.class)));
        return service;
    }

    /** Takes the binds' intents off the started services, so that a start of the service shows next. */
    static void bindsDone(Application app) {
        while (shadowOf(app).getNextStartedService() != null) {
            // a bind's intent
        }
    }

    static Notification notification(Application app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NavigationService.NOTIFICATION_ID);
    }

    static String notificationText(Application app) {
        return String.valueOf(notification(app).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The navigation's next alarm on the wall clock (its trip start, next section, next stop or walk end). */
    static ShadowAlarmManager.ScheduledAlarm nextWallClockAlarm(ShadowAlarmManager alarms) {
        ShadowAlarmManager.ScheduledAlarm next = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            String action = shadowOf(alarm.operation).getSavedIntent().getAction();
            if (alarm.type == AlarmManager.RTC_WAKEUP && action != null && action.startsWith("de.talnolor.android.action")
                    && (next == null || alarm.triggerAtTime < next.triggerAtTime)) {
                next = alarm;
            }
        }
        return next;
    }

    /** Moves the device's clock to each wall-clock alarm in turn and fires it, until done holds. */
    boolean fireAlarmsUntil(ShadowAlarmManager alarms, java.util.function.BooleanSupplier done) {
        for (int fired = 0; fired < 10 && !done.getAsBoolean(); fired++) {
            ShadowAlarmManager.ScheduledAlarm next = nextWallClockAlarm(alarms);
            if (next == null) {
                break;
            }
            clock.ahead = Math.max(clock.ahead, next.triggerAtTime + 1000 - System.currentTimeMillis());
            alarms.fireAlarm(next);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }
}
