/*
 * Creates a subscription through the API by buying a product with create_subscription set, then
 * signs the rider in through the screens. The test opens Subscriptions from the settings and waits
 * for the subscription's single row. It then taps that row's cancel button and polls the server
 * until the rider's subscription list is empty.
 */
package co.tallato.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ticketing.TicketingServer;

/**
 * Subscriptions, opened from the settings: the screen lists the passes that the rider bought to renew, from the ticketing
 * stand-in, and its cancel button ends the subscription there.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsJobTest {

    @Test
    public void cancellingASubscriptionEndsItOnTheServer() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        // Payments must be accepted before the order is posted, so that the processed order
        // creates the subscription.
        TicketingServer.acceptPayments(true);
        String product = TicketingServer.products().get(0).get("uuid").getAsString();
        TestRider.call("POST", "/orders", token, "{\"process\":true,\"items\":[{\"product_uuid\":\"" + product
                + "\",\"create_subscription\":true,\"wallet_uuid\":\"wallet-1\"}]}");
        // Signing in after the purchase means the list that the screen fetches already holds the
        // subscription.
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Intent next = TestRider.openFromSettings("Subscriptions");
        assertEquals(ListSubscriptionsActivity.class.getName(), next.getComponent().getClassName());
        ListSubscriptionsActivity activity = Robolectric.buildActivity(ListSubscriptionsActivity.class, next).setup().get();
        assertTrue(TestRider.waitFor(() -> {
            // The screen is laid out on each poll, because rows become children only after layout
            // once the data has arrived.
            TestRider.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.subscriptionsRecyclerView);
            return list.getChildCount() == 1;
        }));
        RecyclerView list = activity.findViewById(R.id.subscriptionsRecyclerView);
        list.getChildAt(0).findViewById(R.id.negativeActionButton).performClick();

        assertTrue(TestRider.waitFor(() -> {
            try {
                return TestRider.call("GET", "/subscriptions", token, null)
                        .getAsJsonArray("subscribed_pass_list").isEmpty();
            } catch (Exception e) {
                // TestRider.call throws checked exceptions, which the lambda cannot throw, so any
                // failure is rethrown as an AssertionError and fails the test.
                throw new AssertionError(e);
            }
        }));
    }
}
