/*
 * Checks the flows that put a rider's loose pass onto a card, using TicketingServer for products
 * and vouchers and TestRider for the rest of the backend. A shared setup gives a fresh rider one
 * linked card and, by redeeming a voucher, one pass. One test walks the unattached passes screen,
 * which opens a second instance of the same activity to pick a card and then confirms in a dialog.
 * Another attaches through the backend and reads the pass back on the card's available passes
 * screen, reached through ManageCardsJobTest.cardAction. Outcomes are read back from the backend
 * through the card's fares and the legacy pass list.
 */
package co.tallato.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.manage.available_passes.AvailablePassesActivity;
import co.tallato.manage.unattach_passes.UnattachedPassesActivity;
import co.tallato.manage.unattach_passes.UnattachedPassesActivityKt;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.ticketing.TicketingServer;

/**
 * Passes that no card carries: the rider picks one on the unattached passes screen, opened from
 * the settings, and attaches it to a card; a card's available passes list what it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class UnattachedPassesJobTest {

    /** A rider with one linked card and one pass from a voucher; returns the rider's token. */
    private static String riderWithACardAndAPass(String email) throws Exception {
        TestRider.backend();
        String token = TestRider.signUp(email, "secret-pass");
        TestRider.call("POST", "/faremedia/add_faremedia_card", token,
                "{\"card_number\":\"87654321\",\"card_nickname\":\"Red card\",\"security_code\":\"321\"}");
        // The voucher is registered for the first product TicketingServer lists. Redeeming it with
        // the PUT below gives the rider a pass carried by no card.
        TicketingServer.addVoucher("PASS1234", TicketingServer.products().get(0).get("uuid").getAsString());
        TestRider.call("PUT", "/v3.0/voucher_orders", token, "{\"voucher_code\":\"PASS1234\"}");
        return token;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPassIsAttachedToTheRidersCard() throws Exception {
        String token = riderWithACardAndAPass("ada@example.org");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        // The screen is reached the way a rider would, through the settings entry of that title,
        // and the returned intent is checked to target the passes screen.
        Intent next = TestRider.openFromSettings("Unattached Passes");
        assertEquals(UnattachedPassesActivity.class.getName(), next.getComponent().getClassName());
        UnattachedPassesActivity passes = Robolectric.buildActivity(UnattachedPassesActivity.class, next).setup().get();
        // Exactly one row must appear, the pass from the voucher.
        assertTrue(TestRider.waitFor(() -> rows(passes, R.id.unAttachedPassRecyclerView) == 1));
        // On a phone's screen the rider's finger picks the pass in the window, then Attach.
        Screens.touch(passes, ((RecyclerView) passes.findViewById(R.id.unAttachedPassRecyclerView)).getChildAt(0)
                .findViewById(R.id.card));
        // The display button is awaited after the pick and laid out again before the touch, so the
        // finger tap hits its measured bounds in the window.
        assertTrue(TestRider.waitFor(() -> passes.findViewById(R.id.displayButton).getVisibility() == View.VISIBLE));
        Screens.layOut(passes, 1920);
        Screens.touch(passes, passes.findViewById(R.id.displayButton));

        Intent cards = shadowOf(passes).getNextStartedActivity();
        // The card chooser is the same activity class started with the next intent, whose extras
        // pick the list it shows, as the retry test sets by hand.
        UnattachedPassesActivity choice = Robolectric.buildActivity(UnattachedPassesActivity.class, cards).setup().get();
        assertTrue(TestRider.waitFor(() -> rows(choice, R.id.fareMediumRecyclerView) == 1));
        ((RecyclerView) choice.findViewById(R.id.fareMediumRecyclerView)).getChildAt(0).performClick();
        // Choosing a card raises a MaterialDialog, and its positive action confirms the attach.
        assertTrue(TestRider.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        String card = TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums")
                .get(0).getAsJsonObject().get("uuid").getAsString();
        // The attach must show up as one fare on the card, and it is polled for because the check
        // runs right after the confirm. Afterwards no legacy pass may remain.
        assertTrue(TestRider.waitFor(() -> faresOf(token, card).size() == 1));
        assertEquals(0, TestRider.call("GET", "/legacy_passes", token, null).getAsJsonArray("passes").size());
    }

    @Test
    public void aCardsAvailablePassesListThePassItCarries() throws Exception {
        String token = riderWithACardAndAPass("bo@example.org");
        String card = TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums")
                .get(0).getAsJsonObject().get("uuid").getAsString();
        String pass = TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes")
                .get(0).getAsJsonObject().get("uuid").getAsString();
        // The pass is attached straight through the backend, with a passes array of its uuid and
        // the card's uuid as faremedium_id.
        TestRider.call("POST", "/faremedia/attach_pass", token,
                "{\"passes\":[\"" + pass + "\"],\"faremedium_id\":\"" + card + "\"}");
        TestRider.signInThroughScreen("bo@example.org", "secret-pass");

        // The manage screen opens on the rider's only card, so its Available passes action belongs
        // to the card carrying the pass.
        Intent next = ManageCardsJobTest.cardAction("Available passes");
        assertEquals(AvailablePassesActivity.class.getName(), next.getComponent().getClassName());
        AvailablePassesActivity screen = Robolectric.buildActivity(AvailablePassesActivity.class, next).setup().get();

        assertTrue(TestRider.waitFor(() -> rows(screen, R.id.recyclerViewFares) == 1));
    }

    @Test
    public void theCardsScreenOffersARetryWhenTheCardsCannotBeLoaded() throws Exception {
        // Not signed in: the stand-in refuses to list cards.
        TestRider.backend();
        // The screen type extra opens the card-choosing list directly, without going through the
        // pass list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnattachedPassesActivity.class)
                .putExtra(UnattachedPassesActivityKt.INTENT_EXTRA_KEY_SCREEN_TYPE, UnattachedPassesActivityKt.FARE_MEDIUM_LIST_SCREEN);
        UnattachedPassesActivity choice = Robolectric.buildActivity(UnattachedPassesActivity.class, intent).setup().get();

        // The retry label is read from the app's resources, and the test passes once some
        // clickable view with that text is laid out.
        String retry = choice.getString(R.string.autoload_retry);
        assertTrue(TestRider.waitFor(() -> Screens.clickableWithText(Screens.layOut(choice, 1920), retry) != null));
    }

    /**
     * Lays the screen out first so rows are created. Returns -1 while the list is absent, so waits
     * comparing with 1 keep polling. Only laid-out children are counted.
     */
    private static int rows(android.app.Activity screen, int listId) {
        Screens.layOut(screen, 1920);
        RecyclerView list = screen.findViewById(listId);
        return list == null ? -1 : list.getChildCount();
    }

    private static JsonArray faresOf(String token, String card) {
        // Any failure of the call becomes an AssertionError, so callers such as the lambda in the
        // attach test need not handle a checked exception.
        try {
            return TestRider.call("GET", "/faremedia/" + card + "/fares", token, null).getAsJsonArray("fares");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
