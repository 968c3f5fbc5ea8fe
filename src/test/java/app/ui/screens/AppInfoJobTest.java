/*
 * Drives the settings and info deep links in one test. HciServer is started before any activity is
 * built. Both links are made from the app's own scheme string. The settings link launches a fresh
 * TalnolorApp; the about button leads to the info screen, whose texts are searched in the root
 * view that Screens.layOut returns. The info link is then dispatched into the activity already
 * running, which must switch to the "info" stack.
 */
package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hci.HciServer;

/**
 * The planner's app info: the settings link (site "settings") opens the settings, whose about
 * button shows the app's name, version and copyright; back returns to the settings, and the
 * info link (site "info") opens the app info at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoJobTest {

    @Test
    public void theSettingsAboutButtonAndTheInfoLinkShowTheAppsVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started before the first activity is built, so the screens opened below have a server
        // from the start.
        HciServer.start(app);
        // The scheme is read from resources, so the links follow whatever scheme the build sets.
        String scheme = app.getString(R.string.haf_interapp_intent_filter_scheme);

        // setClass makes the view intent explicit, so Robolectric starts TalnolorApp with it and
        // the menu link is read at launch.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://menu?site=settings")).setClass(app, TalnolorApp.class);
        TalnolorApp planner = Robolectric.buildActivity(TalnolorApp.class, link).setup().get();
        Screens.layOut(planner);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof SettingsFragment2);
        SettingsFragment2 settings = (SettingsFragment2) planner.currentScreen;

        settings.getView().findViewById(R.id.button_settings_about).performClick();
        View info = Screens.layOut(planner);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof AppInfoScreen);
        assertNotNull("no app name", Screens.withText(info, app.getString(R.string.haf_app_name)));
        assertNotNull("no copyright", Screens.withText(info, app.getString(R.string.haf_info_copyright, AppUtils.getBuildYear())));
        // The app version comes from the package manager; the library version checked below comes
        // from AppUtils.getVersionName(true).
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertNotNull("no app version " + version, Screens.withText(info, version));
        assertNotNull("no library version", Screens.withText(info, AppUtils.getVersionName(true)));

        planner.onBackPressed();
        Screens.layOut(planner);
        // assertSame requires the very same settings fragment instance, not an equal new one.
        assertSame(settings, planner.currentScreen);

        // dispatchIntent hands the link to the running activity instead of starting another one.
        planner.dispatchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://menu?site=info")));
        info = Screens.layOut(planner);
        assertEquals("info", planner.getCurrentStack());
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof AppInfoScreen);
        assertNotNull("no app version " + version, Screens.withText(info, version));
    }
}
