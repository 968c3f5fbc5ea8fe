package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.alert.AlertManager;
import app.connection.view.ConnectionDetailScreen;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.ConnectionReminderCallback;
import app.notification.alert.AlertSettings;
import app.push.PushSubscriptionJobTest;
import app.push.ui.PushCenterFragment;
import app.push.ui.PushMessagesFragment;
import app.tariff.TariffListFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import com.google.gson.JsonObject;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.main.TalnolorApp;
import de.talnolor.notification.messaging.PushMessageJobTest;
import de.talnolor.notification.registration.PushRegistrationHandler;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.QuickactionView;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.hci.HciServer;

/**
 * The quick actions of a connection's details (City Hall -> University, the overview's first row):
 * those that the config and the connection allow show, Tickets, which the screen does not handle,
 * does not; Add to calendar hands the connection to the calendar, Alert (once the user accepts the
 * push agreement, which registers the device's push user) subscribes it for that user on the push
 * server, whose message's notification opens the alert's messages (their Details the alert's
 * connection, which the push server finds again by its reconstruction key; their Alternatives that
 * connection, headed "Your connection", then the others; their Alternatives' Earlier and Later, where
 * they show, end without an exception; from menu -> Alarms, the message listed, and Back on their
 * Details goes to the messages), and a second Alert deletes that subscription, the reminder step asks before a stored reminder is replaced, Fares opens the
 * connection's fares; each tapped by a finger on a phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ConnectionActionsJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @After
    public void agreementOff() {
        MainConfig.current.values.remove("PUSH_USER_AGREEMENT_REQUIRED");
    }

    @Test
    public void theDetailsActionsAddToTheCalendarAndSetAnAlert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer hci = HciServer.start(app);
        assertNotNull("the HCI stand-in's port is taken", hci);
        int before = hci.getSubscriptions().size();
        // push that needs the user's agreement, and the device's messaging token
        MainConfig.current.values.put("PUSH_USER_AGREEMENT_REQUIRED", "1");
        app.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit()
                .putString("dm_registration", "token-1").commit();

        HaconActivity planner = TripSearchJobTest.openPlanner();
        ConnectionDetailsJobTest.openFirstConnection(planner);
        ConnectionDetailScreen details = (ConnectionDetailScreen) TripSearchJobTest.screen(planner);
        Screens.layOut(planner, 1920);
        QuickactionView actions = details.quickactionView;
        for (View shown : new View[]{actions.calendarButton, actions.pushButton, actions.extContentTariffsButton,
                actions.mapButton, actions.exportButton, actions.favoriteButton, actions.navigateButton}) {
            assertTrue(String.valueOf(shown), Screens.inWindow(shown));
        }
        // no code handles Tickets, and this build has no watch
        assertEquals(View.GONE, actions.ticketsButton.getVisibility());
        assertEquals(View.GONE, actions.wearButton.getVisibility());

        // Add to calendar: the calendar's new entry, from City Hall at the departure
        Screens.touch(planner, actions.calendarButton);
        Intent entry = shadowOf(planner).getNextStartedActivity();
        assertNotNull("no calendar entry", entry);
        assertEquals(Intent.ACTION_INSERT, entry.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, entry.getData());
        assertTrue(String.valueOf(entry.getExtras()),
                entry.getStringExtra(CalendarContract.Events.EVENT_LOCATION).contains("City Hall"));
        assertTrue(entry.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                > entry.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        // Alert -> the agreement -> Accept: the device's push user registered, the push server
        // holds the connection's subscription for that user
        Screens.touch(planner, actions.pushButton);
        Screens.layOut(planner, 1920);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue("no agreement asked", agreement instanceof AlertDialog && agreement.isShowing());
        ((AlertDialog) agreement).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the stand-in holds no new subscription",
                Screens.runUntil(() -> hci.getSubscriptions().size() == before + 1));
        List<JsonObject> held = hci.getSubscriptions();
        JsonObject subscription = held.get(held.size() - 1);
        assertTrue(String.valueOf(subscription), subscription.has("conSubscr")
                && subscription.getAsJsonObject("conSubscr").has("ctxRecon"));
        String user = PushRegistrationHandler.getInstance().getUserId(app);
        assertEquals(user, subscription.get("userId").getAsString());
        assertEquals("no push user registered", 1, hci.getChannels(user).size());
        // the Alert button shows the connection's alert as set
        assertTrue("the Alert button is not set", Screens.runUntil(() -> actions.pushButton.isSelected()));
        // the push server's message for it: its notification tapped shows the alert's messages
        String sid = subscription.get("subscrId").getAsString();
        TalnolorApp tapped = PushMessageJobTest.tapNotification(sid, "0");
        assertTrue(String.valueOf(tapped.currentScreen), tapped.currentScreen instanceof PushMessagesFragment);
        assertEquals(sid, ((PushMessagesFragment) tapped.currentScreen).channelId);
        // its Details, tapped on a phone's screen: the alert's connection in its details
        PushMessagesFragment messages = (PushMessagesFragment) tapped.currentScreen;
        assertTrue("no Details button", Screens.runUntil(() -> {
            Screens.layOut(tapped, 1920);
            return Screens.inWindow(messages.detailsButton);
        }));
        Screens.touch(tapped, messages.detailsButton);
        assertTrue("the alert's connection is not shown, toast: " + ShadowToast.getTextOfLatestToast(), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(tapped, 1920);
            return TripSearchJobTest.screen(tapped) instanceof ConnectionDetailScreen;
        }));
        assertEquals(details.connection.getReconstructionKey(),
                ((ConnectionDetailScreen) TripSearchJobTest.screen(tapped)).connection.getReconstructionKey());
        // its Alternatives, tapped on a phone's screen: more trips than the alert's own, each to its destination
        TalnolorApp second = PushMessageJobTest.tapNotification(sid, "0");
        PushMessagesFragment alerted = (PushMessagesFragment) second.currentScreen;
        assertTrue("no Alternatives button", Screens.runUntil(() -> {
            Screens.layOut(second, 1920);
            return Screens.inWindow(alerted.alternativesButton);
        }));
        Screens.touch(second, alerted.alternativesButton);
        assertTrue("no alternatives shown", TripSearchJobTest.waitFor(() -> {
            Screens.layOut(second, 1920);
            return TripSearchJobTest.screen(second) instanceof ConnectionOverviewFragment && Screens.all(TripSearchJobTest
                    .screen(second).requireView().findViewById(R.id.list_connection), ConnectionView.class).size() > 1;
        }));
        ConnectionOverviewFragment alternatives = (ConnectionOverviewFragment) TripSearchJobTest.screen(second);
        for (int i = 0; i < alternatives.connections.getConnectionCount(); i++) {
            assertEquals("University", alternatives.connections.getConnection(i).getArrivalStop().getLocation().getName());
        }
        // the alert's own trip first, headed "Your connection", the next "Alternative"
        List<ConnectionView> trips = Screens.all(alternatives.requireView().findViewById(R.id.list_connection), ConnectionView.class);
        assertEquals(details.connection.getReconstructionKey(), trips.get(0).connection.getReconstructionKey());
        assertTrue(TripSearchJobTest.texts(trips.get(0)), Screens.inWindow(trips.get(0).sotTypeView) && trips.get(1).sotTypeView.isShown());
        assertEquals("Your connection", String.valueOf(trips.get(0).sotTypeView.getText()));
        assertEquals("Alternative", String.valueOf(trips.get(1).sotTypeView.getText()));
        // its Earlier and Later, where they show once its search's end has shown, each tapped by a
        // finger: more trips, without an exception
        Screens.drawFrames(second);
        for (View button : new View[]{alternatives.earlierButton, alternatives.laterButton}) {
            Screens.layOut(second, 1920);
            if (button.isShown()) {
                int listed = alternatives.connections.getConnectionCount();
                Screens.scrollIntoView(button);
                Screens.touch(second, button);
                assertTrue(TripSearchJobTest.waitFor(() -> alternatives.connections.getConnectionCount() > listed));
            }
        }

        // menu -> Alarms -> the alert's row -> Messages -> Details, on a phone's screen: Back goes to the messages
        HaconActivity center = PushSubscriptionJobTest.openPushCenter(app);
        PushCenterFragment pushCenter = (PushCenterFragment) center.currentScreen;
        assertTrue("the alert is not listed", Screens.runUntil(() -> Screens.layOut(center, 1920) != null
                && pushCenter.subscriptionsScreen != null && pushCenter.subscriptionsScreen.subscriptionList != null
                && TripSearchJobTest.texts(pushCenter.subscriptionsScreen.subscriptionList).contains("University")));
        View rows = PushSubscriptionJobTest.expand(center, pushCenter);
        assertTrue(Screens.runUntil(() -> Screens.layOut(center, 1920) != null && Screens.inWindow(rows.findViewById(R.id.btn_subscr_messages))));
        Screens.touch(center, rows.findViewById(R.id.btn_subscr_messages));
        Screens.layOut(center, 1920);
        PushMessagesFragment listed = (PushMessagesFragment) center.currentScreen;
        // the messages sent for it listed
        View list = listed.requireView().findViewById(R.id.list_push_messages);
        assertTrue(TripSearchJobTest.texts(listed.requireView()), Screens.runUntil(() -> Screens.layOut(center, 1920) != null
                && Screens.inWindow(list) && TripSearchJobTest.texts(list).contains("a message")));
        assertTrue("no Details button", Screens.runUntil(() -> Screens.layOut(center, 1920) != null && Screens.inWindow(listed.detailsButton)));
        Screens.touch(center, listed.detailsButton);
        assertTrue("no details shown", TripSearchJobTest.waitFor(() ->
                Screens.layOut(center, 1920) != null && TripSearchJobTest.screen(center) instanceof ConnectionDetailScreen));
        TripSearchJobTest.back(center);
        Screens.layOut(center, 1920);
        assertTrue(String.valueOf(TripSearchJobTest.screen(center)), TripSearchJobTest.screen(center) instanceof PushMessagesFragment);

        // Alert again: the subscription is deleted on the push server, the button unset
        Screens.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.layOut(planner, 1920);
        Screens.touch(planner, actions.pushButton);
        // the delete runs on its own thread and may end within the tap's idle: its end is checked
        assertTrue("the stand-in still holds the subscription", Screens.runUntil(() ->
                hci.getSubscriptions().size() == before && details.pushDialogOverlay == null));
        assertFalse("the Alert button is still set", actions.pushButton.isSelected());

        // a reminder stored for the connection: the reminder step asks with the stored reminder's
        // note before it goes on; Cancel keeps it, OK goes on and saves the connection
        AlertManager.getInstance(planner).scheduleAlert(AlertSettings.fromContext(planner, details.connection,
                details.getRequest(), AlertSettings.ReminderType.CONNECTION_REMINDER), false, true, true);
        // the screen's own request, which the reminder step needs (the overview hands it the search)
        details.setRequest(details.getRequest());
        ConnectionReminderCallback reminderStep = new ConnectionReminderCallback(details.new ReminderHolder());
        reminderStep.handleResult(true, false);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no question before the stored reminder is replaced", ask.isShowing());
        String note = String.valueOf(((TextView) ask.findViewById(android.R.id.message)).getText());
        assertTrue(note, note.contains("Reminder to board: 2 minutes before") && note.contains("Check out in 2 minutes"));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.runUntil(() -> !ask.isShowing());
        assertFalse("Cancel went on", details.isSaved(details.connection));
        assertNotNull("Cancel dropped the stored reminder",
                AlertManager.getInstance(planner).alertStore.loadAlert(details.connection.getId()));
        reminderStep.handleResult(true, false);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no question before the stored reminder is replaced", again != ask && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("OK did not go on with the reminder", Screens.runUntil(() -> details.isSaved(details.connection)));

        // Fares: the connection's fares, as the overview row's tariff button opens them
        Screens.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.layOut(planner, 1920);
        Screens.touch(planner, actions.extContentTariffsButton);
        assertTrue("no fares shown on " + TripSearchJobTest.screen(planner), Screens.runUntil(() -> {
            Screens.layOut(planner, 1920);
            return TripSearchJobTest.screen(planner) instanceof TariffListFragment
                    && Screens.withText(TripSearchJobTest.screen(planner).requireView(), "Day pass") != null;
        }));
    }
}
