/*
 * Robolectric tests of the use-tickets screen, plus helpers that other tests reuse.
 * riderWithPasses prepares the backend through TestRider, registers one voucher per chosen product
 * on TicketingServer, redeems each with a PUT to the voucher orders endpoint, and then signs in
 * through the screen. riderWithAPass narrows this to the first product. Each screen test then
 * builds UseTicketsActivity and uses availableList to wait until the available list has at least
 * one item. The tests check the row's text, which labels are visible at a phone's height, and the
 * pass menu's route to TicketDetailsActivity. A last test checks that a credit whose repository
 * throws ends in Result.Failure. The rider and passes must exist before the activity is built.
 */
package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.model.credit_pass.CreditPassRequest;
import co.tallato.domain.repository.CreditPassRepository;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.schedulers.Schedulers;
import stubs.ticketing.TicketingServer;

/**
 * Use tickets: the program's first screen lists, in its available tab, the pass that the signed-in
 * rider holds on the ticketing stand-in, its row showing no lasting "Loading..."; its menu opens the
 * pass's details.
 */
@RunWith(RobolectricTestRunner.class)
public class UseTicketsJobTest {

    /** A rider who redeemed a voucher for the first product, signed in; returns the product's name. */
    public static String riderWithAPass() throws Exception {
        // Index 0 picks the first entry of TicketingServer.products(), and the single returned
        // name is taken out of the list.
        return riderWithPasses(0).get(0);
    }

    /** A rider who redeemed a voucher for each of these products (their places on sale), signed in; returns their names. */
    public static List<String> riderWithPasses(int... products) throws Exception {
        TestRider.backend();
        // The token returned by sign-up authorizes every voucher order sent in the loop below.
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        List<String> names = new ArrayList<>();
        // i counts positions in the argument list, not product places. For riderWithPasses(2, 0),
        // product 2 gets code 4711 and product 0 gets 4712, so the codes in one call stay distinct
        // even if a product is repeated.
        for (int i = 0; i < products.length; i++) {
            JsonObject product = TicketingServer.products().get(products[i]);
            // The voucher is registered on TicketingServer with the product's uuid before the PUT
            // that redeems it is sent.
            TicketingServer.addVoucher("471" + (i + 1), product.get("uuid").getAsString());
            TestRider.call("PUT", "/v3.0/voucher_orders", token, "{\"voucher_code\":\"471" + (i + 1) + "\"}");
            // Names are collected in argument order, so the returned list lines up with the
            // products passed in.
            names.add(product.get("name").getAsString());
        }
        // Sign-in through the screen comes after all the redemptions, so it happens once per call
        // however many products are given.
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");
        return names;
    }

    /**
     * Fails the test unless the available list appears with an adapter that reports at least one
     * item. The view is looked up again for the return because the list found inside the lambda
     * cannot escape it.
     */
    static RecyclerView availableList(UseTicketsActivity activity) {
        assertTrue(TestRider.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.available_tickets_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
        return activity.findViewById(R.id.available_tickets_recycler_view);
    }

    @Test
    // A screen tall enough for the row, so that it stays laid out while the clock runs.
    @Config(qualifiers = "h2000dp")
    public void theAvailableTabShowsTheRidersPass() throws Exception {
        String productName = riderWithAPass();

        UseTicketsActivity activity = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();

        RecyclerView list = availableList(activity);
        // Layout gives the RecyclerView its children. Idling the main looper for one second then
        // lets timed work on the row run before its texts are read, which is why the taller
        // h2000dp screen is needed to keep the row laid out.
        TestRider.layOut(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Child 0 is the row of the only pass this rider holds.
        View row = list.getChildAt(0);
        assertNotNull(Screens.withText(row, productName));
        // Any shown TextView whose text starts with Loading fails the test, with that text as the
        // message. Hidden TextViews are allowed to hold it.
        for (TextView text : Screens.all(row, TextView.class)) {
            assertFalse(text.getText().toString(), text.isShown() && text.getText().toString().startsWith("Loading"));
        }
    }

    /** Whether a view showing the text is shown with a height in the phone's window (not on a tab beside it). */
    static boolean shows(View root, String text) {
        // The array is reused for each view's window position: at[0] is x and at[1] is y.
        int[] at = new int[2];
        for (TextView view : Screens.all(root, TextView.class)) {
            view.getLocationInWindow(at);
            // 1080 by 1920 pixels is taken as the phone window, so x must be in [0, 1080) and y
            // below 1920. A label at x 1200 on the tab beside this one fails the check even though
            // isShown is true.
            if (text.contentEquals(view.getText()) && view.isShown() && view.getHeight() > 0
                    && at[0] >= 0 && at[0] < 1080 && at[1] < 1920) return true;
        }
        return false;
    }

    @Test
    public void atAPhonesSizeTheListShowsNoOtherStatesButtonsAndGotItHidesTheTutorial() throws Exception {
        riderWithAPass();
        UseTicketsActivity activity = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();
        availableList(activity);
        // The screen is laid out at a 1920 height so that shows judges views against the same
        // window bounds.
        View root = Screens.layOut(activity, 1920);

        // A signed-in rider must see none of the sign-in, buy, add-card or retry labels, but must
        // see the storage tutorial.
        assertFalse(shows(root, activity.getString(R.string.sign_in_signin)));
        assertFalse(shows(root, activity.getString(R.string.buy_tickets_button_name)));
        assertFalse(shows(root, activity.getString(R.string.use_tickets_add_card)));
        assertFalse(shows(root, activity.getString(R.string.autoload_retry)));
        assertTrue(shows(root, activity.getString(R.string.use_tickets_ticket_storage_tutorial)));

        // After Got it is touched and the screen is laid out again, the tutorial and both of its
        // buttons must be out of view.
        Screens.touch(activity, Screens.withText(root, activity.getString(R.string.use_tickets_got_it)));
        root = Screens.layOut(activity, 1920);
        assertFalse(shows(root, activity.getString(R.string.use_tickets_got_it)));
        assertFalse(shows(root, activity.getString(R.string.use_tickets_show_me_later)));
        assertFalse(shows(root, activity.getString(R.string.use_tickets_ticket_storage_tutorial)));

        // No tab offers a signed-in rider to sign in.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Each tab is selected without animation and the looper is idled for a second before
        // layout, so that tab's content exists when the sign-in label is searched for.
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            pager.setCurrentItem(tab, false);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse("tab " + tab, shows(Screens.layOut(activity, 1920), activity.getString(R.string.sign_in_signin)));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePassMenuOpensItsDetails() throws Exception {
        String productName = riderWithAPass();
        UseTicketsActivity activity = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();
        RecyclerView list = availableList(activity);
        Screens.layOut(activity, 1920);

        // Touching the row's more dots opens a dialog. Its details entry starts
        // TicketDetailsActivity, which the shadow records instead of launching.
        Screens.touch(activity, list.getChildAt(0).findViewById(R.id.more_dots));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_ticket_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The recorded intent is used to build the details screen, so any extras the use-tickets
        // screen put on it reach that screen.
        TicketDetailsActivity detailsScreen =
                Robolectric.buildActivity(TicketDetailsActivity.class, details).setup().get();
        // The wait's result is not asserted here; the next assertion fails if labelName never
        // appears.
        TestRider.waitFor(() -> detailsScreen.findViewById(R.id.labelName) != null);
        assertEquals(productName, ((TextView) detailsScreen.findViewById(R.id.labelName)).getText().toString());
        // At a phone's size the line under the name leaves room for the price below it.
        Screens.layOut(detailsScreen, 1920);
        // A positive height means the price view got room within the 1920-pixel layout.
        assertTrue(detailsScreen.findViewById(R.id.price).getHeight() > 0);
    }

    @Test
    public void aCreditThatCannotReachTheServerEndsInAFailure() {
        // This repository throws on every call, so every credit attempt fails as if offline.
        CreditPassRepository offline = (request, jwt) -> {
            throw new IllegalStateException("offline");
        };
        Object[] last = new Object[1];
        // Immediate schedulers run the work on the calling thread. The observer keeps only the
        // latest emission in last[0], so earlier emissions are overwritten.
        new CreditPassUseCase(offline, Schedulers.immediate(), Schedulers.immediate(), RuntimeEnvironment.getApplication())
                .getLiveData(new CreditPassUseCase.CreditPassUseCaseValue(new CreditPassRequest(null, true, true), "jwt"))
                .observeForever(result -> last[0] = result);
        // The test passes once the latest emission is a Result.Failure.
        assertTrue(Screens.runUntil(() -> last[0] instanceof Result.Failure));
    }
}
