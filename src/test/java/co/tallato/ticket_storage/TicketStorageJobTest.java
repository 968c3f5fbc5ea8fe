/*
 * Covers three behaviours of the ticket storage screen. In the first test, a voucher redeemed
 * through the API gives the rider a pass in the cloud; tapping its icon moves the pass, and both
 * the lists and the server's location field must then agree. In the second, the edit dialog's
 * cloud choice, once confirmed, is written to a preference. The third watches the adapter's
 * notifications when passes are appended. rowsOf lays the screen out before counting rows, so
 * polling it sees fresh layouts.
 */
package co.tallato.ticket_storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.preference.PreferenceManager;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.sdk.Pass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import stubs.ticketing.TicketingServer;

/**
 * Ticket storage: opened from the settings, it lists the rider's pass kept in the cloud; its icon
 * moves the pass to this device on the ticketing stand-in, and the screen then lists it there.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketStorageJobTest {

    @Test
    public void aCloudPassIsMovedToTheDevice() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        // The voucher is tied to the first product; redeeming it below gives the rider one pass of
        // that product.
        TicketingServer.addVoucher("KEEP1234", TicketingServer.products().get(0).get("uuid").getAsString());
        TestRider.call("PUT", "/v3.0/voucher_orders", token, "{\"voucher_code\":\"KEEP1234\"}");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Intent next = TestRider.openFromSettings("Ticket Storage");
        assertEquals(TicketStorageActivity.class.getName(), next.getComponent().getClassName());
        TicketStorageActivity screen = Robolectric.buildActivity(TicketStorageActivity.class, next).setup().get();
        // Polls until the cloud list shows exactly the one redeemed pass.
        assertTrue(TestRider.waitFor(() -> rowsOf(screen, R.id.cloudPassesRecyclerView) == 1));
        RecyclerView cloud = screen.findViewById(R.id.cloudPassesRecyclerView);
        cloud.getChildAt(0).findViewById(R.id.ticketIcon).performClick();

        assertTrue(TestRider.waitFor(() -> rowsOf(screen, R.id.devicePassesRecyclerView) == 1
                && rowsOf(screen, R.id.cloudPassesRecyclerView) == 0));
        // The rider has only this pass, so the first entry is the one that was moved.
        assertEquals("device", TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes")
                .get(0).getAsJsonObject().get("location").getAsString());
    }

    /** Edit storage location: the cloud button, confirmed, becomes the default for new passes. */
    @Test
    public void theCloudIsChosenAsTheDefaultStorage() throws Exception {
        TestRider.backend();
        TestRider.signUp("cy@example.org", "secret-pass");
        TestRider.signInThroughScreen("cy@example.org", "secret-pass");
        TicketStorageActivity screen = Robolectric.buildActivity(TicketStorageActivity.class,
                TestRider.openFromSettings("Ticket Storage")).setup().get();
        TestRider.layOut(screen);
        screen.findViewById(R.id.editStorageLocationButton).performClick();

        // The latest dialog is the one that the edit button just opened.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.getCustomView().findViewById(R.id.radio_cloud)).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Reading with a default of 0 means the test passes only if the value 1 was actually
        // written.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen)
                .getInt("default_ticket_storage_location", 0));
    }

    /** Passes added to the list are announced as rows inserted after the rows already there. */
    @Test
    public void addedPassesAreInsertedAfterTheListedOnes() throws Exception {
        TestRider.backend();
        TestRider.signUp("dot@example.org", "secret-pass");
        TestRider.signInThroughScreen("dot@example.org", "secret-pass");
        TicketStorageActivity screen = Robolectric.buildActivity(TicketStorageActivity.class,
                TestRider.openFromSettings("Ticket Storage")).setup().get();
        TicketStorageAdapter adapter = (TicketStorageAdapter) ((RecyclerView) screen.findViewById(R.id.cloudPassesRecyclerView)).getAdapter();
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }
        });
        // Clearing first makes the insert positions count from an empty list, whatever the screen
        // loaded on its own.
        adapter.clear();
        adapter.addPasses(Collections.singletonList(new Pass()));
        // With one pass already listed, the batch of two is reported as starting at position 1,
        // the old size, with a count of 2.
        adapter.addPasses(Arrays.asList(new Pass(), new Pass()));

        // Only insertions are expected; any change notification would appear in the list and fail
        // the test.
        assertEquals(Arrays.asList("inserted 0+1", "inserted 1+2"), told);
        assertEquals(3, adapter.getItemCount());
    }

    private static int rowsOf(TicketStorageActivity screen, int listId) {
        TestRider.layOut(screen);
        RecyclerView list = screen.findViewById(listId);
        // Returns -1 for a missing list so that it is not confused with an empty list, which
        // counts 0.
        return list == null ? -1 : list.getChildCount();
    }
}
