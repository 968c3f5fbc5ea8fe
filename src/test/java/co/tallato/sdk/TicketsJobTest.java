/*
 * Exercises the ticket flow end to end against the test backend. setUp registers and signs in a
 * rider, gives the token to both the backend and the SDK, and builds the REST client from the
 * bundled conf. A card purchase of two day passes runs with immediate schedulers; fetchPasses then
 * reads the passes through BMNetwork and the pass cache, and a single-pass activation sets one of
 * them to USING. Another test checks that an unknown token ends in error 401, and a third reads a
 * price adjustment from JSON and through a Parcel.
 */
package co.tallato.sdk;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.model.common.Response;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.model.common.PriceAdjustment;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.sdk.post_body.PostPassActivation;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import rx.Scheduler;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import stubs.ticketing.TicketingServer;

/**
 * Tickets: the passes that a paid order issues are fetched through the SDK into the pass cache,
 * and a pass is used with the call that the pass screen makes, against the ticketing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TicketsJobTest {

    /**
     * Both fields are set again in setUp before every test, and the helpers below use them.
     */
    private Application app;
    private API api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The backend is started before any account call is made against it.
        TestBackend.start(app);
        CoroutineAccountApi accounts = TestBackend.coroutineAccount(CoroutineAccountApi.class);
        Map<String, Object> signUp = new HashMap<>();
        signUp.put("email", "flo@example.org");
        signUp.put("password", "secret-pass");
        // The rider is registered first so the sign-in below finds the account; await blocks until
        // the callback answers.
        await(c -> accounts.register(signUp, c));
        Map<String, String> signIn = new HashMap<>();
        signIn.put("username", "flo@example.org");
        signIn.put("password", "secret-pass");
        Response<co.tallato.domain.model.authentication.SignInResponse> session = await(c -> accounts.getLoginOAuthToken(signIn, c));
        String token = session.getData().getOauthToken();
        // The same token goes to the backend and to the SDK, so fetches are made as this rider;
        // the 401 test later replaces only the SDK's copy.
        TestBackend.signedInAs(token);
        TallatoSDK.SDKUtility.setAuthToken(app, token);
        Conf conf = GsonFactory.getGson().fromJson(
                new InputStreamReader(app.getAssets().open("conf.json"), StandardCharsets.UTF_8), Conf.class);
        // The application and conf are set on RestClientImpl before the client is fetched.
        RestClientImpl.setApplication(app, conf, false);
        api = RestClientImpl.getRestClient(true);
    }

    @After
    public void tearDown() {
        // Payments are turned off and cached passes evicted so that no later test sees this test's
        // purchase.
        TicketingServer.acceptPayments(false);
        PassCacheManager.get().evictAll();
    }

    private void buyTwoDayPasses() {
        TicketingServer.acceptPayments(true);
        ProductRepository repository = new ProductRepositoryImpl(new NetworkManagerImpl(app),
                new ProductsRemoteStoreImpl(app, TestBackend.rxOverture(OvertureRestApi.class)), new ProductsLocalStoreImpl());
        // With immediate schedulers for both scheduler arguments, the use cases run on the calling
        // thread.
        Scheduler now = Schedulers.immediate();
        CardPurchaseUseCase purchase = new CardPurchaseUseCase(repository, now, now, app,
                new CreateOrderUseCase(repository, now, now, app), new MakePaymentUseCase(repository, now, now, app), null);
        // nameUUIDFromBytes returns the same uuid for "Day pass" on every run.
        String uuid = UUID.nameUUIDFromBytes("Day pass".getBytes(StandardCharsets.UTF_8)).toString();
        EntityResult dayPass = GsonFactory.getGson().fromJson(
                "{\"uuid\":\"" + uuid + "\",\"name\":\"Day pass\",\"sale_price\":600,\"quantity\":2}", EntityResult.class);
        Card card = GsonFactory.getGson().fromJson("{\"uuid\":\"card-1\",\"cvv\":\"123\"}", Card.class);
        TestSubscriber<Boolean> bought = new TestSubscriber<>();
        purchase.buildObservable(new PurchaseRequestValues(Collections.singletonList(dayPass), card, null, null, null,
                null, null, 1200, "trace-2", 1, 0, 0, null, null, null, null, null, null, false, null, true)).subscribe(bought);
        // Waits until the purchase either emits or fails; assertNoErrors then fails the test on
        // any error.
        waitFor(() -> !bought.getOnNextEvents().isEmpty() || !bought.getOnErrorEvents().isEmpty());
        bought.assertNoErrors();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Gives up after 10 seconds without failing, so callers assert on the result themselves.
        // Each turn idles the main looper for 10 ms so callbacks posted to the main thread can
        // run.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** The passes as the tickets screen gets them: from the server, through the pass cache. */
    private List<Object> fetchPasses() {
        // Holds the first answer: either the Passes or the first error's code. Local passes are
        // ignored.
        List<Object> answers = new ArrayList<>();
        new BMNetwork(app, api).getPasses(app, new GetPasses.GetPassesCallback() {
            @Override
            public void onCloudPasses(Passes passes) {
                answers.add(passes);
            }

            @Override
            public void onLocalPasses(ArrayList<Pass> passes) {
            }

            @Override
            public void onError(BMErrors errors) {
                // As the tickets screen does, an empty list (a response without errors) is no error.
                if (!errors.getErrors().isEmpty()) {
                    answers.add(errors.getErrors().get(0).getCode());
                }
            }
        });
        // Returns once any answer arrives; the tests read only the first entry.
        waitFor(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void boughtPassesAreListedUsableAndAUseStartsOne() throws Exception {
        buyTwoDayPasses();

        List<Object> answers = fetchPasses();
        // The message prints the answers, so a failure shows the error code instead of the passes.
        assertTrue(String.valueOf(answers), answers.get(0) instanceof Passes);
        ArrayList<Pass> passes = ((Passes) answers.get(0)).getPasses();
        // Two passes, one for each unit of the quantity bought.
        assertEquals(2, passes.size());
        assertEquals("Day pass", passes.get(0).getLabelName());
        assertTrue(passes.get(0).isUsable(new java.util.GregorianCalendar()));

        // Activates the first pass directly through the API and reads data.pass.status from the
        // JSON reply.
        String used = new JsonResponse(api.postSinglePassActivation(passes.get(0).getUuid(),
                new PostPassActivation("0.0", "0.0", null)).toBlocking().single().string()).getData().getJSONObject("pass").getString("status");
        assertEquals("USING", used);
        // Evicting the cache makes the next fetch go to the server, so the count reflects the
        // activation.
        PassCacheManager.get().evictAll();
        int using = 0;
        // Exactly one of the two passes should now be USING.
        for (Pass pass : ((Passes) fetchPasses().get(0)).getPasses()) {
            using += "USING".equals(pass.getStaticStatus()) ? 1 : 0;
        }
        assertEquals(1, using);
    }

    @Test
    public void aTokenThatTheServerDoesNotKnowEndsWithError401() {
        // This replaces the token that setUp gave the SDK; the backend still knows only the real
        // one.
        TallatoSDK.SDKUtility.setAuthToken(app, "unknown-token");

        List<Object> answers = fetchPasses();

        // The first answer is the error code, not a Passes object.
        assertEquals(401, answers.get(0));
    }

    /** A product's price adjustment, as the server sends it, reads with its reseller's uuid. */
    @Test
    public void aPriceAdjustmentReadsWithItsResellersUuid() {
        // The JSON uses the snake_case names the server sends.
        PriceAdjustment adjustment = GsonFactory.getGson().fromJson("{\"uuid\":\"adj-1\",\"reselling_organization_name\":\"Shop\","
                + "\"reselling_organization_uuid\":\"org-1\",\"list_price\":600,\"contract_price\":500}", PriceAdjustment.class);
        Parcel parcel = Parcel.obtain();
        adjustment.writeToParcel(parcel, 0);
        // Rewinds the parcel so the read starts at the data that was just written.
        parcel.setDataPosition(0);
        PriceAdjustment read = PriceAdjustment.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("org-1", adjustment.getResellingOrganizationUuid());
        // The round-tripped object must equal the original and keep its contract price.
        assertEquals(adjustment, read);
        assertEquals(Integer.valueOf(500), read.getContractPrice());
    }
}
