package co.tallato.rewards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import co.tallato.R;
import co.tallato.authentication.TestRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rewards: for a signed-in rider the rewards screen signs in to the rewards programme on the
 * ticketing stand-in and shows the page that it hands back for the rider.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsScreenJobTest {

    @Test
    public void theRewardsScreenShowsTheRidersProgrammePage() throws Exception {
        TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();

        assertTrue(TestRider.waitFor(() -> {
            WebView page = activity.findViewById(R.id.webView);
            String url = page == null ? null : shadowOf(page).getLastLoadedUrl();
            return url != null && url.contains("/rewards?member=");
        }));
    }
}
