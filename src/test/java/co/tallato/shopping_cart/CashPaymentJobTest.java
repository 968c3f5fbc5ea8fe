/*
 * Walks the cash-at-a-store purchase end to end under Robolectric. The rider is signed up and in,
 * and an order is placed from checkout. The test then follows each started intent through the
 * store search and the store details. Each screen is built from the intent that the previous
 * screen started, so the order of clicks and getNextStartedActivity reads matters. The barcode
 * number on the details screen is checked against what the server returns for the rider's order.
 */
package co.tallato.shopping_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.incomm.SelectRetailerActivity;
import co.tallato.incomm.retailer_details.RetailerDetailsActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * Cash at a store: checkout places the order to be paid at a till, the rider finds a store by zip
 * code, and its details show the order's barcode; the order stays unpaid until the till takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CashPaymentJobTest {

    @Test
    public void aCashOrderShowsItsBarcodeAtTheChosenStore() throws Exception {
        Application app = TestRider.backend();
        // Set before checkout is built, so checkout sees only this payment type; the assertion
        // below expects placing the order to start the store chooser.
        TicketingServer.offerPaymentTypes("Incomm");
        String token = TestRider.signUp("till@example.org", "secret-pass");
        TestRider.signInThroughScreen("till@example.org", "secret-pass");
        AcceptPaymentActivity checkout = CheckoutJobTest.openCheckout(app);
        View placeOrder = checkout.findViewById(R.id.btn_place_order);
        // The click is made only after the button turns enabled; if it never does, the assertion
        // fails the test.
        assertTrue(TestRider.waitFor(placeOrder::isEnabled));
        placeOrder.performClick();
        // Checkout finishes once the order is placed, so the next started intent read below is the
        // one checkout launched.
        assertTrue(TestRider.waitFor(checkout::isFinishing));
        Intent chooseStore = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectRetailerActivity.class.getName(), chooseStore.getComponent().getClassName());

        // Built from checkout's intent so the screen gets whatever extras checkout put in it.
        SelectRetailerActivity stores = Robolectric.buildActivity(SelectRetailerActivity.class, chooseStore).setup().get();
        // Setup leaves posted work on the main looper; running it first lets the zip field be
        // filled on a ready screen.
        ShadowLooper.idleMainLooper();
        ((TextInputLayout) stores.findViewById(R.id.zipCodeTextInputLayout)).getEditText().setText("90210");
        ShadowLooper.idleMainLooper();
        stores.findViewById(R.id.searchRetailerButton).performClick();
        RecyclerView list = stores.findViewById(R.id.retailersListRecyclerView);
        // Search results arrive asynchronously, so the test polls until the adapter has at least
        // one row.
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() > 0));
        // A RecyclerView creates its view holders only when measured and laid out; without these
        // two calls, findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Each store with its distance from the zip code's place.
        TextView distance = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewDistanceFromLocation);
        assertEquals("0.9 mi", distance.getText().toString());
        // Clicking the first row starts the details screen, whose intent is read next.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        RetailerDetailsActivity details = Robolectric.buildActivity(RetailerDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestRider.layOut(details);

        // The rider placed exactly one order in this test, so the first entry in the list is that
        // order.
        String order = TestRider.call("GET", "/v4.0/orders", token, null).getAsJsonArray("orders")
                .get(0).getAsJsonObject().get("uuid").getAsString();
        String barcode = TestRider.call("GET", "/v4.0/incomm_barcode/" + order, token, null).get("account_number").getAsString();
        // The barcode image is set after the screen loads, so the test waits for a drawable before
        // it compares the number.
        assertTrue(TestRider.waitFor(() -> ((ImageView) details.findViewById(R.id.barcodeImageView)).getDrawable() != null));
        assertEquals(barcode, ((TextView) details.findViewById(R.id.barcodeNumberTextView)).getText().toString());
    }
}
