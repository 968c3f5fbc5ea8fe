package app.connection;

import static app.connection.TripSearchJobTest.firstConnection;
import static app.connection.TripSearchJobTest.openPlanner;
import static app.connection.TripSearchJobTest.screen;
import static app.connection.TripSearchJobTest.searchCityHallToUniversity;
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

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The trip request's date and time: the request screen's date and time field opens the picker, a
 * later time with Arrival is accepted, the field shows it, the search asks for it and lists the
 * trips that arrive last by then; Earlier adds those that arrive before the first one. A class of
 * its own: the request screen's header tints its icons on a static canvas that outlives one
 * Robolectric test.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTimeJobTest {

    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void anArrivalTimeChosenInThePickerIsTheSearchsTime() throws Exception {
        HaconActivity planner = openPlanner();
        View field = screen(planner).requireView().findViewById(R.id.button_datetime);
        tap(field);
        Screens.layOut(planner);
        DateTimePickerDialog picker = null;
        for (Fragment f : planner.getSupportFragmentManager().getFragments()) {
            if (f instanceof DateTimePickerDialog) {
                picker = (DateTimePickerDialog) f;
            }
        }
        assertTrue("no date and time picker opened", picker != null && picker.getDialog() != null && picker.getDialog().isShowing());
        Dialog dialog = picker.getDialog();
        TimePicker time = dialog.findViewById(R.id.picker_time);
        time.setHour(20);
        time.setMinute(0);
        tap(dialog.findViewById(R.id.radio_arrival));
        assertFalse(((android.widget.RadioButton) dialog.findViewById(R.id.radio_departure)).isChecked());
        tap(((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.layOut(planner);
        assertFalse(dialog.isShowing());
        assertFalse(picker.isAdded());
        String shown = String.valueOf(((TextView) field.findViewById(R.id.datetime_text)).getText());
        assertTrue(shown, shown.startsWith("Arr.") && shown.endsWith("20:00"));

        searchCityHallToUniversity(planner);
        assertTrue(firstConnection(planner) != null);
        ConnectionOverviewFragment overview = (ConnectionOverviewFragment) screen(planner);
        assertFalse(overview.connections.getRequest().departure);
        assertEquals(20 * 60, overview.connections.getRequest().requestTime.getField(Calendar.HOUR_OF_DAY) * 60
                + overview.connections.getRequest().requestTime.getField(Calendar.MINUTE));
        // the trips that arrive last by 20:00: Trolley Blue reaches University at 19:52 last
        int count = overview.connections.getConnectionCount();
        for (int i = 0; i < count; i++) {
            int arrival = overview.connections.getConnection(i).getArrivalStop().getArrivalTime();
            assertTrue(String.valueOf(arrival), arrival <= 2000);
        }
        assertEquals(1952, overview.connections.getConnection(count - 1).getArrivalStop().getArrivalTime());

        // Earlier adds only trips that arrive before the first one shown
        int first = overview.connections.getConnection(0).getArrivalStop().getArrivalTime();
        assertTrue(TripSearchJobTest.waitFor(() -> overview.earlierButton.isEnabled()));
        tap(overview.earlierButton);
        assertTrue(TripSearchJobTest.waitFor(() -> overview.connections.getConnectionCount() > count));
        int before = 0;
        for (int i = 0; i < overview.connections.getConnectionCount(); i++) {
            before += overview.connections.getConnection(i).getArrivalStop().getArrivalTime() < first ? 1 : 0;
        }
        assertEquals(overview.connections.getConnectionCount() - count, before);
    }
}
