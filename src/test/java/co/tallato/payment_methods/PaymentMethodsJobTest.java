/*
 * Two Robolectric tests open the payment methods screen with cards saved over HTTP for a signed-in
 * rider. The first reaches the screen through the settings intent, checks the single card's row,
 * touches its delete button and polls the server until no card is left. The second opens checkout
 * with two cards and reads which card it shows. It starts the chooser from checkout's update
 * button, clicks the other card's row, and feeds the chooser's result back to checkout by hand.
 */
package co.tallato.payment_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.CheckoutJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The payment methods screen, opened from the settings, lists the cards that the rider saved on the
 * ticketing stand-in and deletes one; opened from checkout, a tap on a card's row chooses it for
 * the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsJobTest {

    /**
     * The qualifiers fix a screen size, so the layout and the finger touch below land on real view
     * bounds.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void settingsOpenPaymentMethodsWhereASavedCardIsDeleted() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("methods@example.org", "secret-pass");
        TestRider.signInThroughScreen("methods@example.org", "secret-pass");
        // One card is saved, so the list must end with exactly one row, whose last four are the
        // number's final digits.
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"5555555555554444\","
                + "\"expiration_month\":\"08\",\"expiration_year\":\"2030\",\"nickname\":\"Work\"}");

        // The activity is built from the intent that the settings row would start, so it gets that
        // intent's extras.
        Intent next = TestRider.tapInSettings("Payment Methods");
        PaymentMethodsActivity activity = Robolectric.buildActivity(PaymentMethodsActivity.class, next).setup().get();
        assertEquals("Payment Methods", String.valueOf(activity.getSupportActionBar().getTitle()));
        RecyclerView list = activity.findViewById(R.id.recyclerViewPayments);
        // The adapter fills asynchronously, so this waits for any rows before asserting the exact
        // count of 1.
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(1, list.getAdapter().getItemCount());
        // Without a layout, findViewHolderForAdapterPosition has no bound holder to return.
        Screens.layOut(activity, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("4444", ((TextView) row.findViewById(R.id.textViewLastFour)).getText().toString());

        // The row's delete button, tapped by a finger, deletes the card on the stand-in.
        Screens.touch(activity, row.findViewById(R.id.imageViewDelete));
        // The deletion reaches the server asynchronously, so this polls the card count until it is
        // 0.
        assertTrue(TestRider.waitFor(() -> cards(token) == 0));
    }

    /**
     * Returns the length of the cards array from /payment_methods. Any failure of the call becomes
     * an AssertionError, failing the test instead of yielding a count.
     */
    private static int cards(String token) {
        try {
            return TestRider.call("GET", "/payment_methods", token, null).getAsJsonArray("cards").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Two cards are saved, and checkout shows one of them. The test picks the row of the other
     * one, whichever position it sits at.
     */
    @Test
    public void aCardChosenFromCheckoutReturnsToCheckout() throws Exception {
        Application app = TestRider.backend();
        String token = TestRider.signUp("chooser@example.org", "secret-pass");
        TestRider.signInThroughScreen("chooser@example.org", "secret-pass");
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"4111111111111111\","
                + "\"expiration_month\":\"12\",\"expiration_year\":\"2031\",\"nickname\":\"Travel card\"}");
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"5555555555554444\","
                + "\"expiration_month\":\"08\",\"expiration_year\":\"2030\",\"nickname\":\"Work\"}");
        AcceptPaymentActivity checkout = CheckoutJobTest.openCheckout(app);
        TextView chosen = checkout.findViewById(R.id.tv_card_number);
        assertTrue(TestRider.waitFor(() -> checkout.findViewById(R.id.ll_payment_cvv).getVisibility() == View.VISIBLE));
        // This text is compared below with each row's last four to tell the chosen card's row from
        // the other one.
        String first = chosen.getText().toString();

        checkout.findViewById(R.id.buttonUpdateOrder).performClick();
        // The chooser is built from the very intent checkout started, and that intent is needed
        // again for receiveResult.
        Intent choose = shadowOf(checkout).getNextStartedActivity();
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class, choose).setup().get();
        RecyclerView list = methods.findViewById(R.id.recyclerViewPayments);
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // A manual measure and a 1080 by 1920 layout give the list bound view holders for both
        // positions.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View other = list.findViewHolderForAdapterPosition(0).itemView;
        // If row 0 holds the card that checkout already shows, row 1 is the other card.
        if (first.equals(((TextView) other.findViewById(R.id.textViewLastFour)).getText().toString())) {
            other = list.findViewHolderForAdapterPosition(1).itemView;
        }
        String otherLastFour = ((TextView) other.findViewById(R.id.textViewLastFour)).getText().toString();
        other.performClick();

        assertTrue(methods.isFinishing());
        ShadowActivity finished = shadowOf(methods);
        assertEquals(Activity.RESULT_OK, finished.getResultCode());
        // Robolectric does not hand the chooser's result back by itself, so the result code and
        // intent are passed to checkout along with the original request.
        shadowOf(checkout).receiveResult(choose, finished.getResultCode(), finished.getResultIntent());
        // Checkout updates its card text asynchronously, so this waits for it to match the chosen
        // row's last four.
        assertTrue(TestRider.waitFor(() -> otherLastFour.equals(chosen.getText().toString())));
    }
}
