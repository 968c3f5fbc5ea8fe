package co.tallato.buy_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * The store as the menu opens it: the products that the ticketing stand-in's search gives, and a
 * product put into the cart with the quantity typed beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestRider.backend();
    }

    @Test
    public void storeListsTheProductsAndPutsOneIntoTheCart() throws Exception {
        List<JsonObject> products = TicketingServer.products();
        BuyTicketsActivity activity = Robolectric.buildActivity(BuyTicketsActivity.class).setup().get();
        assertTrue(TestRider.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.productListRecyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
        RecyclerView list = activity.findViewById(R.id.productListRecyclerView);
        assertEquals(products.size(), list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        String name = ((TextView) row.itemView.findViewById(R.id.tv_product_name)).getText().toString();

        ((TextView) row.itemView.findViewById(R.id.et_product_qty)).setText("3");
        row.itemView.findViewById(R.id.btn_product_add_to_cart).performClick();
        ShadowLooper.idleMainLooper();

        String stored = PreferenceManager.getDefaultSharedPreferences(app).getString("entity_result_list", null);
        JsonArray cart = JsonParser.parseString(stored).getAsJsonArray();
        assertEquals(1, cart.size());
        assertEquals(name, cart.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(3, cart.get(0).getAsJsonObject().get("quantity").getAsInt());
    }
}
