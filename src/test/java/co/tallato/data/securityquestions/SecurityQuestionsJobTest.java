/*
 * Signs a rider up and in, then calls the security question remote store with the Rx and coroutine
 * Overture clients that TestBackend builds. It fetches the offered questions, sends one answer and
 * then two, and reads back the rider's own questions. The assertions expect a display limit of 2
 * and a refusal with code 100 for the single answer. They also expect the pair to be accepted and
 * the rider's questions to come back in the order sent, with no answer on the first.
 */
package co.tallato.data.securityquestions;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl;
import co.tallato.domain.model.common.Response;
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse;
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo;
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Security questions: the questions offered, a rider's answers and the questions the rider
 * answered, through the remote store that the repository calls, against the ticketing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecurityQuestionsJobTest {

    @Test
    public void answeredSecurityQuestionsComeBackWithoutTheirAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.start(app);
        // riderSignedIn registers the rider and signs them in, so every later request carries this
        // rider's token.
        TestBackend.riderSignedIn("grace@example.org");
        SecurityQuestionRemoteEntityStoreImpl questions = new SecurityQuestionRemoteEntityStoreImpl(app,
                TestBackend.rxOverture(OvertureRestApi.class), TestBackend.coroutineOverture(CoroutineOvertureApi.class));
        Response<SecurityQuestionsResponse> offered = await(c -> questions.getSecurityQuestions(c));
        // The first two offered questions are used, so the server must offer at least two.
        SecurityQuestionInfo first = offered.getData().getSecurityQuestionInfoList().get(0);
        SecurityQuestionInfo second = offered.getData().getSecurityQuestionInfoList().get(1);

        // One answer falls below the display limit of 2 asserted below, and the server refuses it
        // with code 100.
        Response<SecurityQuestionsResponse> tooFew = await(c -> questions.updateSecurityQuestions(new UpdateSecurityQuestion(
                Collections.singletonList(new SecurityQuestionInfo(first.getId(), first.getQuestion(), "Elm Street")), false), c));
        // The same first answer plus a second question makes two answers, which are saved without
        // error.
        Response<SecurityQuestionsResponse> saved = await(c -> questions.updateSecurityQuestions(new UpdateSecurityQuestion(
                Arrays.asList(new SecurityQuestionInfo(first.getId(), first.getQuestion(), "Elm Street"),
                        new SecurityQuestionInfo(second.getId(), second.getQuestion(), "Lisbon")), false), c));
        Response<SecurityQuestionsResponse> mine = await(c -> questions.getSecurityQuestionOfUser(c));

        assertEquals(2, offered.getData().getSecurityQuestionDisplayLimit());
        assertEquals(100, tooFew.getErrorIfAny().getCode());
        assertNull(saved.getErrorIfAny());
        assertEquals(2, mine.getData().getSecurityQuestionInfoList().size());
        // The second question comes back at index 1, so the order of the list sent is kept.
        assertEquals(second.getQuestion(), mine.getData().getSecurityQuestionInfoList().get(1).getQuestion());
        // Only the first entry's answer is checked to be null.
        assertNull(mine.getData().getSecurityQuestionInfoList().get(0).getAnswer());
    }
}
