/*
 * Buys tickets through the screens, starting from the menu, with a card saved through the API in
 * setUp. Each activity is built from the intent the previous click started, so clicks and
 * getNextStartedActivity reads must stay in this order. The first order is placed while the server
 * declines payments. The test checks that an error dialog shows, the order is UNPAID and there are
 * no passes. The test then turns payments on and places the order again. After that, the order is
 * FULFILLED and Use Tickets lists three passes. openCheckout gives the cash test a checkout screen
 * with one product in the cart.
 */
package co.tallato.shopping_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.StoreJobTest;
import co.tallato.menu.MenuActivity;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;
import co.tallato.use_tickets.UseTicketsActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * Buying from the program's start with the rider's saved card: menu → Buy Tickets → a product
 * into the cart → the cart → Checkout. The payment stand-in declines the card (no pass, an error
 * shown) until the test lets it pay; then the order is paid and Use Tickets lists its passes.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {

    /**
     * Set in setUp and read through shadowOf(app) to get each activity's started intent.
     */
    private Application app;
    /**
     * The signed-up rider's token, used for the API calls that check server-side state.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        app = TestRider.backend();
        token = TestRider.signUp("buyer@example.org", "secret-pass");
        TestRider.signInThroughScreen("buyer@example.org", "secret-pass");
        // The card is saved before any screen opens, so checkout finds it when it loads the
        // payment methods.
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"4111111111111111\","
                + "\"expiration_month\":\"12\",\"expiration_year\":\"2031\",\"nickname\":\"Travel card\"}");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aStoreProductIsDeclinedThenPaidAndUseTicketsListsItsPasses() throws Exception {
        // layOut returns the laid-out root, where the Buy Tickets entry is found by its text.
        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        Screens.clickableWithText(menu, "Buy Tickets").performClick();
        BuyTicketsActivity store = Robolectric.buildActivity(BuyTicketsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Two of the first product and one of the second; the three passes expected at the end are
        // 2 + 1.
        StoreJobTest.addToCart(store, 0, 2);
        StoreJobTest.addToCart(store, 1, 1);
        ((View) store.findViewById(R.id.iv_cart).getParent().getParent()).performClick();
        NewShoppingCartActivity cart = Robolectric.buildActivity(NewShoppingCartActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The cart fills its contents through posted work, so the looper is idled before Checkout
        // is clicked.
        ShadowLooper.idleMainLooper();
        cart.findViewById(R.id.checkoutButton).performClick();
        AcceptPaymentActivity checkout = Robolectric.buildActivity(AcceptPaymentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View placeOrder = checkout.findViewById(R.id.btn_place_order);
        // The saved card is chosen once the payment methods arrive; it asks for its CVV.
        assertTrue(TestRider.waitFor(() -> checkout.findViewById(R.id.ll_payment_cvv).getVisibility() == View.VISIBLE));
        // Place order stays disabled while the CVV field is empty.
        assertFalse(placeOrder.isEnabled());
        // At a phone's size the summary, the chosen card and the total show; a ticket order has no reload amounts.
        View screen = Screens.layOut(checkout, 1920);
        for (int id : new int[]{R.id.ll_shopping_cart_total_details, R.id.tv_card_number, org.sdmts.pronto.R.id.totalValueTextView}) {
            assertTrue(screen.findViewById(id).isShown());
            assertTrue(screen.findViewById(id).getHeight() > 0);
        }
        // The card row shows only the last four digits of the saved number.
        assertEquals("1111", ((TextView) screen.findViewById(R.id.tv_card_number)).getText().toString());
        // The order's lines one under the other, each product's name on one line.
        ViewGroup lines = screen.findViewById(R.id.ll_shopping_cart_total_details);
        // One row for each distinct product, not for each unit, so quantities 2 and 1 give two
        // rows.
        assertEquals(2, lines.getChildCount());
        // The second row's top at or below the first row's bottom means the rows are stacked, not
        // overlapping.
        assertTrue(lines.getChildAt(1).getTop() >= lines.getChildAt(0).getBottom());
        for (int i = 0; i < 2; i++) {
            assertEquals(1, ((TextView) lines.getChildAt(i).findViewById(R.id.tv_detail)).getLineCount());
        }
        assertFalse(Screens.withText(screen, checkout.getString(R.string.shopping_cart_other_amount)).isShown());
        assertFalse(Screens.withText(screen, checkout.getString(R.string.autoload_done)).isShown());
        ((EditText) checkout.findViewById(R.id.et_payment_cvv)).setText("123");
        // Entering three digits is enough to enable Place order.
        assertTrue(placeOrder.isEnabled());

        placeOrder.performClick();
        // The declined payment is reported in a dialog; the test waits for it to show.
        assertTrue(TestRider.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        JsonObject orders = TestRider.call("GET", "/v4.0/orders", token, null);
        // The order is still created on the server, but it stays UNPAID after the decline.
        assertEquals("UNPAID", orders.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(0, TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes").size());
        assertEquals(View.GONE, checkout.findViewById(org.sdmts.pronto.R.id.linearLayoutOrderSuccessful).getVisibility());

        // The error dialog is dismissed and payments are turned on; the looper is then idled so
        // pending work settles before the retry.
        ShadowDialog.getLatestDialog().dismiss();
        TicketingServer.acceptPayments(true);
        ShadowLooper.idleMainLooper();
        placeOrder.performClick();
        assertTrue(TestRider.waitFor(() -> checkout.findViewById(
                org.sdmts.pronto.R.id.linearLayoutOrderSuccessful).getVisibility() == View.VISIBLE));
        // The retry pays the same order, so the first order's status is now FULFILLED.
        orders = TestRider.call("GET", "/v4.0/orders", token, null);
        assertEquals("FULFILLED", orders.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        // After a successful order, nothing is stored under this preference key.
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("entity_result_list", null));

        checkout.findViewById(org.sdmts.pronto.R.id.buttonMyTickets).performClick();
        UseTicketsActivity tickets = Robolectric.buildActivity(UseTicketsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Use Tickets loads its passes asynchronously; three rows are expected, one for each unit
        // bought (2 + 1).
        assertTrue(TestRider.waitFor(() -> {
            RecyclerView list = tickets.findViewById(R.id.available_tickets_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        }));
    }

    /** The store's first product in the cart, then the cart's Checkout: the payment screen. */
    public static AcceptPaymentActivity openCheckout(Application app) {
        // Unlike the test above, the store and cart are built without intents; the callers in this
        // document sign a rider in before calling.
        StoreJobTest.addToCart(Robolectric.buildActivity(BuyTicketsActivity.class).setup().get(), 0, 1);
        NewShoppingCartActivity cart = Robolectric.buildActivity(NewShoppingCartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        cart.findViewById(R.id.checkoutButton).performClick();
        // Checkout is built from the intent the cart's Checkout button started.
        return Robolectric.buildActivity(AcceptPaymentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}
