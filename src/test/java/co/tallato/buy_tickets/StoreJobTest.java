/*
 * Runs the store screen against the backend from TestRider. The tests cover four things: listing
 * the server's products, adding one with a typed quantity (checked in the header count and in the
 * JSON cart saved to default shared preferences), carrying a deep link's promo code into checkout,
 * and applying a value tapped in a filter grid. The public static helpers row and addToCart wait
 * for the product list to fill and scroll the row into the layout before acting on its views.
 * Other tests can reuse them.
 */
package co.tallato.buy_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.buy_tickets.filters.viewholders.FiltersResultListViewHolder;
import co.tallato.domain.model.store.filter.FilterResult;
import co.tallato.sdk.post_body.AppliedFilter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * The store as the menu opens it: the products that the ticketing stand-in's search gives, and a
 * product put into the cart with the quantity typed beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {

    /**
     * Set before each test and read for shared preferences and started intents.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestRider.backend();
    }

    /**
     * The qualifiers give 360×640 dp at xxhdpi (3×), that is 1080×1920 px, the same window that
     * layOut(activity, 1920) uses.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void storeListsTheProductsAndPutsOneIntoTheCart() throws Exception {
        // Fetched before the screen opens, as the expected row count.
        List<JsonObject> products = TicketingServer.products();
        BuyTicketsActivity activity = Robolectric.buildActivity(BuyTicketsActivity.class).setup().get();
        // Puts 3 of the first product into the cart; the returned name is checked against the
        // saved cart.
        String name = addToCart(activity, 0, 3);
        // The header's cart count shows its number whole.
        TextView count = Screens.layOut(activity, 1920).findViewById(R.id.tv_cart_count);
        assertEquals("3", count.getText().toString());
        // A height of at least one line means the count is not clipped from above or below.
        assertTrue(count.isShown() && count.getHeight() >= count.getLineHeight());
        RecyclerView list = activity.findViewById(R.id.productListRecyclerView);
        assertEquals(products.size(), list.getAdapter().getItemCount());
        // Each product has a row of its own height: all of them fit on the screen.
        list.scrollToPosition(0);
        // The default 4000 px window holds every row at once. A row that stretched to the screen's
        // height would leave fewer children than products.
        Screens.layOut(activity);
        assertEquals(products.size(), list.getChildCount());

        // The cart is a JSON array string under this key. With no cart saved, the string is null
        // and the parse below fails the test.
        String stored = PreferenceManager.getDefaultSharedPreferences(app).getString("entity_result_list", null);
        JsonArray cart = JsonParser.parseString(stored).getAsJsonArray();
        // Exactly one entry, holding the added row's name and the typed quantity of 3.
        assertEquals(1, cart.size());
        assertEquals(name, cart.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(3, cart.get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void aPromoLinkSentToTheOpenStoreGoesOnToCheckout() throws Exception {
        ActivityController<BuyTicketsActivity> store = Robolectric.buildActivity(BuyTicketsActivity.class).setup();
        Intent link = new Intent(app, BuyTicketsActivity.class)
                .putExtra("deepLinkUrl", "https://transit.example/applink/promocode?product_id=day&code=SPRING");
        // newIntent hands the link to the already created activity rather than building a new one.
        store.newIntent(link);
        // Lets work posted while the link is handled finish before checkout.
        ShadowLooper.idleMainLooper();

        store.get().onCheckout(null, "Add To Cart Overlay");

        // The checkout intent carries the code query parameter of the link.
        assertEquals("SPRING", shadowOf(store.get()).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aValueTappedInAFilterGridIsAppliedWithItsOwnText() {
        // A list filter with one value, parsed by Gson from its JSON fields.
        FilterResult zone = new Gson().fromJson("{\"uuid\":\"zone\",\"display_name\":\"Zone\",\"type\":\"list\","
                + "\"values\":[{\"uuid\":\"z1\",\"value\":\"Zone A\"}]}", FilterResult.class);
        BuyTicketsActivity store = Robolectric.buildActivity(BuyTicketsActivity.class).setup().get();
        View grid = LayoutInflater.from(store).inflate(R.layout.fragment_new_store_filter, null);
        List<AppliedFilter> applied = new ArrayList<>();
        // The callback collects each AppliedFilter. It returns Unit because the handler is a
        // Kotlin function type.
        new FiltersResultListViewHolder(grid, (result, filter, hasNext) -> {
            applied.add(filter);
            return kotlin.Unit.INSTANCE;
        }).bind(zone);
        // Putting the grid in the window lets a touch dispatched from the decor view reach it.
        store.setContentView(grid);
        Screens.layOut(store, 1920);

        // Child 0 is the one value row; the tap lands at its middle.
        Screens.touch(store, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getChildAt(0));

        // The applied filter carries the value's text, "Zone A", not the filter's display name,
        // "Zone".
        assertEquals("Zone A", applied.get(0).getLongName());
    }

    /** The store's row at the position, scrolled to once the store lists its products. */
    public static RecyclerView.ViewHolder row(BuyTicketsActivity store, int position) {
        // Fails unless the adapter has at least one item within the wait.
        assertTrue(TestRider.waitFor(() -> {
            RecyclerView list = store.findViewById(R.id.productListRecyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
        RecyclerView list = store.findViewById(R.id.productListRecyclerView);
        // Scroll first, then lay out, so the row at the position is attached before it is looked
        // up.
        list.scrollToPosition(position);
        Screens.layOut(store);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Types the quantity beside the row's product and adds it to the cart; returns its name. */
    public static String addToCart(BuyTicketsActivity store, int position, int quantity) {
        RecyclerView.ViewHolder row = row(store, position);
        ((TextView) row.itemView.findViewById(R.id.et_product_qty)).setText(String.valueOf(quantity));
        row.itemView.findViewById(R.id.btn_product_add_to_cart).performClick();
        // Runs the work posted by the click before the name is read and the caller checks the
        // cart.
        ShadowLooper.idleMainLooper();
        return ((TextView) row.itemView.findViewById(R.id.tv_product_name)).getText().toString();
    }
}
