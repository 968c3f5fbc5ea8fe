/*
 * A single Robolectric test touches the store's second product row. It catches the intent that
 * touch starts and opens the product details screen from that intent. It checks the product image
 * and name, types a quantity of 4 and taps add to cart. The details screen must then finish with
 * result code 104, handing back the same product with the typed quantity.
 */
package co.tallato.product_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.StoreJobTest;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.ticketing.TicketingServer;

/**
 * A product's details, as the store's row opens them: the product shown, and the quantity typed
 * there handed back to the store with the product.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theTypedQuantityOfTheProductGoesBackToTheStore() throws Exception {
        Application app = TestRider.backend();
        BuyTicketsActivity store = Robolectric.buildActivity(BuyTicketsActivity.class).setup().get();
        // Row index 1 is paired below with TicketingServer.products().get(1), so both refer to the
        // second product.
        View row = StoreJobTest.row(store, 1).itemView;
        Screens.layOut(store, 1920);
        Screens.touch(store, row.findViewById(R.id.ll_single_product));
        // The intent comes from the application's shadow and carries the product under
        // selected_entity_result, which is kept for the uuid check.
        Intent intent = shadowOf(app).getNextStartedActivity();
        EntityResult entity = intent.getParcelableExtra("selected_entity_result");

        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Screens.layOut returns the laid-out root, and a positive image height shows the image
        // takes space.
        assertTrue(Screens.layOut(activity, 1920).findViewById(R.id.iv_product_monochrome).getHeight() > 0);
        assertEquals(TicketingServer.products().get(1).get("name").getAsString(),
                ((TextView) activity.findViewById(R.id.tv_product_name)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_product_qty)).setText("4");
        activity.findViewById(R.id.btn_add_to_cart).performClick();

        assertTrue(activity.isFinishing());
        // Besides the result code, the returned intent must carry added_entity_result: the same
        // uuid as was sent and the quantity 4 that was typed.
        assertEquals(104, shadowOf(activity).getResultCode());
        EntityResult added = shadowOf(activity).getResultIntent().getParcelableExtra("added_entity_result");
        assertEquals(entity.getUuid(), added.getUuid());
        assertEquals(4, added.getQuantity());
    }
}
