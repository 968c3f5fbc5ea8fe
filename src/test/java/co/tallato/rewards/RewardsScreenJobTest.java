/*
 * A single Robolectric test signs a rider up and in, opens the menu's drawer and touches its
 * Rewards entry. It catches the intent that touch starts and opens the rewards screen from it. It
 * checks the screen's title, then polls the screen's WebView until it has loaded an address
 * holding "/rewards?member=".
 */
package co.tallato.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.NavigationDrawerTest;
import co.tallato.base.Screens;
import co.tallato.menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rewards, from the menu: for a signed-in rider the rewards screen signs in to the rewards
 * programme on the ticketing stand-in and shows the page that it hands back for the rider.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsScreenJobTest {

    /**
     * Along with a fixed screen size, this uses the same TaskStackInstrumentation shadow as
     * NavigationDrawerTest.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = NavigationDrawerTest.TaskStackInstrumentation.class)
    public void theRewardsScreenShowsTheRidersProgrammePage() throws Exception {
        TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Screens.openDrawer(menu);
        // This finds the clickable view showing "Rewards" in the menu's whole window and touches
        // it at its laid-out position.
        Screens.touch(menu, Screens.clickableWithText(menu.getWindow().getDecorView(), "Rewards"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RewardsActivity.class.getName(), next.getComponent().getClassName());
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class, next).setup().get();
        Screens.layOut(activity, 1920);
        assertEquals("Rewards", String.valueOf(activity.getSupportActionBar().getTitle()));

        // The WebView may not exist yet, and the sign-in with the rewards programme is
        // asynchronous, so each poll looks the view up again and tolerates a null address.
        assertTrue(TestRider.waitFor(() -> {
            WebView page = activity.findViewById(R.id.webView);
            String url = page == null ? null : shadowOf(page).getLastLoadedUrl();
            return url != null && url.contains("/rewards?member=");
        }));
    }
}
