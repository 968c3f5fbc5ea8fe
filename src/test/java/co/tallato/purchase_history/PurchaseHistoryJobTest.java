/*
 * Two Robolectric tests read the purchase history screen after orders are posted over HTTP for a
 * rider. The first posts five unpaid orders, checks the first page and its load-more button
 * through OrderHistoryAdapter, clicks the button and checks the full list. The second posts one
 * order of quantity 2, paid by a saved card, then clicks its row and builds ReceiptActivity from
 * the intent that click starts. It checks the receipt's number, date, product line and totals. It
 * also checks where the payment headings and values sit, comparing window coordinates that the at
 * helper reads.
 */
package co.tallato.purchase_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.receipt.ReceiptActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.ticketing.TicketingServer;

/**
 * Purchase history: the screen lists the rider's orders from the ticketing stand-in newest first,
 * a page at a time, and its load-more button fetches the next page until none is left; an order's
 * row shows its date, and it opens its receipt with that date, the products bought, the subtotal and
 * the card that paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryJobTest {

    /**
     * The adapter's count runs one above the orders: the second test's single order gives 2. So 5
     * here is a first page of four orders with the button, and 6 is all five after load more.
     */
    @Test
    public void theOrdersArriveAPageAtATimeNewestFirst() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        String product = TicketingServer.products().get(0).get("uuid").getAsString();
        for (int i = 0; i < 5; i++) {
            // These orders carry one item and no payment; the list only needs their reference
            // numbers and order.
            TestRider.call("POST", "/orders", token, "{\"items\":[{\"product_uuid\":\"" + product + "\"}]}");
        }
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.orderHistoryRecView);
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() == 5));
        OrderHistoryAdapter adapter = (OrderHistoryAdapter) list.getAdapter();
        assertTrue(adapter.getButtonVisible());
        // Reference numbers count up from 100001 in posting order, so newest first puts the fifth
        // order, 100005, at index 0.
        assertEquals("100005", adapter.getCurrentList().get(0).getReferenceNumber());

        // Layout attaches the button's row, so findViewById can find it inside the list.
        TestRider.layOut(activity);
        list.findViewById(R.id.buttonLoadMore).performClick();

        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() == 6));
        // Index 4 is the fifth order shown, the oldest one, and once every order is loaded the
        // button is hidden.
        assertEquals("100001", adapter.getCurrentList().get(4).getReferenceNumber());
        assertFalse(adapter.getButtonVisible());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anOrderOfTheHistoryOpensItsReceipt() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("bo@example.org", "secret-pass");
        JsonObject product = TicketingServer.products().get(0);
        TicketingServer.acceptPayments(true);
        // Only the saved card's uuid is kept, read from the card object in the response, for the
        // order's payment.
        String card = TestRider.call("POST", "/cards", token, "{\"card_number\":\"5555555555554444\","
                + "\"expiration_month\":\"08\",\"expiration_year\":\"2030\"}").getAsJsonObject("card").get("uuid").getAsString();
        // This posts quantity 2, processed at once and paid with the stored card. The 500 is
        // matched by the $5.00 subtotal and card total asserted on the receipt.
        TestRider.call("POST", "/orders", token, "{\"items\":[{\"product_uuid\":\""
                + product.get("uuid").getAsString() + "\",\"qty\":2}],\"process\":true,\"payment_type\":\"STORED_CARD\","
                + "\"payments\":[{\"card_uuid\":\"" + card + "\",\"amount\":500}]}");
        TestRider.signInThroughScreen("bo@example.org", "secret-pass");

        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.orderHistoryRecView);
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() == 2));
        TestRider.layOut(history);
        // The date is read from the history row so the receipt can be checked against the same
        // text.
        String date = ((TextView) list.getChildAt(0).findViewById(R.id.dateTimeTextView)).getText().toString();
        assertFalse(date.isEmpty());
        list.getChildAt(0).performClick();

        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(ReceiptActivity.class.getName(), next.getComponent().getClassName());
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, next).setup().get();
        // The receipt builds its views asynchronously, so this waits until the order number view
        // exists.
        assertTrue(TestRider.waitFor(() -> receipt.findViewById(R.id.orderNumberTextView) != null));
        assertEquals(receipt.getString(R.string.receipt_order_number_format, "100001"),
                ((TextView) receipt.findViewById(R.id.orderNumberTextView)).getText().toString());
        View receiptView = Screens.layOut(receipt, 1920);
        // No spinner and, for an order of no card, no card rows.
        assertFalse(receiptView.findViewById(R.id.barcodeDetailProgressBar).isShown());
        assertFalse(receiptView.findViewById(R.id.fareMediumCardNameTextView).isShown());
        assertEquals(date, ((TextView) receiptView.findViewById(R.id.dateTimeTextView)).getText().toString());
        // The product's name is looked for under the quantity view's parent, so that both sit on
        // the same line.
        TextView quantity = Screens.withText(receiptView, "2x");
        assertNotNull(quantity);
        assertNotNull(Screens.withText((View) quantity.getParent(), product.get("name").getAsString()));
        // Two single rides at 2.50, paid in full by the card.
        assertEquals("$5.00", ((TextView) receiptView.findViewById(R.id.subtotalTextview)).getText().toString());
        View payment = receiptView.findViewById(R.id.llReceiptCardItem);
        assertEquals("$5.00", ((TextView) payment.findViewById(R.id.cardTotal)).getText().toString());
        assertEquals("4444", ((TextView) payment.findViewById(R.id.receiptLastFourOfCard)).getText().toString());
        // "Payment method" and "Amount" head the payments, side by side.
        int[] method = new int[2];
        int[] amount = new int[2];
        int[] paid = new int[2];
        receiptView.findViewById(R.id.paymentMethodLabel).getLocationInWindow(method);
        receiptView.findViewById(R.id.amountLabel).getLocationInWindow(amount);
        payment.getLocationInWindow(paid);
        // Equal y values put the two headings on one row, and the payment row lies below them.
        assertEquals(method[1], amount[1]);
        assertTrue(method[0] < amount[0]);
        assertTrue(amount[1] < paid[1]);
        // The card's type and last four under "Payment method", its amount under "Amount"; each
        // total's label beside its value.
        assertTrue(at(payment, R.id.cardTypeUsed)[0] < amount[0]);
        assertTrue(at(payment, R.id.receiptLastFourOfCard)[0] < amount[0]);
        // The card total shares the Amount heading's x, so it sits in that column, and it shares a
        // row with the card type.
        assertEquals(amount[0], at(payment, R.id.cardTotal)[0]);
        assertEquals(at(payment, R.id.cardTypeUsed)[1], at(payment, R.id.cardTotal)[1]);
        assertEquals(at(receiptView, R.id.subtotalLabel)[1], at(receiptView, R.id.subtotalTextview)[1]);
        assertEquals(at(receiptView, R.id.totalLabel)[1], at(receiptView, R.id.totalTextView)[1]);
        assertTrue(at(receiptView, R.id.totalLabel)[0] < at(receiptView, R.id.totalTextView)[0]);
    }

    /**
     * Returns the window x and y of the view with that id under root, in that order.
     */
    private static int[] at(View root, int id) {
        int[] at = new int[2];
        root.findViewById(id).getLocationInWindow(at);
        return at;
    }
}
