package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.connection.TripSearchJobTest;
import app.connection.request.JourneyRequest;
import app.deeplink.WidgetProvider;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.widget.job.WidgetUpdateJob;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import stubs.hci.HciServer;

/**
 * The home-screen widgets: a placed widget, configured with a station board or a connection
 * request, gets the update broadcast that the launcher's widget host sends; the provider has the
 * update job scheduled, which (run as the system runs it) searches at the HCI stand-in and draws
 * the answer into the widget's views.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobTest {

    /** The made-up network runs from 05:30 to 23:30; the widgets search from now. */
    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    /** The update manager is one for the process; each test runs in a new application. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(app.updates.WidgetUpdater.class, "instance", null);
    }

    static final Location CITY_HALL = new Location("City Hall", 8000002, -117158600, 32719800);
    static final Location UNIVERSITY = new Location("University", 8000005, -117071700, 32775900);

    @Test
    public void theStationBoardWidgetShowsTheStopsNextDepartures() throws Exception {
        int widget = placeAndUpdate(new WellaLinRequest(CITY_HALL, null, true));

        // City Hall is on Trolley Blue only
        assertTrue(rowText(widget, R.id.widget_default_text), Screens.runUntil(() -> rowText(widget, R.id.widget_name).length() > 0));
        assertEquals("Trolley Blue", rowText(widget, R.id.widget_name));
        assertTrue(rowText(widget, R.id.widget_direction).matches(" (Harbour Square|University)"));
        assertEquals("City Hall", rowText(widget, R.id.widget_top_location));
    }

    @Test
    public void theConnectionWidgetShowsTheTripsOfItsRequest() throws Exception {
        int widget = placeAndUpdate(new JourneyRequest(CITY_HALL, UNIVERSITY, null, true));

        assertTrue(Screens.runUntil(() -> rowText(widget, R.id.widget_start_time).length() > 0));
        // Trolley Blue reaches University 18 minutes after it leaves City Hall
        assertEquals("Trolley Blue", rowText(widget, R.id.widget_train_name));
        assertEquals(18, minutes(rowText(widget, R.id.widget_end_time)) - minutes(rowText(widget, R.id.widget_start_time)));
    }

    /**
     * Places a widget configured with the request, sends the update broadcast and runs the update
     * job that the provider scheduled; returns the widget's id.
     */
    private static int placeAndUpdate(RequestParams request) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        HciServer.start(context);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(WidgetProvider.class, R.layout.haf_widget_empty_view);
        ((SharedPrefsStore) Storage.openPreferences("widgetdata")).putString(String.valueOf(id), request.toParamString(0));

        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, WidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        runUpdateJob(context);
        return id;
    }

    /**
     * Runs the widget update job that the provider has scheduled, as the system runs it, until it
     * has finished: it draws the widget on a thread of its own, so its views are read only then.
     */
    static void runUpdateJob(Context context) {
        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(0);
        JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                true, false, false, null, null, null);
        WidgetUpdateJob update = Robolectric.setupService(WidgetUpdateJob.class);
        update.onStartJob(params);
        assertTrue("update job not finished", Screens.runUntil(() -> shadowOf(update).getIsJobFinished()));
    }

    /** The text of the view (the first, in a row) that the widget shows now. */
    static String rowText(int widget, int viewId) {
        Context context = ApplicationProvider.getApplicationContext();
        TextView text = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widget).findViewById(viewId);
        return text == null ? "" : text.getText().toString();
    }

    private static int minutes(String clock) {
        return Integer.parseInt(clock.substring(0, 2)) * 60 + Integer.parseInt(clock.substring(3));
    }
}
