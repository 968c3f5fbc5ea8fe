/*
 * Exercises the subscriptions use cases against TestBackend and TicketingServer for a rider signed
 * in during setUp. buyARenewingDayPass runs a card purchase of one pass flagged to create a
 * subscription, with payments switched on. listed and cancel wrap the list and cancel use cases,
 * and last() observes their LiveData until a non-loading Result arrives. The first test buys,
 * lists, cancels the listed subscription by its uuid and lists again; the second cancels an
 * unknown uuid and expects code 105 on the first error. tearDown switches payments off again.
 */
package co.tallato.domain.interactor.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import co.tallato.base.Screens;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.model.subscriptions.Subscriptions;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Scheduler;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import stubs.ticketing.TicketingServer;

/**
 * A pass bought with renewal on is listed among the rider's subscriptions until the rider
 * cancels it; cancelling one that does not exist ends with the server's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubscriptionsJobTest {

    /**
     * Kept as a field because the purchase built in buyARenewingDayPass needs the application
     * after setUp.
     */
    private Application app;
    private SubscriptionsRepository subscriptions;
    /**
     * Runs work on the calling thread; it fills both scheduler parameters of every use case here.
     */
    private final Scheduler now = Schedulers.immediate();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.start(app);
        TestBackend.riderSignedIn("hal@example.org");
        // One repository serves both listing and cancelling within a test.
        subscriptions = new SubscriptionsRepositoryImpl(new NetworkManagerImpl(app),
                new SubscriptionsRemoteEntityStoreImpl(app, TestBackend.rxOverture(OvertureRestApi.class),
                        TestBackend.coroutineOverture(CoroutineOvertureApi.class)),
                new SubscriptionsLocalEntityStoreImpl());
    }

    @After
    public void tearDown() {
        TicketingServer.acceptPayments(false);
    }

    private void buyARenewingDayPass() {
        // A separate product repository is built just for the purchase; the subscriptions
        // repository plays no part in buying.
        ProductRepository products = new ProductRepositoryImpl(new NetworkManagerImpl(app),
                new ProductsRemoteStoreImpl(app, TestBackend.rxOverture(OvertureRestApi.class)), new ProductsLocalStoreImpl());
        String uuid = UUID.nameUUIDFromBytes("Day pass".getBytes(StandardCharsets.UTF_8)).toString();
        // One day pass at 600 with create_subscription set to true, the flag the first test relies
        // on to find it listed afterwards.
        EntityResult pass = GsonFactory.getGson().fromJson("{\"uuid\":\"" + uuid
                + "\",\"name\":\"Day pass\",\"sale_price\":600,\"quantity\":1,\"create_subscription\":true}", EntityResult.class);
        Card card = GsonFactory.getGson().fromJson("{\"uuid\":\"card-1\",\"cvv\":\"123\"}", Card.class);
        // The total of 600 matches one pass at sale price 600.
        PurchaseRequestValues values = new PurchaseRequestValues(Collections.singletonList(pass), card, null, null, null,
                null, null, 600, "trace-2", 1, 0, 0, null, null, null, null, null, null, false, null, true);
        // Payments are let through before the purchase starts; tearDown turns them off again.
        TicketingServer.acceptPayments(true);
        TestSubscriber<Boolean> bought = new TestSubscriber<>();
        new CardPurchaseUseCase(products, now, now, app, new CreateOrderUseCase(products, now, now, app),
                new MakePaymentUseCase(products, now, now, app), null).buildObservable(values).subscribe(bought);
        // The wait is only for an onNext, not for completion. A false from Screens.runUntil fails
        // the test here.
        assertTrue(Screens.runUntil(() -> !bought.getOnNextEvents().isEmpty()));
    }

    /**
     * Keeps the latest value in a one-slot array, because a lambda can only capture effectively
     * final locals. Loading values are overwritten as they come, and the wait ends at the first
     * Result that is neither null nor Loading.
     */
    private static Result<Data> last(LiveData<Result<Data>> results) {
        Object[] last = new Object[1];
        results.observeForever(result -> last[0] = result);
        // The test fails if no final result arrives within the wait that runUntil allows.
        assertTrue(Screens.runUntil(() -> last[0] != null && !(last[0] instanceof Result.Loading)));
        @SuppressWarnings("unchecked")
        Result<Data> result = (Result<Data>) last[0];
        return result;
    }

    /**
     * Each call builds a new use case and LiveData, so the second listing in the first test gets
     * its own result rather than the first one's.
     */
    private List<Subscriptions> listed() {
        Result<Data> result = last(new SubscriptionsUseCase(subscriptions, now, now, app)
                .getLiveData(new SubscriptionsUseCaseValue(null)));
        return ((Result.Success<Data>) result).getData().getSubscriptions();
    }

    /**
     * The cancel request carries the uuid and a body that sets create_subscription to false.
     */
    private Result<Data> cancel(String uuid) {
        JsonObject body = new JsonObject();
        body.addProperty("create_subscription", false);
        return last(new CancelSubscriptionsUseCase(subscriptions, now, now, app)
                .getLiveData(new CancelSubscriptionsUseCaseValue(uuid, body)));
    }

    @Test
    public void aRenewingPassIsListedUntilItIsCancelled() {
        buyARenewingDayPass();

        // The list is taken before cancelling; before.get(0) throws if the purchase created no
        // subscription.
        List<Subscriptions> before = listed();
        Result<Data> cancelled = cancel(before.get(0).getSubscriptionUuid());

        assertEquals(1, before.size());
        assertEquals("Day pass", before.get(0).getPassName());
        // The price is compared with 600, the sale price given in the cart.
        assertEquals(600, before.get(0).getPrice());
        assertTrue(cancelled instanceof Result.Success);
        // A fresh listing after the cancel must be empty.
        assertTrue(listed().isEmpty());
    }

    @Test
    public void cancellingAnUnknownSubscriptionEndsWithTheServersError() {
        // No purchase runs in this test, so the uuid matches nothing the rider has.
        Result<Data> cancelled = cancel("no-such-subscription");

        // The cast throws if the cancel succeeded.
        assertEquals(105, ((Result.Failure<Data>) cancelled).getBmError().get(0).getCode());
    }
}
