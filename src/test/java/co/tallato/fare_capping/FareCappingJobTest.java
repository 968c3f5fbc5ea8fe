package co.tallato.fare_capping;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ticketing.TicketingServer;

/**
 * Fare capping: the fare capping screen shows how many of the daily cap's rides the rider has
 * taken today, as the ticketing stand-in counts them from the uses of the rider's passes.
 */
@RunWith(RobolectricTestRunner.class)
public class FareCappingJobTest {

    @Test
    public void theCapShowsTheRidesTakenToday() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TicketingServer.addVoucher("CAP12345", TicketingServer.products().get(0).get("uuid").getAsString());
        TestRider.call("PUT", "/v3.0/voucher_orders", token, "{\"voucher_code\":\"CAP12345\"}");
        String pass = TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes")
                .get(0).getAsJsonObject().get("uuid").getAsString();
        TestRider.call("POST", "/passes/" + pass + "/uses", token, "{}");
        TestRider.call("POST", "/passes/" + pass + "/uses", token, "{}");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        FareCappingActivity activity = Robolectric.buildActivity(FareCappingActivity.class).setup().get();
        String status = "2 " + activity.getString(R.string.fare_capping_of) + " 3 ";

        assertTrue(TestRider.waitFor(() -> {
            TestRider.layOut(activity);
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            return rows != null && rows.getChildCount() == 1 && hasTextStarting(rows.getChildAt(0), status);
        }));
    }

    private static boolean hasTextStarting(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasTextStarting(((ViewGroup) view).getChildAt(i), start)) {
                    return true;
                }
            }
        }
        return false;
    }
}
