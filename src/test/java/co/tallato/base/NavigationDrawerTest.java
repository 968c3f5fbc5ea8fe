/*
 * Starts the menu screen with the ticketing server running and lays its window out so that the
 * drawer's list binds its rows. For each expected label, in order, it finds the row showing that
 * text, clicks it, and checks the class of the next activity the application started. The nested
 * shadow sends the drawer's execStartActivitiesAsUser calls into ShadowInstrumentation's
 * execStartActivities. The intents are then recorded where shadowOf(app).getNextStartedActivity
 * reads them.
 */
package co.tallato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.menu.MenuActivity;
import co.tallato.settings.SettingsActivity;
import co.tallato.appnotification.NotificationsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

/**
 * The drawer of MasterActivity lists the navigation items of assets/navigation_en.json, and each
 * item opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NavigationDrawerTest.TaskStackInstrumentation.class)
public class NavigationDrawerTest {

    /**
     * The drawer starts its screens through android.app.TaskStackBuilder, which reaches
     * Instrumentation.execStartActivitiesAsUser; Robolectric records only execStartActivities, so
     * this hands the one on to the other.
     */
    @Implements(Instrumentation.class)
    public static class TaskStackInstrumentation extends ShadowInstrumentation {
        @Implementation
        protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token,
                Activity target, Intent[] intents, Bundle options, int userId) {
            // Intents go through the shadow's recording path, so getNextStartedActivity returns
            // them; userId is dropped.
            execStartActivities(who, contextThread, token, target, intents, options);
            return 0; // START_SUCCESS
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started on the application before the activity is built, so it is already running while
        // the screen is set up.
        stubs.ticketing.TicketingServer.start(app);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.navigation_recycler_view);
        View root = activity.getWindow().getDecorView();
        // Two rounds of idling and laying out at 1080×4000 px: work posted during the first round,
        // such as adapter updates, is laid out in the second. The tall window lets rows be
        // attached, since findViewHolderForAdapterPosition gives null for a row that is not laid
        // out.
        for (int pass = 0; pass < 2; pass++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }

        // LinkedHashMap keeps insertion order, so the rows are clicked in this order. Each click's
        // intent is taken off the queue before the next click.
        Map<String, Class<?>> expected = new LinkedHashMap<>();
        expected.put("Settings", SettingsActivity.class);
        expected.put("Notifications", NotificationsActivity.class);
        expected.put("More", MenuActivity.class);
        for (Map.Entry<String, Class<?>> entry : expected.entrySet()) {
            RecyclerView.ViewHolder holder = null;
            // Scans every adapter position and skips rows that were not laid out. There is no
            // break, so if two rows show the same text, the last one wins.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder candidate = list.findViewHolderForAdapterPosition(i);
                if (candidate != null && entry.getKey().contentEquals(
                        ((TextView) candidate.itemView.findViewById(R.id.navigationItemText)).getText())) {
                    holder = candidate;
                }
            }
            // The label is the failure message, so a missing row names its item.
            assertNotNull(entry.getKey(), holder);
            holder.itemView.performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(entry.getKey() + " opens no screen", started);
            // Only the component's class name is compared; extras and flags are not checked.
            assertEquals(entry.getValue().getName(), started.getComponent().getClassName());
        }
    }
}
