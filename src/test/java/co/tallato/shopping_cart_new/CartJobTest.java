package co.tallato.shopping_cart_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.StoreJobTest;
import co.tallato.shopping_cart.AcceptPaymentActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * The shopping cart as the store's header button opens it: the stored products with their
 * quantities, a row each on the screen, the total that the cart computes from them, and checkout,
 * which opens the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestRider.backend();
    }

    @Test
    public void cartShowsTheStoredProductsAndTheirTotalAndChecksOut() {
        List<JsonObject> products = TicketingServer.products();
        int total = 2 * products.get(0).get("sale_price").getAsInt() + products.get(1).get("sale_price").getAsInt();

        // The store's rows put the products into the cart, and its header button opens the cart.
        BuyTicketsActivity store = Robolectric.buildActivity(BuyTicketsActivity.class).setup().get();
        StoreJobTest.addToCart(store, 0, 2);
        StoreJobTest.addToCart(store, 1, 1);
        ((View) store.findViewById(R.id.iv_cart).getParent().getParent()).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NewShoppingCartActivity.class.getName(), open.getComponent().getClassName());
        NewShoppingCartActivity activity = Robolectric.buildActivity(NewShoppingCartActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.productListRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        Screens.layOut(activity);
        assertEquals(2, list.getChildCount());
        // A cart row has no store buttons, nor the licence, spot and subscription fields that it never fills.
        for (int i = 0; i < 2; i++) {
            for (int id : new int[]{R.id.btn_product_add_to_cart, R.id.buttonBuyNow, R.id.licenseNo, R.id.spotNo,
                    R.id.subscribe, R.id.subscribe_text}) {
                assertFalse(list.getChildAt(i).findViewById(id).isShown());
            }
        }
        assertEquals(View.GONE, activity.findViewById(R.id.shoppingCartEmptyLayout).getVisibility());
        String expected = String.format("%.2f", total / 100.0);
        String shown = ((TextView) activity.findViewById(R.id.totalValueTextView)).getText().toString();
        assertEquals(expected, shown.replaceAll("[^0-9.]", ""));

        activity.findViewById(R.id.checkoutButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AcceptPaymentActivity.class.getName(), next.getComponent().getClassName());
    }
}
