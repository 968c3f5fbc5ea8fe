/*
 * Sets up a rider's rides through direct backend calls, then checks the fare capping screen in a
 * 360×640 dp phone configuration. A voucher for the first product is redeemed to obtain a pass,
 * and uses of that pass are posted one at a time. After two uses the screen's single row must
 * start with 2, the fare_capping_of string and 3. After a third use, a newly built screen must
 * show the free-pass expiry label with a date below it, and no visible text may overlap another or
 * leave the window.
 */
package co.tallato.fare_capping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.ticketing.TicketingServer;

/**
 * Fare capping: the fare capping screen shows how many of the daily cap's rides the rider has
 * taken today, as the ticketing stand-in counts them from the uses of the rider's passes, and
 * once the cap is reached, until when the free pass runs.
 */
@RunWith(RobolectricTestRunner.class)
public class FareCappingJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theCapShowsTheRidesTakenToday() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        // The voucher code is bound to the uuid of the first product TicketingServer lists.
        TicketingServer.addVoucher("CAP12345", TicketingServer.products().get(0).get("uuid").getAsString());
        TestRider.call("PUT", "/v3.0/voucher_orders", token, "{\"voucher_code\":\"CAP12345\"}");
        // The pass created by the redemption is taken as the first entry in the /passes list.
        String pass = TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes")
                .get(0).getAsJsonObject().get("uuid").getAsString();
        TestRider.call("POST", "/passes/" + pass + "/uses", token, "{}");
        TestRider.call("POST", "/passes/" + pass + "/uses", token, "{}");
        // Signing in through the screen comes after the two uses, so the screen built next finds
        // them already recorded.
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        FareCappingActivity activity = Robolectric.buildActivity(FareCappingActivity.class).setup().get();
        // For example, "2 " + that string + " 3 ". The trailing space separates the total from
        // whatever text follows it in the row.
        String status = "2 " + activity.getString(R.string.fare_capping_of) + " 3 ";

        // Each poll lays the screen out again before reading its rows.
        assertTrue(TestRider.waitFor(() -> {
            TestRider.layOut(activity);
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            return rows != null && rows.getChildCount() == 1 && hasTextStarting(rows.getChildAt(0), status);
        }));

        // The third ride reaches the cap: on a phone's screen its type, state, the free pass's
        // label and the date under that label each stand apart.
        TestRider.call("POST", "/passes/" + pass + "/uses", token, "{}");
        // A new activity is built for the capped state instead of refreshing the first one.
        FareCappingActivity reached = Robolectric.buildActivity(FareCappingActivity.class).setup().get();
        assertTrue(TestRider.waitFor(() -> {
            // Each poll lays the screen out at 1920; the row counts as ready once it contains a
            // passExpires view.
            RecyclerView rows = Screens.layOut(reached, 1920).findViewById(R.id.recyclerView);
            return rows != null && rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.passExpires) != null;
        }));
        ViewGroup row = (ViewGroup) ((RecyclerView) reached.findViewById(R.id.recyclerView)).getChildAt(0);
        TextView label = row.findViewById(R.id.passExpires);
        TextView date = null;
        // The date is the TextView child that has no id. If there are several, the last one wins;
        // if there are none, date stays null and the assertion below throws.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView && row.getChildAt(i).getId() == View.NO_ID) {
                date = (TextView) row.getChildAt(i);
            }
        }
        assertEquals("Free pass expires", label.getText().toString());
        // The date's top must be at or below the label's bottom edge, which puts it on its own
        // line under the label.
        assertTrue(date.getText().length() > 0 && date.getTop() >= label.getBottom());
        List<Rect> seen = new ArrayList<>();
        // Every visible, non-empty TextView in the row must lie inside the window and must not
        // intersect any earlier one. Rect.intersects needs a strict overlap, so two rects that
        // only touch edge to edge pass.
        for (TextView shown : Screens.all(row, TextView.class)) {
            if (shown.isShown() && shown.getText().length() > 0) {
                assertTrue(Screens.inWindow(shown));
                Rect at = new Rect();
                shown.getGlobalVisibleRect(at);
                for (Rect other : seen) {
                    assertFalse(shown.getText() + " overlaps", Rect.intersects(at, other));
                }
                seen.add(at);
            }
        }
        // At least four texts must have been checked, so the loop cannot pass on a row that shows
        // too little.
        assertTrue(seen.size() >= 4);
    }

    /**
     * Searches the view tree depth first for a TextView whose text starts with the prefix, and
     * returns true at the first match.
     */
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
