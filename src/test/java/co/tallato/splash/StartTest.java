package co.tallato.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import co.tallato.CustomerMobileApp;
import co.tallato.use_tickets.UseTicketsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as a user opens the app: the manifest's Application builds its graph, the launcher
 * opens the splash screen, which counts the launch for the tutorial and goes on to the tickets
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashThenUseTickets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CustomerMobileApp);
        stubs.ticketing.TicketingServer.start(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        SplashScreenActivity splash =
                Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UseTicketsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The launch is counted for the tutorial.
        assertEquals(1, android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getInt(co.tallato.tutorial.TutorialManager.KEY_LAUNCH_COUNT, 0));
    }
}
