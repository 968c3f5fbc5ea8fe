package co.tallato.securityquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.tallato.authentication.TestRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Security questions, opened from the settings by a rider who has answered none: the answers that
 * the rider picks and types with a finger on a phone's screen are kept on the ticketing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionSettingsJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theRidersAnswersAreSaved() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Intent next = TestRider.openFromSettings("Security Questions");
        assertEquals(SecurityQuestionActivity.class.getName(), next.getComponent().getClassName());
        SecurityQuestionActivity screen = Robolectric.buildActivity(SecurityQuestionActivity.class, next).setup().get();
        TestRider.answerSecurityQuestions(screen);

        assertTrue(TestRider.waitFor(() -> answered(token) == 2));
    }

    private static int answered(String token) {
        try {
            return TestRider.call("GET", "/users/security_questions", token, null)
                    .getAsJsonArray("security_questions").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
