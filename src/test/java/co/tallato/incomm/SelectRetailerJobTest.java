/*
 * The first test creates a rider and an order through the server API, then signs in through the
 * screen. It opens SelectRetailerActivity with the extras that checkout gives it, types a zip
 * code, searches and reads the listed stores. The second rebuilds the store fragment's view by
 * detaching and attaching it, then checks that neither the radius spinner's entries nor the view
 * model's observers pile up.
 */
package co.tallato.incomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * Choosing the store where a cash order is paid: the screen that checkout opens for an unpaid
 * order lists the stores of the zip code that the rider types.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectRetailerJobTest {

    @Test
    public void theStoresOfTheTypedZipCodeAreListed() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("cash@example.org", "secret-pass");
        TestRider.signInThroughScreen("cash@example.org", "secret-pass");
        // The order uses the first product the ticketing server lists, so the uuid is read at run
        // time rather than fixed.
        String product = TicketingServer.products().get(0).get("uuid").getAsString();
        String order = TestRider.call("POST", "/v3.0/orders", token,
                "{\"items\":[{\"product_uuid\":\"" + product + "\",\"qty\":1}]}").get("order_uuid").getAsString();

        // As checkout opens it once a cash order is placed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRetailerActivity.class);
        intent.putExtra("ORDER_INCOMM_AMOUNT", 250);
        intent.putExtra("INTENT_INCOMM_ORDER_UUID", order);
        intent.putExtra("INCOMM_WALLET_LOAD", false);
        SelectRetailerActivity activity = Robolectric.buildActivity(SelectRetailerActivity.class, intent).setup().get();
        // Idling runs the work posted during setup before the zip field is touched; the second
        // idle runs the work that the typed text posts, before the search click.
        ShadowLooper.idleMainLooper();
        ((TextInputLayout) activity.findViewById(R.id.zipCodeTextInputLayout)).getEditText().setText("90210");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.searchRetailerButton).performClick();

        RecyclerView list = activity.findViewById(R.id.retailersListRecyclerView);
        // The test waits for the asynchronous search to fill the adapter, then requires exactly
        // two stores for that zip code.
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(2, list.getAdapter().getItemCount());
        // Zero specs are UNSPECIFIED; the layout that follows makes the RecyclerView bind view
        // holders, without which findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewRetailerName);
        assertEquals("Corner Market", name.getText().toString());
    }

    @Test
    public void theRadiusChoicesAreListedOnceWhenTheViewIsMadeAgain() throws Exception {
        TestRider.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRetailerActivity.class);
        intent.putExtra("ORDER_INCOMM_AMOUNT", 250);
        intent.putExtra("INCOMM_WALLET_LOAD", false);
        SelectRetailerActivity activity = Robolectric.buildActivity(SelectRetailerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment stores = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);

        // commitNow applies each step at once, so the view is destroyed and made again before the
        // checks.
        activity.getSupportFragmentManager().beginTransaction().detach(stores).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(stores).commitNow();
        ShadowLooper.idleMainLooper();

        // Entries appended again on the rebuilt view would push the count past 13.
        assertEquals(13, ((Spinner) activity.findViewById(R.id.distanceSpinner)).getAdapter().getCount());
        activity.getSupportFragmentManager().beginTransaction().detach(stores).commitNow();
        // After a final detach the view is gone, and the zip-code LiveData must keep no observer
        // from either view.
        assertFalse(new ViewModelProvider(stores).get(SelectRetailerViewModel.class).getDefaultZipCodeLiveData().hasObservers());
    }
}
