package co.tallato.add_payment_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.CheckoutJobTest;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Adding a card as a signed-in rider does on a phone's screen: the card form, each field found by
 * its hint, scrolled into view and tapped, its save button, which the field rules keep off until
 * the card is complete, and the card that the ticketing stand-in then holds; from checkout's add
 * button, the form takes the card types that the organization accepts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddCardJobTest {

    private String token;

    @Before
    public void setUp() throws Exception {
        TestRider.backend();
        token = TestRider.signUp("card@example.org", "secret-pass");
        TestRider.signInThroughScreen("card@example.org", "secret-pass");
    }

    @Test
    public void aCompleteCardIsSavedForTheRider() throws Exception {
        AddPaymentCardActivity activity = Robolectric.buildActivity(AddPaymentCardActivity.class).setup().get();
        fill(activity, "4111111111111111");
        type(activity, R.string.payment_hint_cvv, "12");
        assertTrue(TestRider.waitFor(() -> !activity.findViewById(R.id.buttonSave).isEnabled()));
        type(activity, R.string.payment_hint_cvv, "123");
        assertTrue(TestRider.waitFor(() -> activity.findViewById(R.id.buttonSave).isEnabled()));

        Screens.touch(activity, activity.findViewById(R.id.buttonSave));

        assertTrue(TestRider.waitFor(activity::isFinishing));
        assertEquals(700, shadowOf(activity).getResultCode());
        JsonObject methods = TestRider.call("GET", "/v2.0/payment_methods", token, null);
        assertEquals("1111", methods.getAsJsonArray("cards").get(0).getAsJsonObject().get("last_four").getAsString());
    }

    @Test
    public void aCardAddedFromCheckoutIsSaved() throws Exception {
        AcceptPaymentActivity checkout = CheckoutJobTest.openCheckout(RuntimeEnvironment.getApplication());
        // The accepted payment types come with the rider's payment methods (none yet).
        assertTrue(TestRider.waitFor(() -> checkout.findViewById(R.id.ll_payment_methods_loading).getVisibility() == View.GONE));
        checkout.findViewById(R.id.btn).performClick();
        Intent add = shadowOf(checkout).getNextStartedActivity();
        assertEquals(AddPaymentCardActivity.class.getName(), add.getComponent().getClassName());
        AddPaymentCardActivity activity = Robolectric.buildActivity(AddPaymentCardActivity.class, add).setup().get();
        fill(activity, "5555555555554444");

        activity.findViewById(R.id.buttonSave).performClick();

        assertTrue(TestRider.waitFor(activity::isFinishing));
        JsonObject methods = TestRider.call("GET", "/v2.0/payment_methods", token, null);
        assertEquals("4444", methods.getAsJsonArray("cards").get(0).getAsJsonObject().get("last_four").getAsString());
    }

    /** Fills the card form with the number and a valid rest, until the form turns Save on. */
    private static void fill(AddPaymentCardActivity activity, String number) {
        ShadowLooper.idleMainLooper();
        type(activity, R.string.payment_hint_card_number, number);
        type(activity, R.string.payment_hint_expiration, String.format("12%02d", Calendar.getInstance().get(Calendar.YEAR) % 100 + 2));
        type(activity, R.string.payment_hint_cvv, "123");
        type(activity, R.string.payment_hint_zip, "92101");
        type(activity, R.string.payment_hint_address, "1 Harbor Drive");
        // The form checks its fields 200 ms after the last key.
        assertTrue(TestRider.waitFor(() -> activity.findViewById(R.id.buttonSave).isEnabled()));
    }

    /**
     * Finds the field by its hint, scrolls it into the phone's window, taps it and types the text a
     * key at a time, as the field's input filters see a rider's typing.
     */
    private static void type(AddPaymentCardActivity activity, int hint, String text) {
        View screen = Screens.layOut(activity, 1920);
        EditText field = null;
        for (TextInputLayout layout : Screens.all(screen, TextInputLayout.class)) {
            if (activity.getString(hint).contentEquals(layout.getHint())) {
                field = layout.getEditText();
            }
        }
        field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
        Screens.layOut(activity, 1920);
        Screens.touch(activity, field);
        assertTrue(field.hasFocus());
        field.setText("");
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
        ShadowLooper.idleMainLooper();
    }
}
