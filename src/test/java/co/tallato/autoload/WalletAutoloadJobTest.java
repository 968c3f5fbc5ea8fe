/*
 * Sets up wallet autoload through the real load money screen and checks what the ticketing server
 * stored. Each test resets the server, offers the WalletPay payment type, and makes, signs in and
 * gives a card to a fresh account. It then opens the load money screen and picks a 20.00 autoload
 * at a 5.00 threshold; the server reports these as 2000 and 500. The split test adds a second card
 * and picks it through PaymentMethodsActivity. It then hands that screen's result back to the load
 * screen by hand and checks each card's share.
 */
package co.tallato.autoload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.tallato.R;
import co.tallato.add_wallet.WalletJobTest;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.payment_methods.LoadMoneyWalletActivity;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.sdk.model.payment_methods.Card;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.ticketing.TicketingServer;

/**
 * Autoload of a wallet, set up on the autoload tab of its load money screen (a tap on a phone's
 * screen opens it) with the rider's card (Save turns on once the card's CVV is complete); split
 * between two cards, each keeps its CVV and its own amount.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAutoloadJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theRiderSetsUpAutoloadForTheWallet() throws Exception {
        String token = riderWithCard("autoload@example.org");
        LoadMoneyWalletActivity load = WalletJobTest.openLoadMoney(token);
        // On a phone's screen a tap on the "Autoload" tab turns to the autoload form.
        Screens.touch(load, Screens.withText(Screens.layOut(load, 1920).findViewById(R.id.tabs),
                load.getString(R.string.autoload_title)));
        // After the tap the pager must stand at index 1, the autoload page.
        assertEquals(1, ((ViewPager) load.findViewById(R.id.swipeToggleViewPager)).getCurrentItem());
        View amounts = load.findViewById(R.id.amountRadioGroup);
        // runUntil keeps laying out and drawing until the amount group stands fully inside the
        // 1080 by 1920 window at its left edge. While the pager is still scrolling, the group sits
        // off to one side.
        assertTrue(Screens.runUntil(() -> standsInTheWindow(load, amounts)));
        chooseAmounts(load);
        // At a phone's size the amounts, the card and Save show; the other amounts' Done buttons wait to be opened.
        View screen = autoloadFragment(load).requireView();
        TextView card = screen.findViewById(R.id.textViewFirstCardNumber);
        // The card's number is filled in once the payment methods load, so it is polled before the
        // layout checks.
        assertTrue(TestRider.waitFor(() -> card.getText().length() > 0));
        Screens.layOut(load, 1920);
        // Each of the four views must be shown and have a height greater than 0 after a layout at
        // phone size.
        for (int id : new int[]{R.id.amountRadioGroup, R.id.balanceRadioGroup, R.id.textViewFirstCardNumber, R.id.saveAutoloadButton}) {
            assertTrue(screen.findViewById(id).isShown());
            assertTrue(screen.findViewById(id).getHeight() > 0);
        }
        assertFalse(screen.findViewById(R.id.doneAmountButton).isShown());
        assertFalse(screen.findViewById(R.id.doneBalanceButton).isShown());
        View save = load.findViewById(R.id.saveAutoloadButton);
        EditText cvv = load.findViewById(R.id.editTextFirstCardCVV);
        // Save stays off with a two-digit CVV and turns on at three, so both lengths are typed to
        // check that limit.
        cvv.setText("12");
        assertFalse(save.isEnabled());
        cvv.setText("123");
        assertTrue(save.isEnabled());
        save.performClick();
        // Saving closes the load screen; only after that is the server read.
        assertTrue(TestRider.waitFor(load::isFinishing));

        // The wallet's uuid is the first stored wallet in the account's payment methods, and the
        // autoload record is fetched by it. The values 2000 and 500 match what chooseAmounts
        // picked.
        String wallet = TestRider.call("GET", "/payment_methods", token, null).getAsJsonObject("stored_wallets")
                .getAsJsonArray("wallets").get(0).getAsJsonObject().get("uuid").getAsString();
        JsonObject autoload = TestRider.call("GET", "/wallet_autoload?wallet_uuid=" + wallet, token, null);
        assertEquals(2000, autoload.get("amount").getAsInt());
        assertEquals(500, autoload.get("threshold_amount").getAsInt());
    }

    @Test
    public void aSplitAutoloadKeepsEachCardsCvvAndAmount() throws Exception {
        String token = riderWithCard("split@example.org");
        // The second card is posted before the load screen opens, so both cards are among the
        // payment methods the screen loads.
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"4111111111111111\","
                + "\"expiration_month\":\"12\",\"expiration_year\":\"2031\",\"nickname\":\"Home\"}");
        LoadMoneyWalletActivity load = WalletJobTest.openLoadMoney(token);
        chooseAmounts(load);
        AutoloadFragment autoload = autoloadFragment(load);
        // The checkout tab beside it has views of the same ids.
        View screen = autoload.requireView();
        TextView firstCard = screen.findViewById(R.id.textViewFirstCardNumber);
        assertTrue(TestRider.waitFor(() -> firstCard.getText().length() > 0));
        // The first card's shown text is kept so the picker below can skip the row that shows it.
        String first = firstCard.getText().toString();
        // Turning on the split switch lets a second payment method be chosen.
        screen.findViewById(R.id.splitPaymentSwitch).performClick();

        // The second card, chosen from the payment methods.
        screen.findViewById(R.id.buttonPaymentOption).performClick();
        // The payment methods screen was only recorded as started, so it is built from that
        // Intent.
        Intent choose = shadowOf(load).getNextStartedActivity();
        assertEquals(PaymentMethodsActivity.class.getName(), choose.getComponent().getClassName());
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class, choose).setup().get();
        RecyclerView list = methods.findViewById(R.id.recyclerViewPayments);
        // measure(0, 0) passes UNSPECIFIED specs. Together with a 1080 by 1920 layout, it makes
        // the RecyclerView bind view holders, so findViewHolderForAdapterPosition finds the rows.
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() == 3));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Clicks the first row whose last-four text differs from the first card's. Rows without
        // that view are passed over. The click finishes the picker, which ends the loop, so only
        // one row is chosen.
        for (int i = 0; i < 3 && !methods.isFinishing(); i++) {
            TextView lastFour = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textViewLastFour);
            if (lastFour != null && !first.equals(lastFour.getText().toString())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        assertTrue(methods.isFinishing());
        ShadowActivity chosen = shadowOf(methods);
        // Robolectric does not deliver results, so the picker's result code and Intent are passed
        // to the load screen here. The second card's layout then turns visible.
        shadowOf(load).receiveResult(choose, chosen.getResultCode(), chosen.getResultIntent());
        View second = screen.findViewById(R.id.secondPaymentMethodLayout);
        assertTrue(TestRider.waitFor(() -> second.getVisibility() == View.VISIBLE));

        ((EditText) screen.findViewById(R.id.editTextFirstCardAmount)).setText("1500");
        ((EditText) screen.findViewById(R.id.editTextFirstCardCVV)).setText("123");
        ((EditText) screen.findViewById(R.id.editTextSecondCardCVV)).setText("456");
        // With both CVVs typed, Save turns on. The fragment's selected methods hold the second
        // card at index 1, with the CVV typed in its own field.
        assertTrue(screen.findViewById(R.id.saveAutoloadButton).isEnabled());
        assertEquals("456", ((Card) autoload.getSelectedPaymentMethods().get(1)).getCvv());

        // 20.00 split as 15.00 on the first card and the rest on the second.
        screen.findViewById(R.id.saveAutoloadButton).performClick();
        assertTrue(TestRider.waitFor(load::isFinishing));
        String wallet = TestRider.call("GET", "/payment_methods", token, null).getAsJsonObject("stored_wallets")
                .getAsJsonArray("wallets").get(0).getAsJsonObject().get("uuid").getAsString();
        JsonArray payments = TestRider.call("GET", "/wallet_autoload?wallet_uuid=" + wallet, token, null)
                .getAsJsonArray("payments");
        // The first card takes the 1500 typed for it, and the second gets the rest of 2000, 500;
        // the test expects the payments in card order.
        assertEquals(1500, payments.get(0).getAsJsonObject().get("amount").getAsInt());
        assertEquals(500, payments.get(1).getAsJsonObject().get("amount").getAsInt());
    }

    /** Whether the view stands in the phone's window once the frames that scroll the pager are drawn. */
    private static boolean standsInTheWindow(Activity activity, View view) {
        Screens.layOut(activity, 1920);
        // Drawing the decor view into a 1080 by 1920 bitmap runs a draw pass, besides the layout
        // above.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view must be shown and have height, start at x 0, and end no lower than 1920 px.
        // While the page is still scrolling, x is not 0.
        return view.isShown() && view.getHeight() > 0 && at[0] == 0 && at[1] + view.getHeight() <= 1920;
    }

    /**
     * Returns the last AutoloadFragment among the manager's fragments, or null when none is
     * attached.
     */
    private static AutoloadFragment autoloadFragment(LoadMoneyWalletActivity load) {
        AutoloadFragment autoload = null;
        for (Fragment tab : load.getSupportFragmentManager().getFragments()) {
            autoload = tab instanceof AutoloadFragment ? (AutoloadFragment) tab : autoload;
        }
        return autoload;
    }

    /**
     * Resets the server and offers WalletPay before the account exists. It then signs in on screen
     * and posts one card with the account's token. The token is returned for the tests' own server
     * reads.
     */
    private static String riderWithCard(String email) throws Exception {
        TestRider.backend();
        TicketingServer.offerPaymentTypes("WalletPay");
        String token = TestRider.signUp(email, "secret-pass");
        TestRider.signInThroughScreen(email, "secret-pass");
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"5555555555554444\","
                + "\"expiration_month\":\"08\",\"expiration_year\":\"2030\",\"nickname\":\"Work\"}");
        return token;
    }

    /** An autoload of the second amount (20.00) when the balance falls below the first (5.00). */
    private static void chooseAmounts(LoadMoneyWalletActivity load) {
        RadioGroup amounts = load.findViewById(R.id.amountRadioGroup);
        RadioGroup balances = load.findViewById(R.id.balanceRadioGroup);
        // Both groups are filled from the server's options, so they are awaited until each holds
        // two choices.
        assertTrue(TestRider.waitFor(() -> amounts.getChildCount() == 2 && balances.getChildCount() == 2));
        // Index 1 of the amounts and index 0 of the balances give the 2000 amount and 500
        // threshold that the first test reads back.
        amounts.check(amounts.getChildAt(1).getId());
        balances.check(balances.getChildAt(0).getId());
    }
}
