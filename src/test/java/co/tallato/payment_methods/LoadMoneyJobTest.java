/*
 * Three Robolectric tests drive the wallet's load money screen, opened through
 * WalletJobTest.openLoadMoney, against the backend that TestRider.backend prepares and
 * TicketingServer configures. Each test signs a rider up and in through HTTP and the sign-in
 * screen, then waits for the screen's three preset amounts to load. The first test also saves a
 * card and lets payments through, places an order, and reads the wallet balance and the order back
 * over HTTP. The other two type an amount of 1 and check that the error text shows; the third also
 * checks that no order was made.
 */
package co.tallato.payment_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.add_wallet.WalletJobTest;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * Money loaded into the rider's wallet from its load money screen, paid with the rider's card; an
 * amount of the rider's own under the minimum is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoneyJobTest {

    /**
     * Picks the radio group's second preset and checks the 1000 that the backend then reports as
     * the wallet's available amount.
     */
    @Test
    public void theChosenAmountIsPaidAndLoadedIntoTheWallet() throws Exception {
        // This comes before every other call, because the TicketingServer settings and HTTP calls
        // below act on the backend it prepares.
        TestRider.backend();
        TicketingServer.offerPaymentTypes("WalletPay");
        String token = TestRider.signUp("load@example.org", "secret-pass");
        TestRider.signInThroughScreen("load@example.org", "secret-pass");
        // The card is saved for the same token that the screen signs in with. With a card, the
        // screen shows the CVV row the wait below needs; the second test saves none and waits only
        // for the amounts.
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"4111111111111111\","
                + "\"expiration_month\":\"12\",\"expiration_year\":\"2031\",\"nickname\":\"Travel card\"}");
        // Without this the order would not be paid, and the FULFILLED status and 1000 balance
        // asserted below would not follow.
        TicketingServer.acceptPayments(true);
        LoadMoneyWalletActivity load = WalletJobTest.openLoadMoney(token);
        RadioGroup values = load.findViewById(R.id.radioGroup);
        // The amounts and the card both arrive asynchronously, so this polls until the group has
        // three children and the CVV row is visible.
        assertTrue(TestRider.waitFor(() -> values.getChildCount() == 3
                && load.findViewById(R.id.ll_payment_cvv).getVisibility() == View.VISIBLE));
        values.check(values.getChildAt(1).getId());
        ((EditText) load.findViewById(R.id.et_payment_cvv)).setText("123");
        View placeOrder = load.findViewById(R.id.btn_place_order);
        // This is asserted once both an amount and a CVV have been given, right before the tap.
        assertTrue(placeOrder.isEnabled());

        placeOrder.performClick();
        // The success panel's id comes from the org.sdmts.pronto R class, not co.tallato.R.
        assertTrue(TestRider.waitFor(() -> load.findViewById(
                org.sdmts.pronto.R.id.linearLayoutOrderSuccessful).getVisibility() == View.VISIBLE));
        // The balance is read from the server rather than from the screen, taking the first stored
        // wallet.
        JsonObject wallet = TestRider.call("GET", "/payment_methods", token, null).getAsJsonObject("stored_wallets")
                .getAsJsonArray("wallets").get(0).getAsJsonObject();
        assertEquals(1000, wallet.get("available_amount").getAsInt());
        JsonObject order = TestRider.call("GET", "/v4.0/orders", token, null).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("FULFILLED", order.get("status").getAsString());
        // The order's first item must point at that wallet's uuid, which ties the payment to the
        // wallet that was loaded.
        assertEquals(wallet.get("uuid").getAsString(), order.getAsJsonArray("items").get(0).getAsJsonObject().get("wallet_uuid").getAsString());
    }

    /**
     * No card is saved and payments are not accepted, because only the amount check on Done is
     * exercised.
     */
    @Test
    public void anAmountOfTheRidersOwnUnderTheMinimumIsRefusedWithWords() throws Exception {
        TestRider.backend();
        TicketingServer.offerPaymentTypes("WalletPay");
        String token = TestRider.signUp("low@example.org", "secret-pass");
        TestRider.signInThroughScreen("low@example.org", "secret-pass");
        LoadMoneyWalletActivity load = WalletJobTest.openLoadMoney(token);
        assertTrue(TestRider.waitFor(() -> ((RadioGroup) load.findViewById(R.id.radioGroup)).getChildCount() == 3));

        load.findViewById(R.id.buttonOtherAmount).performClick();
        // The buttons take one click at a time: the next once the main looper has run.
        ShadowLooper.idleMainLooper();
        ((EditText) load.findViewById(R.id.editTextReloadAmount)).setText("1");
        // Done checks the typed amount: 1 must bring up the error view with some text.
        load.findViewById(R.id.buttonDoneAmount).performClick();
        TextView refused = load.findViewById(R.id.textViewReloadError);
        assertTrue(refused.isShown() && refused.getText().length() > 0);
    }

    /**
     * This differs from the first test in that Done is never tapped, so the 1 stays in the field
     * when the order is placed.
     */
    @Test
    public void anAmountUnderTheMinimumIsNotChargedWhenDoneIsSkipped() throws Exception {
        TestRider.backend();
        TicketingServer.offerPaymentTypes("WalletPay");
        String token = TestRider.signUp("skip@example.org", "secret-pass");
        TestRider.signInThroughScreen("skip@example.org", "secret-pass");
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"4111111111111111\","
                + "\"expiration_month\":\"12\",\"expiration_year\":\"2031\",\"nickname\":\"Travel card\"}");
        TicketingServer.acceptPayments(true);
        LoadMoneyWalletActivity load = WalletJobTest.openLoadMoney(token);
        RadioGroup values = load.findViewById(R.id.radioGroup);
        assertTrue(TestRider.waitFor(() -> values.getChildCount() == 3
                && load.findViewById(R.id.ll_payment_cvv).getVisibility() == View.VISIBLE));
        values.check(values.getChildAt(1).getId());
        ((EditText) load.findViewById(R.id.et_payment_cvv)).setText("123");
        // The screen is laid out at 1920 pixels high, so each view has a real position and can be
        // scrolled to and touched like a finger would.
        Screens.layOut(load, 1920);
        View other = load.findViewById(R.id.buttonOtherAmount);
        Screens.scrollIntoView(other);
        Screens.touch(load, other);
        ((EditText) load.findViewById(R.id.editTextReloadAmount)).setText("1");
        View placeOrder = load.findViewById(R.id.btn_place_order);
        Screens.scrollIntoView(placeOrder);
        Screens.touch(load, placeOrder);

        // The error shows even without Done, and the empty orders list proves no order was made.
        assertTrue(load.findViewById(R.id.textViewReloadError).isShown());
        assertEquals(0, TestRider.call("GET", "/v4.0/orders", token, null).getAsJsonArray("orders").size());
    }
}
