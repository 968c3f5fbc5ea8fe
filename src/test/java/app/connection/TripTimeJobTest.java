package app.connection;

import static app.connection.TripSearchJobTest.firstConnection;
import static app.connection.TripSearchJobTest.openPlanner;
import static app.connection.TripSearchJobTest.screen;
import static app.connection.TripSearchJobTest.pickLocation;
import static app.connection.TripSearchJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import app.connection.view.ConnectionOverviewFragment;
import app.ui.screens.DateTimePickerDialog;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The trip request's date and time: the request screen's date and time field opens the picker, its
 * Now closes it; on a phone's screen its day and every button show, and a finger's tap on In 2 min
 * closes it with that time; a later time with Arrival is accepted, the field shows it, the search asks for it
 * and lists the trips that arrive last by then; Earlier adds those not yet shown that arrive by the
 * first one. A class of
 * its own: the request screen's header tints its icons on a static canvas that outlives one
 * Robolectric test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TripTimeJobTest {

    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void anArrivalTimeChosenInThePickerIsTheSearchsTime() throws Exception {
        HaconActivity planner = openPlanner();
        View field = screen(planner).requireView().findViewById(R.id.button_datetime);
        // Now sets the field and closes the picker, as OK does
        DateTimePickerDialog now = openPicker(planner, field);
        Dialog nowDialog = now.getDialog();
        tap(nowDialog.findViewById(R.id.button_datetime_forward_1));
        Screens.layOut(planner);
        assertFalse(nowDialog.isShowing());
        assertFalse(now.isAdded());

        // on a phone's screen the day and every button show, scrolled into view as a finger would;
        // In 2 min tapped closes the picker with that time
        android.app.AlertDialog soon = (android.app.AlertDialog) openPicker(planner, field).getDialog();
        View day = ((androidx.viewpager.widget.ViewPager) soon.findViewById(R.id.pager_date)).getChildAt(0);
        for (View part : new View[]{day, soon.getButton(DialogInterface.BUTTON_POSITIVE), soon.getButton(DialogInterface.BUTTON_NEGATIVE),
                soon.findViewById(R.id.radio_departure), soon.findViewById(R.id.radio_arrival), soon.findViewById(R.id.button_earlier),
                soon.findViewById(R.id.button_later), soon.findViewById(R.id.button_datetime_forward_1),
                soon.findViewById(R.id.button_datetime_forward_2), soon.findViewById(R.id.button_datetime_forward_3)}) {
            Screens.scrollIntoView(part);
            assertTrue(String.valueOf(part), Screens.inWindow(part));
        }
        int minute = TripSearchJobTest.minuteOfDay(Calendar.getInstance());
        Screens.touch(soon.getWindow(), soon.findViewById(R.id.button_datetime_forward_3));
        assertFalse(soon.isShowing());
        String inTwo = String.valueOf(((TextView) field.findViewById(R.id.datetime_text)).getText());
        assertTrue(inTwo, inTwo.endsWith(TripSearchJobTest.clock(minute + 2)) || inTwo.endsWith(TripSearchJobTest.clock(minute + 3)));

        DateTimePickerDialog picker = openPicker(planner, field);
        Dialog dialog = picker.getDialog();
        TimePicker time = dialog.findViewById(R.id.picker_time);
        time.setHour(20);
        time.setMinute(20);
        tap(dialog.findViewById(R.id.radio_arrival));
        assertFalse(((android.widget.RadioButton) dialog.findViewById(R.id.radio_departure)).isChecked());
        tap(((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.layOut(planner);
        assertFalse(dialog.isShowing());
        assertFalse(picker.isAdded());
        String shown = String.valueOf(((TextView) field.findViewById(R.id.datetime_text)).getText());
        assertTrue(shown, shown.startsWith("Arr.") && shown.endsWith("20:20"));

        pickLocation(planner, R.id.input_start, "city", "City Hall");
        pickLocation(planner, R.id.input_target, "airp", "Airport");
        tap(((OnlineOfflineSearchButton) screen(planner).requireView().findViewById(R.id.button_search)).onlineSearchButton);
        assertTrue(TripSearchJobTest.waitFor(() -> firstConnection(planner) != null));
        ConnectionOverviewFragment overview = (ConnectionOverviewFragment) screen(planner);
        assertFalse(overview.connections.getRequest().departure);
        assertEquals(20 * 60 + 20, overview.connections.getRequest().requestTime.getField(Calendar.HOUR_OF_DAY) * 60
                + overview.connections.getRequest().requestTime.getField(Calendar.MINUTE));
        // the trips that arrive last by 20:20: Trolley Blue to Harbour Square, then Trolley Green,
        // reaches the Airport at 20:12 last
        int count = overview.connections.getConnectionCount();
        for (int i = 0; i < count; i++) {
            int arrival = overview.connections.getConnection(i).getArrivalStop().getArrivalTime();
            assertTrue(String.valueOf(arrival), arrival <= 2020);
        }
        assertEquals(2012, overview.connections.getConnection(count - 1).getArrivalStop().getArrivalTime());

        // Earlier adds the trips not yet shown that arrive by the first one shown, the one that
        // arrives in the same minute and leaves earlier too
        int first = overview.connections.getConnection(0).getArrivalStop().getArrivalTime();
        int[] before = arrivalsBy(overview, first);
        assertTrue(TripSearchJobTest.waitFor(() -> overview.earlierButton.isEnabled()));
        tap(overview.earlierButton);
        assertTrue(TripSearchJobTest.waitFor(() -> overview.connections.getConnectionCount() > count));
        int[] listed = arrivalsBy(overview, first);
        assertEquals(overview.connections.getConnectionCount() - count, listed[0] - before[0]);
        assertEquals("arriving at " + first, before[1] + 1, listed[1]);
    }

    /** How many of the trips listed arrive by the minute, and how many in that minute. */
    private static int[] arrivalsBy(ConnectionOverviewFragment overview, int minute) {
        int[] by = new int[2];
        for (int i = 0; i < overview.connections.getConnectionCount(); i++) {
            int arrival = overview.connections.getConnection(i).getArrivalStop().getArrivalTime();
            by[0] += arrival <= minute ? 1 : 0;
            by[1] += arrival == minute ? 1 : 0;
        }
        return by;
    }


    /** Taps the request screen's date and time field; the picker that it opens. */
    private static DateTimePickerDialog openPicker(HaconActivity planner, View field) {
        tap(field);
        Screens.layOut(planner);
        DateTimePickerDialog picker = null;
        for (Fragment f : planner.getSupportFragmentManager().getFragments()) {
            if (f instanceof DateTimePickerDialog && f.isAdded()) {
                picker = (DateTimePickerDialog) f;
            }
        }
        assertTrue("no date and time picker opened", picker != null && picker.getDialog() != null && picker.getDialog().isShowing());
        return picker;
    }
}
