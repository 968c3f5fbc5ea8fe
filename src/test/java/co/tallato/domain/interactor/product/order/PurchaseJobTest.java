/*
 * Runs CardPurchaseUseCase end to end against TestBackend and TicketingServer, using an account
 * registered and signed in during setUp. setUp passes the sign-in's OAuth token to TestBackend and
 * wires the purchase use case with its create-order and payment use cases on immediate schedulers.
 * buy() subscribes to the use case's observable and pumps the main looper until it emits or fails.
 * One test enables payments and expects a single true; the other leaves them off and expects a
 * TallatoException with status 120. tearDown switches payments off so one test's setting cannot
 * carry into the next.
 */
package co.tallato.domain.interactor.product.order;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.model.common.Response;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.helpers.GsonFactory;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Scheduler;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import stubs.ticketing.TicketingServer;

/**
 * Checkout with a stored card: the order is created from the cart, then paid, against the
 * ticketing stand-in, whose payments are declined unless the test lets them through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseJobTest {

    /**
     * Rebuilt in setUp for each test.
     */
    private CardPurchaseUseCase purchase;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.start(app);
        CoroutineAccountApi accounts = TestBackend.coroutineAccount(CoroutineAccountApi.class);
        Map<String, Object> signUp = new HashMap<>();
        signUp.put("email", "eve@example.org");
        signUp.put("password", "secret-pass");
        // Registration must come before the sign-in below, which uses the same credentials.
        await(c -> accounts.register(signUp, c));
        Map<String, String> signIn = new HashMap<>();
        signIn.put("username", "eve@example.org");
        signIn.put("password", "secret-pass");
        // The token from this sign-in goes to TestBackend.signedInAs before the repository and its
        // API client are built.
        Response<co.tallato.domain.model.authentication.SignInResponse> session = await(c -> accounts.getLoginOAuthToken(signIn, c));
        TestBackend.signedInAs(session.getData().getOauthToken());
        ProductRepository repository = new ProductRepositoryImpl(new NetworkManagerImpl(app),
                new ProductsRemoteStoreImpl(app, TestBackend.rxOverture(OvertureRestApi.class)), new ProductsLocalStoreImpl());
        // Schedulers.immediate() runs work on the calling thread. The same scheduler fills both
        // scheduler parameters of all three use cases.
        Scheduler now = Schedulers.immediate();
        // The purchase use case gets its own order and payment use cases, and all three share the
        // one repository; the last argument is null.
        purchase = new CardPurchaseUseCase(repository, now, now, app,
                new CreateOrderUseCase(repository, now, now, app), new MakePaymentUseCase(repository, now, now, app), null);
    }

    @After
    public void tearDown() {
        // Payments are reset here so that the outcome of the declined-payment test does not depend
        // on the order the tests run in.
        TicketingServer.acceptPayments(false);
    }

    private PurchaseRequestValues twoDayPasses() {
        // A name-based UUID from the bytes of "Day pass", so the same product id comes out on
        // every run.
        String uuid = UUID.nameUUIDFromBytes("Day pass".getBytes(StandardCharsets.UTF_8)).toString();
        // Cart line of two day passes at sale price 600 each; the 1200 total passed below equals 2
        // × 600.
        EntityResult dayPass = GsonFactory.getGson().fromJson(
                "{\"uuid\":\"" + uuid + "\",\"name\":\"Day pass\",\"sale_price\":600,\"quantity\":2}", EntityResult.class);
        // A stored card identified only by its uuid and cvv.
        Card card = GsonFactory.getGson().fromJson("{\"uuid\":\"card-1\",\"cvv\":\"123\"}", Card.class);
        List<EntityResult> cart = Collections.singletonList(dayPass);
        // Positional arguments: besides the cart and card, the total 1200 and a trace string are
        // set, and the last flag is true; most of the rest are null, zero or false.
        return new PurchaseRequestValues(cart, card, null, null, null, null, null, 1200, "trace-1", 1, 0, 0,
                null, null, null, null, null, null, false, null, true);
    }

    private TestSubscriber<Boolean> buy() {
        TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
        purchase.buildObservable(twoDayPasses()).subscribe(subscriber);
        // Waits for at most 10 seconds of wall time. The loop stops as soon as the subscriber has
        // a value or an error; if time runs out it returns what it has and leaves the assertions
        // to fail.
        long end = System.currentTimeMillis() + 10_000;
        while (subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            // Each pass advances the main looper by 10 ms so that tasks posted to it can run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return subscriber;
    }

    @Test
    public void aPaidCheckoutAnswersTrue() {
        // This must be set before buy(), because the payment is made inside it.
        TicketingServer.acceptPayments(true);

        TestSubscriber<Boolean> subscriber = buy();

        subscriber.assertNoErrors();
        // Exactly one onNext, with the value true.
        assertEquals(Collections.singletonList(true), subscriber.getOnNextEvents());
    }

    @Test
    public void aDeclinedPaymentEndsWithTheServersCode() {
        // Nothing enables payments in this test, and tearDown of any earlier test has switched
        // them off.
        TestSubscriber<Boolean> subscriber = buy();

        assertTrue(subscriber.getOnNextEvents().isEmpty());
        // get(0) throws if no error arrived within buy()'s 10 seconds.
        Throwable error = subscriber.getOnErrorEvents().get(0);
        assertTrue(error instanceof TallatoException);
        // The status code carried by the exception must be 120.
        assertEquals(120, ((TallatoException) error).getStatusCode());
    }
}
