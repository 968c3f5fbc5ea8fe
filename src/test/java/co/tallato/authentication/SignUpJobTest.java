package co.tallato.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.base.Screens;
import co.tallato.sdk.TallatoSDK;
import co.tallato.securityquestion.SecurityQuestionActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-up: from the sign-in screen's sign-up link the rider fills in the form, picks and answers
 * with a finger on a phone's screen the security questions that the organization asks for, and
 * the account is made on the
 * ticketing stand-in with those answers; the rider is then signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aNewAccountIsMadeWithItsSecurityAnswers() throws Exception {
        TestRider.backend();
        AuthenticationActivity activity = TestRider.openSignIn();
        // The link is found by its word, at a phone's size, and tapped.
        Screens.touch(activity, Screens.withText(Screens.layOut(activity, 1920), activity.getString(R.string.sign_up)));
        assertTrue(TestRider.waitFor(() -> {
            RecyclerView form = activity.findViewById(R.id.recyclerViewSignUp);
            return form != null && form.getAdapter() != null && form.getAdapter().getItemCount() > 0;
        }));
        TestRider.fillFormAndSend(activity, R.id.recyclerViewSignUp, "Ada", "Rider", "ada@example.org", "secret-pass");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecurityQuestionActivity.class.getName(), next.getComponent().getClassName());
        SecurityQuestionActivity questions = Robolectric.buildActivity(SecurityQuestionActivity.class, next).setup().get();
        TestRider.answerSecurityQuestions(questions);
        assertTrue(TestRider.waitFor(questions::isFinishing));
        ShadowActivity finished = shadowOf(questions);
        shadowOf(activity).receiveResult(next, finished.getResultCode(), finished.getResultIntent());
        ShadowLooper.idleMainLooper();

        assertTrue(TestRider.waitFor(TallatoSDK::isLoggedIn));
        String token = TestRider.call("POST", "/users/login", null,
                "{\"username\":\"ada@example.org\",\"password\":\"secret-pass\"}").get("oauth_token").getAsString();
        JsonArray answered = TestRider.call("GET", "/users/security_questions", token, null)
                .getAsJsonArray("security_questions");
        assertEquals(2, answered.size());
    }
}
