package co.tallato.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import co.tallato.R;
import co.tallato.base.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgotten password: from the sign-in screen the rider opens the reset form, types the account's
 * e-mail address and sends it to the ticketing stand-in; after a refusal the same form takes a
 * corrected address.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    private static AuthenticationActivity resetFor(String email) {
        AuthenticationActivity activity = TestRider.openSignIn();
        // The link is found by its word, at a phone's size, and tapped.
        Screens.touch(activity, Screens.withText(Screens.layOut(activity, 1920),
                activity.getString(R.string.sign_in_forgot_password)));
        TestRider.waitFor(() -> activity.findViewById(R.id.forgotPasswordList) != null);
        TestRider.fillFormAndSend(activity, R.id.forgotPasswordList, email);
        return activity;
    }

    @Test
    public void theResetIsSentForTheAccountsAddress() throws Exception {
        TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");

        AuthenticationActivity activity = resetFor("ada@example.org");

        assertTrue(TestRider.waitFor(() ->
                activity.findViewById(R.id.forgotPasswordButtonOk).getVisibility() == View.VISIBLE));
    }

    @Test
    public void anUnknownAddressShowsTheServersRefusalAndTheFormSendsAgain() throws Exception {
        TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");

        AuthenticationActivity activity = resetFor("nobody@example.org");

        assertTrue(TestRider.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.forgotPasswordButtonOk).getVisibility());

        dialog.dismiss();
        TestRider.layOut(activity);
        View button = activity.findViewById(R.id.formlyButton);
        assertTrue(button != null && button.isShown());
        TestRider.fillFormAndSend(activity, R.id.forgotPasswordList, "ada@example.org");
        assertTrue(TestRider.waitFor(() ->
                activity.findViewById(R.id.forgotPasswordButtonOk).getVisibility() == View.VISIBLE));
    }
}
