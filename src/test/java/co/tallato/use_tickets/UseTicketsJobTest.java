package co.tallato.use_tickets;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ticketing.TicketingServer;

/**
 * Use tickets: the program's first screen lists, in its available tab, the pass that the signed-in
 * rider holds on the ticketing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UseTicketsJobTest {

    @Test
    public void theAvailableTabShowsTheRidersPass() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        String product = TicketingServer.products().get(0).get("uuid").getAsString();
        TicketingServer.addVoucher("4711", product);
        TestRider.call("PUT", "/v3.0/voucher_orders", token, "{\"voucher_code\":\"4711\"}");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        UseTicketsActivity activity = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();

        assertTrue(TestRider.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.available_tickets_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
    }
}
