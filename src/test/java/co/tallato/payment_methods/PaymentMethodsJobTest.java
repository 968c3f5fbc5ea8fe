package co.tallato.payment_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment methods screen lists the cards that the rider saved on the ticketing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsJobTest {

    @Test
    public void theRidersSavedCardIsListed() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("methods@example.org", "secret-pass");
        TestRider.signInThroughScreen("methods@example.org", "secret-pass");
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"5555555555554444\","
                + "\"expiration_month\":\"08\",\"expiration_year\":\"2030\",\"nickname\":\"Work\"}");

        PaymentMethodsActivity activity = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewPayments);
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView lastFour = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewLastFour);
        assertEquals("4444", lastFour.getText().toString());
    }
}
