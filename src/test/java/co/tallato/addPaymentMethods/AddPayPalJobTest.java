package co.tallato.addPaymentMethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.payment_methods.PaymentMethodsActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.ticketing.TicketingServer;

/**
 * PayPal added from the payment methods: the provider's page approves a billing agreement in the
 * browser, the browser comes back through the app's return URL, and the rider's PayPal account is
 * saved and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPayPalJobTest {

    @Test
    public void thePayPalAccountThatTheRiderApprovesIsSaved() throws Exception {
        Application app = TestRider.backend();
        // The system starts the manifest's providers (androidx.startup, which starts WorkManager for
        // the payment provider's client) with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "co.tallato.androidx-startup");
        TicketingServer.offerPaymentTypes("PayPal");
        String token = TestRider.signUp("paypal@example.org", "secret-pass");
        TestRider.signInThroughScreen("paypal@example.org", "secret-pass");
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        View add = methods.findViewById(R.id.addPaymentMethodButton);
        assertTrue(TestRider.waitFor(() -> add.getVisibility() == View.VISIBLE));
        add.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddPaymentMethodsActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<AddPaymentMethodsActivity> controller =
                Robolectric.buildActivity(AddPaymentMethodsActivity.class, next).setup();
        AddPaymentMethodsActivity screen = controller.get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        Field client = AddPaymentMethodsFragment.class.getDeclaredField("paypalClient");
        client.setAccessible(true);
        // The PayPal tile works once the client token has come.
        assertTrue(TestRider.waitFor(() -> get(client, fragment) != null));
        RecyclerView kinds = screen.findViewById(R.id.recyclerViewPaymentMethods);
        assertEquals(2, kinds.getAdapter().getItemCount());
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1080, 1920);
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(TestRider.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(app).peekNextStartedActivity().getAction())));
        Uri approvalPage = shadowOf(app).getNextStartedActivity().getData();
        // The browser covers the screen.
        controller.pause().stop();

        // In the browser the rider signs in to PayPal and agrees; PayPal sends the browser back to
        // the app's return URL, which brings the screen (single top) back with that link.
        Uri returned = approve(approvalPage, "ada.rider@example.org");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, returned));
        controller.restart().resume();
        assertTrue(TestRider.waitFor(screen::isFinishing));

        assertEquals("ada.rider@example.org", TestRider.call("GET", "/payment_methods", token, null)
                .getAsJsonArray("braintree_paypal_payment_methods").get(0).getAsJsonObject().get("email").getAsString());
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts the approval page's form; answers where the page then sends the browser. */
    private static Uri approve(Uri page, String email) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, connection.getResponseCode());
        return Uri.parse(connection.getHeaderField("Location"));
    }
}
