package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.connection.TripSearchJobTest.screen;
import static app.connection.TripSearchJobTest.tap;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.alert.storage.PushAlertStorage;
import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionDetailScreen;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.ConnectionRequestFragment2;
import app.data.Connection;
import app.push.ui.PushCenterFragment;
import app.push.ui.PushIntervalFragment;
import app.push.ui.PushMessagesFragment;
import app.push.ui.PushSubscribeScreen;
import app.push.ui.RepeatDialog;
import app.tariff.TariffListFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import com.google.gson.JsonObject;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;
import de.talnolor.notification.messaging.PushMessageJobTest;
import de.talnolor.notification.messaging.PushMessagingService;
import de.talnolor.ui.view.ConnectionView;

import java.net.BindException;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.hci.HciServer;
import stubs.ticketing.TicketingServer;

/**
 * A push subscription for a connection, from the planner's start (ticketing menu -> Trip Planner):
 * the trip search's overview offers the alert for its connections (button_push_interval_setup),
 * the alert screen (PushIntervalFragment) saves it through the HCI stand-in (SubscrCreate) with its
 * window from the connection's departure and its Departure box ticked, the push server's message's
 * notification opens the alert's overview with the trips of its window, the push center (the
 * ticketing menu's Alarms, the planner's "push" stack) lists it, its row's Messages shows the trip
 * and the message sent for it, its row's Details the trips of its window (a trip's fares, and Back
 * from them to these trips), its row opens it on the
 * alert screen with the box ticked, which saves an edit (SubscrUpdate; its Repeat row opened by a
 * finger on a phone's screen), and the delete there removes it (SubscrDelete); Back on the trip
 * request screen that the push center's "Add a trip alert" opens leaves it. A connection's alert
 * (Alert on its details): its row's buttons show their words whole, its Edit each description and
 * each choice with its title and value, which a finger's pick changes, its Alternatives the trips to
 * its destination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PushSubscriptionJobTest {

    private TimeZone zone;

    /** The made-up network runs 05:30-23:30 and the search is for "now": the device's now is past noon. */
    @Before
    public void afternoonOnTheDevice() {
        zone = TripSearchJobTest.afternoonZone();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theOverviewsAlertSubscribesTheConnectionAndThePushCenterListsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer hci = HciServer.start(app);
        assertNotNull("the HCI stand-in's port is taken", hci);
        int before = hci.getSubscriptions().size();
        // the device's messaging token
        app.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit()
                .putString("dm_registration", "token-1").commit();

        HaconActivity planner = TripSearchJobTest.openPlanner();
        // a search for now: the alert's window starts at the first connection's departure
        int departure = TripSearchJobTest.departure(TripSearchJobTest.searchCityHallToUniversity(planner));
        String window = TripSearchJobTest.clock(departure);

        // the overview's alert for its connections
        ConnectionOverviewFragment overview = (ConnectionOverviewFragment) screen(planner);
        tap(overview.requireView().findViewById(R.id.button_push_interval_setup));
        Screens.layOut(planner);
        Fragment alert = screen(planner);
        assertTrue(String.valueOf(alert), alert instanceof PushIntervalFragment);
        // its Departure box ticked
        tap(((PushIntervalFragment) alert).typeBoxes.get(0));
        tap(alert.requireView().findViewById(R.id.push_interval_save));
        acceptDialog(planner);

        assertTrue("the stand-in holds no new subscription",
                Screens.runUntil(() -> hci.getSubscriptions().size() == before + 1));
        List<JsonObject> held = hci.getSubscriptions();
        JsonObject subscription = held.get(held.size() - 1);
        assertTrue(String.valueOf(subscription), subscription.has("intvlSubscr") || subscription.has("conSubscr"));
        assertTrue(String.valueOf(subscription), subscription.toString().contains("City Hall"));
        assertEquals(window.replace(":", "") + "00", subscription.getAsJsonObject("intvlSubscr").get("time").getAsString());
        assertEquals("[\"DEP\"]", String.valueOf(subscription.getAsJsonObject("intvlSubscr").get("monitorFlags")));
        // the push server's message for it: its notification tapped shows its connection
        TalnolorApp tapped = PushMessageJobTest.tapNotification(subscription.get("subscrId").getAsString(), "3");
        assertTrue(String.valueOf(tapped.currentScreen), Screens.runUntil(() -> Screens.layOut(tapped) != null
                && tapped.currentScreen instanceof ConnectionOverviewFragment));
        assertEquals("City Hall", ((ConnectionOverviewFragment) tapped.currentScreen).request.startLocation.getName());
        // with the trips of its window, from its start, within a phone's window
        assertTrue("no trip shown, toast: " + ShadowToast.getTextOfLatestToast(), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(tapped, 1920);
            return Screens.inWindow(TripSearchJobTest.firstConnection(tapped));
        }));
        List<ConnectionView> trips = Screens.all(tapped.currentScreen.requireView().findViewById(R.id.list_connection), ConnectionView.class);
        assertTrue(trips.size() + " trips", trips.size() > 1);
        assertEquals(window, TripSearchJobTest.clock(TripSearchJobTest.departure(trips.get(0))));
        for (ConnectionView trip : trips) {
            assertTrue(TripSearchJobTest.texts(trip), TripSearchJobTest.departure(trip) < departure + 120);
        }

        HaconActivity center = openPushCenter(app);
        PushCenterFragment pushCenter = (PushCenterFragment) center.currentScreen;
        boolean listed = Screens.runUntil(() -> {
            Screens.layOut(center);
            View list = pushCenter.subscriptionsScreen == null ? null : pushCenter.subscriptionsScreen.subscriptionList;
            String shown = list == null ? "" : texts(list);
            return shown.contains("City Hall") && shown.contains("University") && shown.contains(window + " - ");
        });
        android.app.AlertDialog error = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the subscriptions list shows no City Hall - University from " + window + "; stored: "
                + PushAlertStorage.getAllIds(app) + ", last error: "
                + (error == null ? null : org.robolectric.Shadows.shadowOf(error).getMessage()), listed);

        // its messages, from the row's expanded area on a phone's screen: the trip's stops and
        // times under the header and the message sent for it within the window; Back goes to the push center
        View rows = expand(center, pushCenter);
        Screens.touch(center, rows.findViewById(R.id.btn_subscr_messages));
        Screens.layOut(center, 1920);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen instanceof PushMessagesFragment);
        View messages = center.currentScreen.requireView();
        String shown = texts(messages);
        for (int id : new int[]{R.id.text_push_msg_departure, R.id.text_push_msg_arrival, R.id.text_push_msg_sub, R.id.list_push_messages}) {
            assertTrue(shown, Screens.inWindow(messages.findViewById(id)));
        }
        assertTrue(shown, shown.contains("City Hall") && shown.contains("University") && shown.contains(window + " - ")
                && shown.contains("a message"));
        TripSearchJobTest.back(center);
        Screens.layOut(center, 1920);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen == pushCenter);
        // one sent afterwards (the server's times are whole seconds) is new: the row says so and its
        // messages show its mark's word; seen, it is no longer new: the row no longer says so
        Thread.sleep(1000);
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(
                hci.message(subscription.get("subscrId").getAsString(), "3", "Line 510", "a later message"));
        assertTrue(rowSays(pushCenter), Screens.runUntil(() -> Screens.layOut(center, 1920) != null
                && rowSays(pushCenter).contains("New messages")));
        Screens.touch(center, expand(center, pushCenter).findViewById(R.id.btn_subscr_messages));
        Screens.layOut(center, 1920);
        String shownBefore = marked(center);
        assertTrue(shownBefore, shownBefore.contains("New: a later message | "));
        // one sent while they are open shows there at once, after them and with its mark
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(
                hci.message(subscription.get("subscrId").getAsString(), "3", "Line 510", "a message while open"));
        assertTrue(marked(center), Screens.runUntil(() -> Screens.layOut(center, 1920) != null
                && marked(center).equals(shownBefore + "New: a message while open | ")));
        TripSearchJobTest.back(center);
        boolean read = Screens.runUntil(() -> Screens.layOut(center, 1920) != null
                && rowSays(pushCenter).contains("City Hall") && !rowSays(pushCenter).contains("New messages"));
        assertTrue(rowSays(pushCenter), read);

        // its Details, from the row's expanded area: the trips of its window, from its start
        Screens.touch(center, expand(center, pushCenter).findViewById(R.id.btn_subscr_details));
        assertTrue("no trip shown, toast: " + ShadowToast.getTextOfLatestToast(), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(center, 1920);
            return Screens.inWindow(TripSearchJobTest.firstConnection(center));
        }));
        assertEquals("City Hall", ((ConnectionOverviewFragment) center.currentScreen).request.startLocation.getName());
        for (ConnectionView trip : Screens.all(center.currentScreen.requireView().findViewById(R.id.list_connection), ConnectionView.class)) {
            int at = TripSearchJobTest.departure(trip);
            assertTrue(TripSearchJobTest.texts(trip), departure <= at && at < departure + 120);
        }
        // a row's tariff button: the trip's fares, and Back returns to the overview
        Fragment alertTrips = center.currentScreen;
        Screens.touch(center, TripSearchJobTest.firstConnection(center).tariffButton);
        assertTrue("no fares shown", Screens.runUntil(() -> Screens.layOut(center, 1920) != null
                && center.currentScreen instanceof TariffListFragment));
        TripSearchJobTest.back(center);
        Screens.layOut(center, 1920);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen == alertTrips);
        TripSearchJobTest.back(center);
        Screens.layOut(center, 1920);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen == pushCenter);

        // its details, from the row's expanded area (Edit: the alert screen): another weekday
        // (Repeat) saved, the stand-in holds it under its id
        PushIntervalFragment details = edit(center, pushCenter);
        assertTrue(details.typeBoxes.get(0).isChecked());
        String header = String.valueOf(details.headerText.getText());
        assertTrue(header, header.contains("City Hall") && header.contains("University"));
        Screens.layOut(center, 1920);
        // its start and end choices with their titles
        assertTrue(details.beginButton.titleView.getText() + " / " + details.endButton.titleView.getText(),
                Screens.inWindow(details.beginButton.titleView) && Screens.inWindow(details.endButton.titleView));
        assertEquals("From", String.valueOf(details.beginButton.titleView.getText()));
        assertEquals("To", String.valueOf(details.endButton.titleView.getText()));
        Screens.scrollIntoView(details.repeatButton);
        assertTrue(texts(details.repeatButton), Screens.inWindow(details.repeatButton)
                && texts(details.repeatButton).contains("Repeat"));
        Screens.touch(center, details.repeatButton);
        Screens.layOut(center);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen instanceof RepeatDialog);
        RepeatDialog repeat = (RepeatDialog) center.currentScreen;
        repeat.checkBoxes.get(6).toggle();
        StringBuilder days = new StringBuilder();
        for (CheckBox day : repeat.checkBoxes) {
            days.append(day.isChecked() ? '1' : '0');
        }
        tap(repeat.acceptButton);
        Screens.layOut(center);
        tap(details.saveButton);
        acceptDialog(center);
        JsonObject edited = subscription;
        assertTrue("the stand-in holds no edit, toast: " + ShadowToast.getTextOfLatestToast(), Screens.runUntil(() -> {
            for (JsonObject now : hci.getSubscriptions()) {
                if (now.get("subscrId").equals(edited.get("subscrId"))) {
                    return String.valueOf(now.getAsJsonObject("intvlSubscr").getAsJsonObject("serviceDays").get("selectedWeekdays"))
                            .equals("\"" + days + "\"");
                }
            }
            return false;
        }));
        assertTrue(String.valueOf(center.currentScreen), Screens.runUntil(() -> {
            Screens.layOut(center);
            return center.currentScreen == pushCenter;
        }));

        // and its delete on the alert screen: the stand-in and the list hold it no more
        details = edit(center, pushCenter);
        tap(details.requireView().findViewById(R.id.push_interval_delete));
        assertTrue("the stand-in still holds it", Screens.runUntil(() -> hci.getSubscriptions().size() == before));
        assertTrue("the list still shows it", Screens.runUntil(() -> {
            Screens.layOut(center);
            return center.currentScreen == pushCenter
                    && !texts(pushCenter.subscriptionsScreen.subscriptionList).contains("City Hall");
        }));

        // "Add a trip alert": Back on the trip request screen that it opens leaves it
        View add = Screens.clickableWithText(pushCenter.requireView(), "Add a trip alert");
        Screens.scrollIntoView(add);
        Screens.touch(center, add);
        Screens.layOut(center, 1920);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen instanceof ConnectionRequestFragment2);
        TripSearchJobTest.back(center);
        assertTrue("Back stays on " + center.currentScreen, center.isFinishing());
    }

    /**
     * Words measured as a phone draws them: a sandbox of its own, whose stand-ins find their ports
     * held by the other sandbox's when its test ran first, which then answer its requests.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConnectionAlertsRowShowsItsButtonsWholeAndItsAlternatives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            TicketingServer.start(app);
        } catch (BindException held) {
            // the other sandbox's
        }
        HciServer.start(app);
        app.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit()
                .putString("dm_registration", "token-1").commit();
        // the ticketing menu's Trip Planner; Alert on the details of its first connection from City Hall to University
        Screens.clickableWithText(Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get()), "Trip Planner").performClick();
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ConnectionDetailsJobTest.openFirstConnection(planner);
        Screens.layOut(planner, 1920);
        View alert = ((ConnectionDetailScreen) screen(planner)).quickactionView.pushButton;
        Connection trip = ((ConnectionDetailScreen) screen(planner)).connection;
        Screens.touch(planner, alert);
        acceptDialog(planner);
        assertTrue("the Alert button is not set", Screens.runUntil(alert::isSelected));

        HaconActivity center = openPushCenter(app);
        PushCenterFragment pushCenter = (PushCenterFragment) center.currentScreen;
        assertTrue("no row", Screens.runUntil(() -> {
            Screens.layOut(center);
            return pushCenter.subscriptionsScreen != null && pushCenter.subscriptionsScreen.subscriptionList != null
                    && texts(pushCenter.subscriptionsScreen.subscriptionList).contains("University");
        }));
        // its expanded area's buttons, each in the window and as wide as its word
        View rows = expand(center, pushCenter);
        for (int id : new int[]{R.id.btn_subscr_messages, R.id.btn_subscr_details, R.id.btn_subscr_alternatives, R.id.btn_subscr_edit}) {
            TextView button = rows.findViewById(id);
            CharSequence word = button.getTransformationMethod() == null ? button.getText()
                    : button.getTransformationMethod().getTransformation(button.getText(), button);
            float wide = button.getPaint().measureText(word.toString()) + button.getTotalPaddingLeft() + button.getTotalPaddingRight();
            assertTrue(word + ": " + button.getWidth() + " px for " + wide, Screens.inWindow(button) && button.getWidth() >= wide);
        }
        // its Edit: each description, and each choice with its title and value; a finger's pick changes the lead time
        Screens.touch(center, rows.findViewById(R.id.btn_subscr_edit));
        Screens.layOut(center, 1920);
        PushSubscribeScreen edit = (PushSubscribeScreen) center.currentScreen;
        for (TextView line : new TextView[]{edit.leadTimeDescriptionView, edit.leadTimeButton.titleView, edit.leadTimeButton.summaryView,
                edit.delayDescriptionView, edit.delayButton.titleView, edit.delayButton.summaryView, edit.repeatButton.titleView,
                edit.importantInfoView, edit.alarmHintView}) {
            Screens.scrollIntoView(line);
            assertTrue(line.getId() + ": " + line.getText(), Screens.inWindow(line) && line.length() > 0);
        }
        assertEquals("10 min", String.valueOf(edit.leadTimeButton.summaryView.getText()));
        assertEquals("5 min", String.valueOf(edit.delayButton.summaryView.getText()));
        Screens.scrollIntoView(edit.leadTimeButton);
        Screens.touch(center, edit.leadTimeButton);
        Dialog picker = ShadowDialog.getLatestDialog();
        Screens.touch(picker.getWindow(), Screens.withText(picker.getWindow().getDecorView(), "15 min"));
        assertTrue(String.valueOf(edit.leadTimeButton.summaryView.getText()),
                Screens.runUntil(() -> "15 min".contentEquals(edit.leadTimeButton.summaryView.getText())));
        // its Repeat names the trip's date
        Screens.scrollIntoView(edit.repeatButton);
        Screens.touch(center, edit.repeatButton);
        Screens.layOut(center, 1920);
        TextView next = center.currentScreen.requireView().findViewById(R.id.checkboxes_header_text);
        String date = android.text.format.DateFormat.getDateFormat(app).format(trip.getDepartureDate().toDate());
        assertTrue(next.getText() + " for " + date, Screens.inWindow(next) && next.getText().toString().contains(date + "."));
        TripSearchJobTest.back(center);
        Screens.layOut(center, 1920);
        TripSearchJobTest.back(center);
        Screens.layOut(center, 1920);

        // its Alternatives: the trips to its destination
        Screens.touch(center, expand(center, pushCenter).findViewById(R.id.btn_subscr_alternatives));
        assertTrue("no alternatives shown, toast: " + ShadowToast.getTextOfLatestToast(), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(center, 1920);
            return center.currentScreen instanceof ConnectionOverviewFragment && Screens.all(center.currentScreen
                    .requireView().findViewById(R.id.list_connection), ConnectionView.class).size() > 1;
        }));
        ConnectionOverviewFragment alternatives = (ConnectionOverviewFragment) center.currentScreen;
        for (int i = 0; i < alternatives.connections.getConnectionCount(); i++) {
            assertEquals("University", alternatives.connections.getConnection(i).getArrivalStop().getLocation().getName());
        }
    }

    /** The ticketing menu's Alarms, on a phone's screen: the push center (the planner's "push" stack). */
    public static HaconActivity openPushCenter(Application app) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Screens.openDrawer(menu);
        Screens.touch(menu, Screens.clickableWithText(menu.getWindow().getDecorView(), "Alarms"));
        HaconActivity center = Robolectric.buildActivity(HaconActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.layOut(center, 1920);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen instanceof PushCenterFragment);
        return center;
    }

    /** The list of the push center's subscriptions, its row's area expanded by a finger on a phone's screen. */
    public static View expand(HaconActivity center, PushCenterFragment pushCenter) {
        View rows = pushCenter.subscriptionsScreen.subscriptionList;
        Screens.layOut(center, 1920);
        if (!rows.findViewById(R.id.btn_subscr_messages).isShown()) {
            Screens.touch(center, rows.findViewById(R.id.container_subscr));
            Screens.layOut(center, 1920);
        }
        return rows;
    }

    /** The row's Edit, from its expanded area: the alert screen. */
    private static PushIntervalFragment edit(HaconActivity center, PushCenterFragment pushCenter) {
        assertTrue("no row", Screens.runUntil(() -> {
            Screens.layOut(center);
            View row = pushCenter.subscriptionsScreen.subscriptionList.findViewById(R.id.container_subscr);
            return row != null && row.isShown();
        }));
        View list = pushCenter.subscriptionsScreen.subscriptionList;
        if (!list.findViewById(R.id.btn_subscr_edit).isShown()) {
            tap(list.findViewById(R.id.container_subscr));
            Screens.layOut(center);
        }
        tap(list.findViewById(R.id.btn_subscr_edit));
        Screens.layOut(center);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen instanceof PushIntervalFragment);
        return (PushIntervalFragment) center.currentScreen;
    }

    /** Accepts the push user agreement when the app asks for it. */
    private static void acceptDialog(HaconActivity planner) {
        Screens.layOut(planner);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** The rows of the open Messages within the window, each as its mark's word (if shown) and its message. */
    private static String marked(HaconActivity center) {
        StringBuilder marked = new StringBuilder();
        ViewGroup list = center.currentScreen.requireView().findViewById(R.id.list_push_messages);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView mark = list.getChildAt(i).findViewById(R.id.text_push_msg_badge);
            marked.append(mark.isShown() && Screens.inWindow(mark) ? mark.getText() + ": " : "")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.text_push_msg_main)).getText()).append(" | ");
        }
        return marked.toString();
    }

    /** What the push center's row says (its description). */
    private static String rowSays(PushCenterFragment pushCenter) {
        View row = pushCenter.subscriptionsScreen.subscriptionList.findViewById(R.id.container_subscr);
        return row == null ? "no row" : String.valueOf(row.getContentDescription());
    }

    /** The texts shown in the view, in order. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (TextView text : Screens.all(view, TextView.class)) {
            all.append(text.getText()).append(" | ");
        }
        return all.toString();
    }
}
