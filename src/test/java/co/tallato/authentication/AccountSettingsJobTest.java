package co.tallato.authentication;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.tallato.R;
import co.tallato.base.Screens;
import co.tallato.sdk.TallatoSDK;
import co.tallato.settings.SettingsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account entries of the settings: sign-out ends the session and the settings offer sign-in
 * again; the profile shows the rider's name from the ticketing stand-in and saves a new one there.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobTest {

    @Test
    public void signOutEndsTheSessionAndTheSettingsOfferSignIn() throws Exception {
        TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");
        // Android starts the Facebook SDK's provider with the app; Robolectric starts none.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "co.tallato.FacebookInitProvider");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        Screens.clickableWithText(Screens.layOut(settings), "Sign Out").performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(TestRider.waitFor(() -> !TallatoSDK.isLoggedIn()));
        assertTrue(TestRider.waitFor(() -> Screens.clickableWithText(Screens.layOut(settings), "Sign In") != null));
    }

    @Test
    public void theProfileSavesTheRidersNewName() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Intent next = TestRider.openFromSettings("Your Profile");
        AuthenticationActivity profile = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        assertTrue(TestRider.waitFor(() -> firstName(profile) != null
                && "Ada".contentEquals(firstName(profile).getText())));
        firstName(profile).setText("Grace");
        profile.findViewById(R.id.formlyButton).performClick();

        assertTrue(TestRider.waitFor(() -> fullName(token).equals("Grace Rider")));
    }

    private static EditText firstName(AuthenticationActivity profile) {
        View list = profile.findViewById(R.id.accountManagementList);
        TestRider.layOut(profile);
        return list == null ? null : Screens.first(list, EditText.class);
    }

    private static String fullName(String token) {
        try {
            return TestRider.call("GET", "/users/self", token, null).getAsJsonObject("user")
                    .get("full_name").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
