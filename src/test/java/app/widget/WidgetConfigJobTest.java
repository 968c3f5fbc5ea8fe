package app.widget;

import static app.widget.WidgetJobTest.CITY_HALL;
import static app.widget.WidgetJobTest.UNIVERSITY;
import static app.widget.WidgetJobTest.rowText;
import static app.widget.WidgetJobTest.runUpdateJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.connection.TripSearchJobTest;
import app.connection.request.JourneyRequest;
import app.core.config.WidgetConfigActivity;
import app.deeplink.WidgetProvider;
import app.favorite.StoreRegistry;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.ui.history.view.ConnectionRequestHistoryItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.hci.HciServer;

/**
 * A widget placed on the home screen: the launcher opens the provider's configure screen, which
 * lists the past trip searches; the one picked is the widget's request, and the update that the
 * screen asks for draws its trips.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigJobTest {

    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theConfigureScreenSetsTheNewWidgetUpWithAPastSearch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        HciServer.start(context);
        // The past search that the configure screen's first row is expected to show.
        StoreRegistry.getHistoryList().add(new JourneyRequest(CITY_HALL, UNIVERSITY, null, true));
        // The widget starts with the empty layout; its id is what the configure intent carries.
        int widget = shadowOf(AppWidgetManager.getInstance(context)).createWidget(WidgetProvider.class, R.layout.haf_widget_empty_view);

        // the launcher opens the provider's configure screen for the placed widget
        WidgetConfigActivity configure = Robolectric.buildActivity(WidgetConfigActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget)).setup().get();
        // The first history row in the laid-out activity; tapping it picks that search for the
        // widget.
        ConnectionRequestHistoryItemView row = Screens.first(Screens.layOut(configure), ConnectionRequestHistoryItemView.class);
        TripSearchJobTest.tap(row);

        assertTrue(configure.isFinishing());
        // RESULT_OK is what tells the launcher that the widget was set up.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        // runUpdateJob takes pending job 0, so the configure screen must have scheduled the
        // update.
        runUpdateJob(context);
        // The job draws on its own thread, so this waits until a start time appears before reading
        // the rest.
        assertTrue(Screens.runUntil(() -> rowText(widget, R.id.widget_start_time).length() > 0));
        // The top row joins the start and target stops with a newline.
        assertEquals("City Hall\nUniversity", rowText(widget, R.id.widget_top_location));
    }
}
