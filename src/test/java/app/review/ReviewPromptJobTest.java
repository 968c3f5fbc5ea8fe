package app.review;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.connection.TripSearchJobTest;
import app.home.HomeScreenEditorJobTest;
import app.location.PlatformLoader;
import app.ui.screens.SettingsFragment2;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.main.TalnolorApp;
import de.talnolor.reviews.view.SmartReviewView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The review prompt: each start of the planner records an app start, and once there were enough
 * starts (SMARTREVIEW_MIN_APPSTARTS, 3 here) on enough days (3) the trip request screen asks for a
 * rating, its button within a phone's window; its answer opens the app's page in the store, and
 * the prompt stays away after it. The settings' feedback button (SMARTREVIEW_SETTING_BUTTON_ENABLED)
 * writes a mail to the address of SMARTREVIEW_FEEDBACK_MAIL. The review store stamps its events
 * with System.currentTimeMillis(): its package is instrumented, so that it reads the device's
 * clock, which the test moves a day on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"net.sqlcipher", "app.review"}, qualifiers = "w360dp-h640dp-xxhdpi")
public class ReviewPromptJobTest {

    @Test
    public void startsOnThreeDaysBringThePromptWhoseAnswerOpensTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a store app on the device, which the prompt needs
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(PlatformLoader.platform.getStoreAppUrl()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new android.content.pm.ActivityInfo();
        storeApp.activityInfo.packageName = "store.example";
        storeApp.activityInfo.name = "StoreActivity";
        storeApp.isDefault = true;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, storeApp);

        // two starts on two days are too few
        assertEquals(View.GONE, review(TripSearchJobTest.openPlanner()).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertEquals(View.GONE, review(TripSearchJobTest.openPlanner()).getVisibility());

        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        HaconActivity third = TripSearchJobTest.openPlanner();
        SmartReviewView prompt = review(third);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(app.getString(R.string.haf_smartreview_googleconform_text), prompt.messageView.getText().toString());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the starts so far
        }
        // on a phone's screen its button shows within the window, and a finger's tap answers
        Screens.layOut(third, 1920);
        assertTrue("the prompt's button is not in the window", Screens.inWindow(prompt.positiveButton));
        Screens.touch(third, prompt.positiveButton);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("no store opened", opened);
        assertEquals(PlatformLoader.platform.getStoreAppUrl() + app.getPackageName(), String.valueOf(opened.getData()));
        assertEquals(View.GONE, prompt.getVisibility());
        // the prompt was shown for this version: the next start does not ask again
        assertEquals(View.GONE, review(TripSearchJobTest.openPlanner()).getVisibility());

        // the settings' feedback button writes to the configured address
        new MainNavigationHandler(third).performNavigation(third, "settings");
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof SettingsFragment2);
        TripSearchJobTest.tap(main.currentScreen.requireView().findViewById(R.id.button_settings_feedback));
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertNotNull("no mail written", mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"feedback@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(app.getString(R.string.haf_smartreview_feedback_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** The review prompt of the planner's trip request screen. */
    private static SmartReviewView review(HaconActivity planner) {
        Screens.layOut(planner);
        return TripSearchJobTest.screen(planner).requireView().findViewById(R.id.view_smartreview);
    }
}
