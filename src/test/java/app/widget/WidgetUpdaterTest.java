/*
 * Places one widget with a stored station board request, so a configured widget exists, then runs
 * a WidgetUpdater directly on the test thread twice: first with the "active" flag in the "prefer"
 * preferences false, then true. After each run it reads JobScheduler's pending jobs and, for the
 * active run, compares the job's delay with the stored "nextsearch" time.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import app.deeplink.WidgetProvider;
import app.search.online.WellaLinRequest;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

import de.talnolor.android.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A widget update run ends by planning the next one: a job at the stored "nextsearch" time while a
 * configured widget is placed and the widgets are active, none once they are inactive.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdaterTest {

    private Context context;
    private JobScheduler jobs;

    @Before
    public void placeConfiguredWidget() {
        context = ApplicationProvider.getApplicationContext();
        jobs = context.getSystemService(JobScheduler.class);
        // The widget's id, as a string, is the key under which its request is stored.
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(WidgetProvider.class, R.layout.haf_widget_empty_view);
        ((SharedPrefsStore) Storage.openPreferences("widgetdata"))
                .putString(String.valueOf(id), new WellaLinRequest(null, null, true).toParamString(0));
    }

    @Test
    public void anUpdateRunPlansTheNextAtTheStoredTimeWhileActive() {
        SharedPreferences prefer = context.getSharedPreferences("prefer", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so the updater reads the new flag
        // even before the disk write.
        prefer.edit().putBoolean("active", false).apply();
        new WidgetUpdater(context, new int[0]).run();
        // No job is planned while the widgets are inactive.
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        prefer.edit().putBoolean("active", true).apply();
        new WidgetUpdater(context, new int[0]).run();

        List<JobInfo> pending = jobs.getAllPendingJobs();
        assertEquals(1, pending.size());
        long latency = pending.get(0).getMinLatencyMillis();
        // five minutes ahead, rounded up to the minute
        assertTrue(latency > 4 * 60_000 && latency <= 6 * 60_000);
        // Now plus the delay should land on nextsearch within five seconds; for example, a run at
        // 12:00:20 gives 12:05:20, which rounds up to 12:06:00, a delay of 340 s.
        assertTrue(Math.abs(System.currentTimeMillis() + latency - prefer.getLong("nextsearch", 0)) < 5_000);
    }
}
