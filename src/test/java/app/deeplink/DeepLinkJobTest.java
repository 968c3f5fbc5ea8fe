/*
 * Two Robolectric tests open TalnolorApp through view intents whose scheme is read from the
 * planner's string resources. The first starts the activity on a menu link for the push site and
 * checks that it lands on PushCenterFragment. It then hands a link with an unknown host to the
 * running activity and checks that the link is refused and the screen stays. The second resolves a
 * browsable query link through the package manager, starts the activity it finds, and checks that
 * the request screen's start and target fields show the link's S and Z values.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import app.connection.view.ConnectionRequestFragment2;
import app.push.ui.PushCenterFragment;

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
 * The planner's inter-app links (its own scheme, as its notifications open TalnolorApp with them):
 * JourneyLinkHandler shows the screen that the link names; a link to no known screen is not taken.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Test
    public void aMenuLinkOpensThePushCenterAndAnUnknownLinkIsNotTaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer.start(app);
        // The scheme is read from the resource rather than written as a literal, so the links
        // follow whatever value the build gives it.
        String scheme = app.getString(R.string.haf_interapp_intent_filter_scheme);

        // setClass pins the intent to TalnolorApp, so this test does not depend on intent
        // resolution; the second test covers that.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://menu?site=push")).setClass(app, TalnolorApp.class);
        TalnolorApp planner = Robolectric.buildActivity(TalnolorApp.class, link).setup().get();
        Screens.layOut(planner);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof PushCenterFragment);

        // dispatchIntent returns false when the activity does not handle the link. The next
        // assertion shows that the refused link also left the push center as the current screen.
        assertFalse(planner.dispatchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://nowhere?site=push"))));
        assertTrue(planner.currentScreen instanceof PushCenterFragment);
    }

    @Test
    public void anIncomingLinkOpensThePlannersRequestWithItsStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer.start(app);
        String scheme = app.getString(R.string.haf_interapp_intent_filter_scheme);
        // S and Z are percent-encoded, so "City%20Hall" must come through decoded as "City Hall".
        // CATEGORY_BROWSABLE makes the link match a filter that browsers may follow.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://query?S=City%20Hall&Z=University"))
                .addCategory(Intent.CATEGORY_BROWSABLE);

        // the system finds the planner through the manifest's filter for the scheme
        ResolveInfo found = app.getPackageManager().resolveActivity(link, 0);
        // A non-null targetActivity means the match is an activity alias. Its name, used as the
        // component below, starts the activity the way the system would.
        assertEquals(TalnolorApp.class.getName(), found.activityInfo.targetActivity);
        link.setComponent(new ComponentName(app, found.activityInfo.name));
        TalnolorApp planner = Robolectric.buildActivity(TalnolorApp.class, link).setup().get();
        Screens.layOut(planner);

        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof ConnectionRequestFragment2);
        TextView start = planner.currentScreen.requireView().findViewById(R.id.input_start);
        TextView target = planner.currentScreen.requireView().findViewById(R.id.input_target);
        assertEquals("City Hall", String.valueOf(start.getText()));
        assertEquals("University", String.valueOf(target.getText()));
    }
}
