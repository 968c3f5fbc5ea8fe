/*
 * Drives the account entries of the settings screen end to end under Robolectric. Each test resets
 * the ticketing server, makes the account over HTTP through TestRider, and signs in through the
 * real sign-in screen. It then opens a settings entry and checks the result twice: on screen, and
 * by asking the server directly with the account's own token. Robolectric only records the
 * activities a screen starts, so the profile, password and PIN tests take the recorded Intent and
 * build that AuthenticationActivity themselves. Background calls are awaited with
 * TestRider.waitFor, which runs the main looper between checks.
 */
package co.tallato.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.base.Screens;
import co.tallato.sdk.TallatoSDK;
import co.tallato.settings.SettingsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account entries of the settings: sign-out ends the session and the settings offer sign-in
 * again; the profile shows the rider's name from the ticketing stand-in and saves a new one there;
 * Change Password sets the one that the next sign-in takes; Manage PIN saves the rider's new PIN
 * there.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobTest {

    @Test
    public void signOutEndsTheSessionAndTheSettingsOfferSignIn() throws Exception {
        // backend clears the injector and photo cache statics and empties the server, so no
        // account or session carries over from another test.
        TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");
        // Android starts the Facebook SDK's provider with the app; Robolectric starts none.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "co.tallato.FacebookInitProvider");
        // Built only after sign-in, so the list holds the signed-in entries; if Sign Out were
        // missing, clickableWithText would give null and the click would throw.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // layOut runs measure and layout first, so the entry found by its text is laid out. The
        // latest dialog is the sign-out confirmation; it is cast to MaterialDialog to press its
        // positive action.
        Screens.clickableWithText(Screens.layOut(settings), "Sign Out").performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // Logout completes off the main thread, so both the session flag and the list are polled.
        // The list is laid out again on every poll so the new Sign In entry can be found.
        assertTrue(TestRider.waitFor(() -> !TallatoSDK.isLoggedIn()));
        assertTrue(TestRider.waitFor(() -> Screens.clickableWithText(Screens.layOut(settings), "Sign In") != null));
    }

    @Test
    public void theProfileSavesTheRidersNewName() throws Exception {
        TestRider.backend();
        // signUp stores first name Ada and last name Rider. The profile therefore starts at "Ada",
        // and changing only the first name makes the stored full name "Grace Rider".
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        // openFromSettings clicks the entry without a touch; the Intent it returns is turned into
        // the profile screen on the next line.
        Intent next = TestRider.openFromSettings("Your Profile");
        AuthenticationActivity profile = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        // The profile form fills in after the server answers, so the field is polled until it
        // exists and reads Ada.
        assertTrue(TestRider.waitFor(() -> firstName(profile) != null
                && "Ada".contentEquals(firstName(profile).getText())));
        firstName(profile).setText("Grace");
        profile.findViewById(R.id.formlyButton).performClick();

        // The saved name is read back from the server, not from the screen.
        assertTrue(TestRider.waitFor(() -> fullName(token).equals("Grace Rider")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void changePasswordGivesTheNextSignInTheNewPassword() throws Exception {
        // The application is kept so that TallatoSDK.logout can end the session before the second
        // sign-in.
        Application app = TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Intent next = TestRider.tapInSettings("Change Password");
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        // The qualifiers give 360dp by 640dp at xxhdpi's factor of 3, which is 1080 by 1920 px.
        // Laying out at 1920 keeps Screens.touch on views that really lie inside that window.
        Screens.layOut(screen, 1920);
        assertEquals("Change password", title(screen));
        List<EditText> fields = Screens.all(screen.findViewById(R.id.changePasswordList), EditText.class);
        // In order: the current password, the new one, and its confirmation, as the texts typed
        // below show.
        assertEquals(3, fields.size());
        // With no new password, the field says both of what it lacks, one sentence after the other.
        Screens.touch(screen, screen.findViewById(R.id.formlyButton));
        // The error belongs to the TextInputLayout that wraps the EditText, so the walk climbs
        // parents from the new-password field until it meets one.
        View field = fields.get(1);
        while (!(field instanceof TextInputLayout)) field = (View) field.getParent();
        assertEquals("New password is required. Use at least 8 characters for New password.",
                String.valueOf(((TextInputLayout) field).getError()));
        // The current password is the one signUp set. "harbour-lights" has 14 characters, past the
        // 8 the error asks for, and it is typed twice.
        fields.get(0).setText("secret-pass");
        fields.get(1).setText("harbour-lights");
        fields.get(2).setText("harbour-lights");
        // Laid out again after typing, so the button's position is current before the touch.
        Screens.layOut(screen, 1920);
        Screens.touch(screen, screen.findViewById(R.id.formlyButton));
        // The success screen says so in words, then closes.
        TextView done = screen.findViewById(R.id.changePasswordSuccess);
        // The success view appears only after the server answers, so its place in the window is
        // polled after a fresh layout each time.
        assertTrue(TestRider.waitFor(() -> Screens.inWindow(Screens.layOut(screen, 1920).findViewById(R.id.changePasswordSuccess))));
        assertEquals("Your password has been changed.", done.getText().toString());
        // waitFor allows up to 200 rounds of 50 ms of looper time for the screen to close itself.
        assertTrue(TestRider.waitFor(screen::isFinishing));

        // Ending the session locally and signing in again with the new password proves the server
        // now takes it.
        TallatoSDK.logout(app);
        TestRider.signInThroughScreen("ada@example.org", "harbour-lights");
        assertTrue(TallatoSDK.isLoggedIn());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void managePinSavesTheNewPin() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Intent next = TestRider.tapInSettings("Manage PIN");
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        Screens.layOut(screen, 1920);
        assertEquals("Manage PIN", title(screen));
        EditText pin = screen.findViewById(R.id.pinEditText);
        EditText confirm = screen.findViewById(R.id.confirmPinEditText);
        // the new PIN first, each field in its own box with its own hint
        assertTrue(pin.isShown() && confirm.isShown() && top(pin) + pin.getHeight() <= top(confirm));
        assertEquals("New PIN (4 digits)", String.valueOf(((TextInputLayout) screen.findViewById(R.id.pinLayout)).getHint()));
        assertEquals("Confirm new PIN", String.valueOf(((TextInputLayout) screen.findViewById(R.id.confirmPinLayout)).getHint()));
        pin.setText("2468");
        confirm.setText("2468");
        Screens.layOut(screen, 1920);
        Screens.touch(screen, screen.findViewById(R.id.saveButton));

        // The user object can lack a pin key until the save arrives. has("pin") guards the read,
        // and a missing key gives null, which keeps the poll going.
        assertTrue(TestRider.waitFor(() -> "2468".equals(user(token).has("pin") ? user(token).get("pin").getAsString() : null)));
    }

    /**
     * getLocationInWindow fills x at index 0 and y at index 1; only y is returned.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * String.valueOf turns a null title into "null", so a missing title fails the equality check
     * instead of throwing.
     */
    private static String title(AuthenticationActivity screen) {
        return String.valueOf(screen.getSupportActionBar().getTitle());
    }

    /**
     * Checked exceptions are wrapped in AssertionError, so this can run inside a BooleanSupplier
     * lambda, which cannot throw them.
     */
    private static JsonObject user(String token) {
        try {
            return TestRider.call("GET", "/users/self", token, null).getAsJsonObject("user");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The window is laid out before searching so the RecyclerView has created its rows. The first
     * EditText in the list is taken as the first name field.
     */
    private static EditText firstName(AuthenticationActivity profile) {
        View list = profile.findViewById(R.id.accountManagementList);
        TestRider.layOut(profile);
        return list == null ? null : Screens.first(list, EditText.class);
    }

    /**
     * Makes the same request as user, but returns the stored full_name.
     */
    private static String fullName(String token) {
        try {
            return TestRider.call("GET", "/users/self", token, null).getAsJsonObject("user")
                    .get("full_name").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
