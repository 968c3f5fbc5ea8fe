package co.tallato.shopping_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.helpers.GsonFactory;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * Checkout as the cart opens it, paying with the rider's saved card: the payment stand-in declines
 * it (no pass, an error shown) until the test lets it pay; then the order is paid and its passes
 * issued.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {

    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = TestRider.backend();
        token = TestRider.signUp("buyer@example.org", "secret-pass");
        TestRider.signInThroughScreen("buyer@example.org", "secret-pass");
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"4111111111111111\","
                + "\"expiration_month\":\"12\",\"expiration_year\":\"2031\",\"nickname\":\"Travel card\"}");
        JsonObject product = TicketingServer.products().get(0).deepCopy();
        product.addProperty("quantity", 2);
        // A product of the app's own organization, as the ticketing backend lists them.
        JsonObject organization = new JsonObject();
        String uuid = CustomerMobileApp.Companion.getConf().getOrganization().getUuid();
        organization.addProperty("uuid", uuid);
        organization.addProperty("legacy_uuid", uuid);
        product.add("organization", organization);
        JsonArray cart = new JsonArray();
        cart.add(product);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("entity_result_list", GsonFactory.getGson().toJson(cart)).commit();
    }

    @Test
    public void aDeclinedCardLeavesTheOrderUnpaidAndAnAcceptedOneIssuesThePasses() throws Exception {
        NewShoppingCartActivity cart = Robolectric.buildActivity(NewShoppingCartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        cart.findViewById(R.id.checkoutButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        AcceptPaymentActivity checkout = Robolectric.buildActivity(AcceptPaymentActivity.class, next).setup().get();
        View placeOrder = checkout.findViewById(R.id.btn_place_order);
        // The saved card is chosen once the payment methods arrive; it asks for its CVV.
        assertTrue(TestRider.waitFor(() -> checkout.findViewById(R.id.ll_payment_cvv).getVisibility() == View.VISIBLE));
        assertFalse(placeOrder.isEnabled());
        ((EditText) checkout.findViewById(R.id.et_payment_cvv)).setText("123");
        assertTrue(placeOrder.isEnabled());

        placeOrder.performClick();
        assertTrue(TestRider.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        JsonObject orders = TestRider.call("GET", "/v4.0/orders", token, null);
        assertEquals("UNPAID", orders.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(0, TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes").size());
        assertEquals(View.GONE, checkout.findViewById(org.sdmts.pronto.R.id.linearLayoutOrderSuccessful).getVisibility());

        ShadowDialog.getLatestDialog().dismiss();
        TicketingServer.acceptPayments(true);
        ShadowLooper.idleMainLooper();
        placeOrder.performClick();
        assertTrue(TestRider.waitFor(() -> checkout.findViewById(
                org.sdmts.pronto.R.id.linearLayoutOrderSuccessful).getVisibility() == View.VISIBLE));
        orders = TestRider.call("GET", "/v4.0/orders", token, null);
        assertEquals("FULFILLED", orders.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(2, TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes").size());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("entity_result_list", null));
    }
}
