package co.tallato.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import co.tallato.R;
import co.tallato.base.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgotten password: from the sign-in screen the rider opens the reset form, which covers the
 * sign-in form, types the account's e-mail address and sends it to the ticketing stand-in; after a refusal the same form takes a
 * corrected address.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    private static AuthenticationActivity openReset() {
        AuthenticationActivity activity = TestRider.openSignIn();
        // The link is found by its word, at a phone's size, and tapped.
        Screens.touch(activity, Screens.withText(Screens.layOut(activity, 1920),
                activity.getString(R.string.sign_in_forgot_password)));
        TestRider.waitFor(() -> activity.findViewById(R.id.forgotPasswordList) != null);
        return activity;
    }

    private static AuthenticationActivity resetFor(String email) {
        AuthenticationActivity activity = openReset();
        TestRider.fillFormAndSend(activity, R.id.forgotPasswordList, email);
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theResetIsSentForTheAccountsAddress() throws Exception {
        TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");

        AuthenticationActivity activity = openReset();
        // On a phone's screen the form's field stands above its button, and the form hides the
        // sign-in form that it is added over.
        assertTrue(TestRider.waitFor(() -> Screens.withText(Screens.layOut(activity, 1920), "Reset password") != null));
        View field = Screens.first(activity.findViewById(R.id.forgotPasswordList), EditText.class);
        View button = activity.findViewById(R.id.formlyButton);
        int[] fieldAt = new int[2];
        int[] buttonAt = new int[2];
        field.getLocationInWindow(fieldAt);
        button.getLocationInWindow(buttonAt);
        assertTrue(field.getHeight() > 0 && fieldAt[1] + field.getHeight() <= buttonAt[1]);
        assertTrue(button.getHeight() > 0 && buttonAt[1] + button.getHeight() <= 1920);
        Drawable cover = activity.findViewById(R.id.forgotPasswordRootLayout).getBackground();
        assertTrue(cover != null && cover.getOpacity() == PixelFormat.OPAQUE);
        TestRider.fillFormAndSend(activity, R.id.forgotPasswordList, "ada@example.org");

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
