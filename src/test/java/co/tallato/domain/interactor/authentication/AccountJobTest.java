/*
 * Drives sign-up and sign-in through RegisterNewUserUseCase and GetOAuthTokenUseCase, over the
 * authentication repository and its remote store, against the server that TestBackend.start resets
 * before each test. setUp builds one repository shared by both helpers. Each helper wraps its
 * fields in the use case's request values and runs the suspend invoke to its end. Results come
 * back as Result.Success or Result.Failure, and a failure's errors carry the server's codes. The
 * last test uses the error handler alone on a hand-built 401.
 */
package co.tallato.domain.interactor.authentication;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.domain.model.authentication.SignInResponse;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.repository.AuthenticationRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * Sign-up and sign-in through the use cases, repository and remote store, against the ticketing
 * stand-in on the app's configured address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountJobTest {

    private AuthenticationRepository repository;
    /**
     * Shared by both use cases and by the direct fromThrowable check.
     */
    private final BmErrorHandler handler = new BmErrorHandler();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.start(app);
        // The remote store takes the Rx account and Overture clients plus the coroutine account
        // client; its last argument is a lambda that returns null for any key.
        AuthenticationRemoteEntityStoreImpl remote = new AuthenticationRemoteEntityStoreImpl(
                TestBackend.rxAccount(AccountRestApi.class), TestBackend.rxOverture(OvertureRestApi.class), app,
                TestBackend.coroutineAccount(CoroutineAccountApi.class), key -> null);
        // NetworkManagerImpl, the remote store and the local store are the repository's three
        // parts.
        repository = new AuthenticationRepositoryImpl(new NetworkManagerImpl(app), remote,
                new AuthenticationLocalEntityStoreImpl());
    }

    private Result<Object> signUp(String email, String password) throws Exception {
        RegisterNewUserUseCase useCase = new RegisterNewUserUseCase(repository, handler);
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        // The names are fixed so that the sign-in response can be checked for the full name Ada
        // Rider.
        params.put("first_name", "Ada");
        params.put("last_name", "Rider");
        params.put("mobile", "");
        // RegisterNewUserRequestValues is an inner class, so it is created through the use case
        // instance.
        return await(c -> useCase.invoke(useCase.new RegisterNewUserRequestValues(params), c));
    }

    private Result<SignInResponse> signIn(String email, String password) throws Exception {
        GetOAuthTokenUseCase useCase = new GetOAuthTokenUseCase(repository, handler);
        Map<String, String> params = new HashMap<>();
        params.put("username", email);
        params.put("password", password);
        // SignInRequestValues is a static nested class, so no use case instance is needed to
        // create it.
        return await(c -> useCase.invoke(new GetOAuthTokenUseCase.SignInRequestValues(params), c));
    }

    @Test
    public void signsUpThenSignsInWithTheSamePassword() throws Exception {
        assertTrue(signUp("ada@example.org", "secret-pass") instanceof Result.Success);

        // The sign-in email differs in case from the sign-up email and must still match the
        // account.
        Result<SignInResponse> result = signIn("Ada@Example.org", "secret-pass");

        assertTrue(result instanceof Result.Success);
        SignInResponse response = ((Result.Success<SignInResponse>) result).getData();
        assertNotNull(response.getOauthToken());
        // The full name is the first and last name sent at sign-up, joined by a space.
        assertEquals("Ada Rider", response.getUser().getFullName());
    }

    @Test
    public void wrongPasswordAndSecondSignUpAreRefusedWithTheServersError() throws Exception {
        // The first sign-up is not checked; it only makes the account exist.
        signUp("bo@example.org", "secret-pass");

        Result<Object> again = signUp("bo@example.org", "other-pass");
        Result<SignInResponse> wrong = signIn("bo@example.org", "not-the-pass");

        assertTrue(again instanceof Result.Failure);
        // Registering the same email again fails with code 100, and a wrong password fails with
        // 101.
        assertEquals(100, ((Result.Failure<Object>) again).getBmError().get(0).getCode());
        assertTrue(wrong instanceof Result.Failure);
        assertEquals(101, ((Result.Failure<SignInResponse>) wrong).getBmError().get(0).getCode());
    }

    @Test
    public void aShortPasswordIsRefusedBeforeAnAccountExists() throws Exception {
        // The five-character password is refused at sign-up.
        Result<Object> result = signUp("cy@example.org", "short");

        assertTrue(result instanceof Result.Failure);
        // Signing in with the same pair must then not succeed, which shows that no account was
        // made.
        assertFalse(signIn("cy@example.org", "short") instanceof Result.Success);
    }

    @Test
    public void anExpiredSessionWithAnEmptyAnswerIsReportedAsSuch() {
        // The 401 response has an empty body, created with a null media type.
        HttpException expired = new HttpException(retrofit2.Response.error(401, ResponseBody.create("", null)));

        // The handler keeps the HTTP status 401 as the code even though the body has nothing to
        // parse.
        assertEquals(401, handler.fromThrowable(expired).getCode());
    }
}
