package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.ConnectionRequestFragment2;
import app.push.ui.PushCenterFragment;
import app.push.ui.PushIntervalFragment;
import app.ui.screens.LocationSearchFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import com.google.gson.JsonObject;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.FrameworkTabHost;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import java.util.Calendar;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.hci.HciServer;
import stubs.ticketing.TicketingServer;

/**
 * A push subscription for a connection, from the planner's start (ticketing menu -> Trip Planner):
 * the trip search's overview offers the alert for its connections (button_push_interval_setup),
 * the alert screen (PushIntervalFragment) saves it through the HCI stand-in (SubscrCreate), the
 * push center (the menu's "push" stack) lists it, and its delete there removes it (SubscrDelete).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FrameworkTabHost.class, FrameworkTabHost.Spec.class})
public class PushSubscriptionJobTest {

    private TimeZone zone;

    /** The made-up network runs 05:30-23:30 and the search is for "now": the device's now is past noon. */
    @Before
    public void afternoonOnTheDevice() {
        zone = TimeZone.getDefault();
        int offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset < 0 ? "-" : "+") + Math.abs(offset)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theOverviewsAlertSubscribesTheConnectionAndThePushCenterListsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        HciServer hci = HciServer.start(app);
        assertNotNull("the HCI stand-in's port is taken", hci);
        int before = hci.getSubscriptions().size();

        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        Screens.clickableWithText(menu, "Trip Planner").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, started).setup().get();
        Screens.layOut(planner);
        pickLocation(planner, R.id.input_start, "city", "City Hall");
        pickLocation(planner, R.id.input_target, "univ", "University");
        OnlineOfflineSearchButton search = screen(planner).requireView().findViewById(R.id.button_search);
        tap(search.onlineSearchButton);
        assertTrue("no connection shown", Screens.runUntil(() -> firstConnection(planner) != null));

        // the overview's alert for its connections
        ConnectionOverviewFragment overview = (ConnectionOverviewFragment) screen(planner);
        tap(overview.requireView().findViewById(R.id.button_push_interval_setup));
        Screens.layOut(planner);
        Fragment alert = screen(planner);
        assertTrue(String.valueOf(alert), alert instanceof PushIntervalFragment);
        tap(alert.requireView().findViewById(R.id.push_interval_save));
        acceptDialog(planner);

        assertTrue("the stand-in holds no new subscription",
                Screens.runUntil(() -> hci.getSubscriptions().size() == before + 1));
        List<JsonObject> held = hci.getSubscriptions();
        JsonObject subscription = held.get(held.size() - 1);
        assertTrue(String.valueOf(subscription), subscription.has("intvlSubscr") || subscription.has("conSubscr"));
        assertTrue(String.valueOf(subscription), subscription.toString().contains("City Hall"));

        // the menu's push entry (the "push" stack, as MainNavigationHandler asks for it)
        Intent push = new Intent(app, HaconActivity.class).setAction(MainNavigationHandler.ACTION_SHOW_STACK)
                .putExtra(MainNavigationHandler.EXTRA_STACK, "push");
        HaconActivity center = Robolectric.buildActivity(HaconActivity.class, push).setup().get();
        Screens.layOut(center);
        assertTrue(String.valueOf(center.currentScreen), center.currentScreen instanceof PushCenterFragment);
        PushCenterFragment pushCenter = (PushCenterFragment) center.currentScreen;
        assertTrue("the subscriptions list shows no City Hall - University", Screens.runUntil(() -> {
            Screens.layOut(center);
            View list = pushCenter.subscriptionsScreen == null ? null : pushCenter.subscriptionsScreen.subscriptionList;
            String shown = list == null ? "" : texts(list);
            return shown.contains("City Hall") && shown.contains("University");
        }));

        // its delete, in the row's expanded area: once confirmed, the stand-in and the list hold it no more
        View list = pushCenter.subscriptionsScreen.subscriptionList;
        tap(list.findViewById(R.id.container_subscr));
        Screens.layOut(center);
        tap(list.findViewById(R.id.btn_subscr_delete));
        acceptDialog(center);
        assertTrue("the stand-in still holds it", Screens.runUntil(() -> hci.getSubscriptions().size() == before));
        assertTrue("the list still shows it", Screens.runUntil(() -> {
            Screens.layOut(center);
            return !texts(list).contains("City Hall");
        }));
    }

    /** Accepts the push user agreement when the app asks for it. */
    private static void acceptDialog(HaconActivity planner) {
        Screens.layOut(planner);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** The request screen's field opens the location search: type, then pick the stop offered. */
    private static void pickLocation(HaconActivity planner, int field, String typed, String stop) {
        tap(screen(planner).requireView().findViewById(field));
        Screens.layOut(planner);
        Fragment search = screen(planner);
        assertTrue(String.valueOf(search), search instanceof LocationSearchFragment);
        ((LocationSearchFragment) search).inputField.setText(typed);
        assertTrue(stop + " not offered", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return Screens.clickableWithText(search.requireView(), stop) != null;
        }));
        tap(Screens.clickableWithText(search.requireView(), stop));
        Screens.layOut(planner);
        Fragment back = screen(planner);
        assertTrue(String.valueOf(back), back instanceof ConnectionRequestFragment2);
        assertEquals(stop, String.valueOf(((TextView) back.requireView().findViewById(field)).getText()));
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (TextView text : Screens.all(view, TextView.class)) {
            all.append(text.getText()).append(" | ");
        }
        return all.toString();
    }

    private static void tap(View control) {
        assertTrue(control + " is not shown", control != null && control.isShown() && control.isEnabled());
        control.performClick();
    }

    private static Fragment screen(HaconActivity planner) {
        return planner.getSupportFragmentManager().findFragmentById(R.id.haf_main_content);
    }

    private static ConnectionView firstConnection(HaconActivity planner) {
        Screens.layOut(planner);
        Fragment shown = screen(planner);
        if (!(shown instanceof ConnectionOverviewFragment) || shown.getView() == null) {
            return null;
        }
        return Screens.first(shown.getView().findViewById(R.id.list_connection), ConnectionView.class);
    }
}
