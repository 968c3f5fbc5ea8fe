/*
 * Redeems one voucher code twice through SubmitVoucherCode, built over the authentication
 * repository and its remote store with immediate schedulers. The test signs a rider up and in,
 * adds the voucher to the server, then submits the same code twice through the submit helper. The
 * first submission is expected to emit a BMResponse with no errors, and the second to end in a
 * TallatoException with status 100.
 */
package co.tallato.domain.interactor.authentication;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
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
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Response;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import stubs.ticketing.TicketingServer;

/**
 * Redeeming a voucher code through SubmitVoucherCode: the code the server issued redeems once;
 * a second try ends with the server's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoucherJobTest {

    /**
     * Returns the subscriber unchecked, so the caller decides whether an item or an error was
     * expected.
     */
    private static TestSubscriber<BMResponse> submit(SubmitVoucherCode useCase, String code) {
        TestSubscriber<BMResponse> subscriber = new TestSubscriber<>();
        // The use case takes its parameters as a one-entry map under voucher_code.
        useCase.getObservable(Collections.singletonMap("voucher_code", code)).subscribe(subscriber);
        long end = System.currentTimeMillis() + 10_000;
        // With immediate schedulers the call may finish during subscribe; the loop covers anything
        // posted to the main looper and stops at the first item, the first error or after 10
        // seconds.
        while (subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return subscriber;
    }

    @Test
    public void aVoucherRedeemsOnceThenTheServerRefusesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.start(app);
        CoroutineAccountApi accounts = TestBackend.coroutineAccount(CoroutineAccountApi.class);
        Map<String, Object> signUp = new HashMap<>();
        signUp.put("email", "fay@example.org");
        signUp.put("password", "secret-pass");
        await(c -> accounts.register(signUp, c));
        Map<String, String> signIn = new HashMap<>();
        signIn.put("username", "fay@example.org");
        signIn.put("password", "secret-pass");
        Response<co.tallato.domain.model.authentication.SignInResponse> session = await(c -> accounts.getLoginOAuthToken(signIn, c));
        // Requests from here carry this rider's token, including those of the remote store built
        // below.
        TestBackend.signedInAs(session.getData().getOauthToken());
        // The product id is a name-based UUID of the UTF-8 bytes of "Day pass", so it is the same
        // on every run.
        TicketingServer.addVoucher("FREE-DAY", UUID.nameUUIDFromBytes("Day pass".getBytes(StandardCharsets.UTF_8)).toString());
        // The coroutine accounts client made above is reused, and the key lambda returns null for
        // any key.
        AuthenticationRemoteEntityStoreImpl remote = new AuthenticationRemoteEntityStoreImpl(
                TestBackend.rxAccount(AccountRestApi.class), TestBackend.rxOverture(OvertureRestApi.class), app,
                accounts, key -> null);
        // Both scheduler arguments are immediate, which keeps subscription and delivery on the
        // test thread.
        SubmitVoucherCode useCase = new SubmitVoucherCode(new AuthenticationRepositoryImpl(new NetworkManagerImpl(app), remote,
                new AuthenticationLocalEntityStoreImpl()), Schedulers.immediate(), Schedulers.immediate(), app);

        TestSubscriber<BMResponse> first = submit(useCase, "FREE-DAY");
        // The second submission reuses the same code after the first has redeemed it.
        TestSubscriber<BMResponse> second = submit(useCase, "FREE-DAY");

        first.assertNoErrors();
        // Success means an item with an empty error list, not merely the absence of onError.
        assertTrue(first.getOnNextEvents().get(0).getErrors().isEmpty());
        assertTrue(second.getOnErrorEvents().get(0) instanceof TallatoException);
        // The refusal arrives through onError rather than as an item carrying errors, and its
        // status code is 100.
        assertEquals(100, ((TallatoException) second.getOnErrorEvents().get(0)).getStatusCode());
    }
}
