/*
 * Fakes the device calendar with a ContentProvider registered under the "com.android.calendar"
 * authority, grants READ_CALENDAR, and goes from the trip planner's destination field through the
 * location search to CalendarScreen. Every query on the provider returns one row that begins an
 * hour after class load and lasts an hour. The test checks the listed time span and long date,
 * taps the entry, and loops until the request screen is back with "University" as destination. The
 * loop taps the stop on NearbyLocationFragment when it appears.
 */
package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionRequestFragment2;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The destination from the calendar: the location search's "From calendar" entry lists the
 * device calendar's entries of today and tomorrow that name a place, with their times, under their
 * day's date; an entry's place is searched and becomes the trip's destination.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest {

    /** The device's calendar: one made-up entry in an hour, at University. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Computed once at class initialisation, so the provider's row and the test's expected
         * texts share one value. Near midnight the entry falls on tomorrow, which the listing also
         * covers.
         */
        static final long BEGIN = System.currentTimeMillis() + 3_600_000L;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are the caller's own projection; MatrixCursor.addRow throws
            // IllegalArgumentException unless the row has exactly as many values as the projection
            // has columns, here ten.
            MatrixCursor rows = new MatrixCursor(projection);
            // Selection, arguments and order are ignored, so every query gets this same row; the
            // begin and end times are given as strings of epoch milliseconds.
            rows.addRow(new Object[]{String.valueOf(BEGIN), String.valueOf(BEGIN + 3_600_000L), 0, 0, 1, 0, 0,
                    "Seminar", "University", "Room 4"});
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aCalendarEntrysPlaceBecomesTheDestination() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        // The permission is granted before the calendar screen is opened and reads the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar");

        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.input_target));
        Screens.layOut(planner);
        View search = planner.currentScreen.requireView();
        // The entries of the search screen appear after later layouts, so runUntil lays out again
        // until "From calendar" can be tapped.
        assertTrue(Screens.runUntil(() -> Screens.layOut(planner) != null && Screens.clickableWithText(search, "From calendar") != null));
        TripSearchJobTest.tap(Screens.clickableWithText(search, "From calendar"));
        Screens.layOut(planner);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof CalendarScreen);
        CalendarScreen calendar = (CalendarScreen) planner.currentScreen;
        assertTrue("no entry", Screens.runUntil(() -> Screens.layOut(planner) != null
                && Screens.clickableWithText(calendar.rootView, "Seminar") != null));
        // the entry's time span, under its day's date in the device's long date format
        String listed = TripSearchJobTest.texts(calendar.rootView);
        // The expected span uses 24-hour HH:mm in the default time zone. For example, a begin at
        // 14:05 must be listed as "14:05 - 15:05".
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.ROOT);
        Date begin = new Date(DeviceCalendar.BEGIN);
        assertTrue(listed, listed.contains(clock.format(begin) + " - " + clock.format(new Date(DeviceCalendar.BEGIN + 3_600_000L))));
        // The date is formatted with the activity's long date format, as the device shows it.
        assertTrue(listed, listed.contains(DateFormat.getLongDateFormat(planner).format(begin)));

        TripSearchJobTest.tap(Screens.clickableWithText(calendar.rootView, "Seminar"));
        // the entry's place is searched; the stop found is taken
        assertTrue(String.valueOf(planner.currentScreen), Screens.runUntil(() -> {
            Screens.layOut(planner);
            // getView is null while a fragment has no view, so the search for "University" is
            // skipped on such a pass.
            View found = planner.currentScreen.getView() == null ? null : Screens.clickableWithText(planner.currentScreen.getView(), "University");
            // The found stop is tapped only while the nearby location screen is shown; the loop
            // ends once the request screen is current.
            if (planner.currentScreen instanceof NearbyLocationFragment && found != null) {
                found.performClick();
            }
            return planner.currentScreen instanceof ConnectionRequestFragment2;
        }));
        TextView target = planner.currentScreen.requireView().findViewById(R.id.input_target);
        assertEquals("University", String.valueOf(target.getText()));
    }
}
