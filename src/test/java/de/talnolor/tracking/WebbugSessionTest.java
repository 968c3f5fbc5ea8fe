/*
 * Checks Webbug's static session bookkeeping. A start made while tracking is not allowed creates
 * no trackers. Each allowed start returns its own id, and the trackers stay up until every allowed
 * id has ended.
 */
package de.talnolor.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.config.AppConfig;
import app.config.HomeSettings;
import app.screen.config.MergedConfig;
import app.storage.ContextHolder;
import app.storage.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Usage tracking sessions: trackers start only once the user allows tracking, and stop when the
 * last session ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebbugSessionTest {

    @Test
    public void trackersRunFromTheFirstAllowedSessionToTheLastEnd() {
        Context context = ApplicationProvider.getApplicationContext();
        // Storage and AppConfig are set up first because the test later writes the tracking
        // preference through HomeSettings.
        Storage.setInstance(new ContextHolder(context));
        new AppConfig(context, new MergedConfig(context));
        // Webbug's state is static and may be left over from other tests, so it is cleared before
        // the first start.
        Webbug.forceEndSession();

        int notAllowed = Webbug.startSession(context);
        assertFalse(Webbug.started);
        assertNull(Webbug.trackers);

        // Setting the "tracking" preference to "1" is what allows tracking for the starts that
        // follow.
        HomeSettings.getInstance().preferences.putString("tracking", "1");
        int first = Webbug.startSession(context);
        int second = Webbug.startSession(context);
        assertNotEquals(first, second);
        assertTrue(Webbug.started);
        assertNotNull(Webbug.trackers);

        // Ending the first id twice, and ending the id of the refused start, must not stop the
        // trackers: only the end of the second allowed session does.
        Webbug.endSession(first);
        Webbug.endSession(first);
        Webbug.endSession(notAllowed);
        assertTrue(Webbug.started);

        Webbug.endSession(second);
        assertFalse(Webbug.started);
        assertNull(Webbug.trackers);
    }
}
