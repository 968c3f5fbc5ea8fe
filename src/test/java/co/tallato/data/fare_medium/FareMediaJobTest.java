/*
 * Exercises the fare-medium and manage remote stores over HTTP against the TicketingServer that
 * TestBackend.start brings up and resets before each test, so every test begins with no riders or
 * cards. setUp signs one rider up and in and records the token in TestBackend. The client
 * interceptor reads that static token on each request, so later signedInAs calls switch the
 * identity of stores that are already built. Cards are linked through the manage store, and the id
 * it returns is the uuid the fare-medium store takes. list() drives the Rx listing by idling the
 * main looper, while coroutine calls run to their end through TestBackend.await.
 */
package co.tallato.data.fare_medium;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;

import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData;
import co.tallato.domain.model.common.Response;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.manage.AddSmartCard;
import co.tallato.domain.model.manage.LinkExistingCard;
import co.tallato.domain.model.manage.VirtualCard;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.init_fare_capping.InitFareCapping;
import co.tallato.domain.model.init_fare_capping.InitFareCappingData;
import co.tallato.authentication.TestRider;
import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.model.common.BarcodeValidationV2;
import stubs.ticketing.TicketingServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.observers.TestSubscriber;

/**
 * Fare media against the ticketing stand-in: link a card, list the rider's cards, block one and
 * move balance between them, through the remote stores that the repositories call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FareMediaJobTest {

    /**
     * Built in setUp with both the Rx and coroutine Overture clients plus a private preferences
     * file named "test"; the listing, state and balance calls go through it.
     */
    private FareMediumRemoteEntityStoreImpl fareMedia;
    /**
     * Links and creates cards and reads capping pots; the ids it returns feed the fareMedia calls.
     */
    private ManageRemoteEntityStoreImpl manage;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts and resets the server and clears the stored token, so the rider registered below
        // is the only one.
        TestBackend.start(app);
        CoroutineAccountApi accounts = TestBackend.coroutineAccount(CoroutineAccountApi.class);
        Map<String, Object> signUp = new HashMap<>();
        signUp.put("email", "dee@example.org");
        signUp.put("password", "secret-pass");
        // The registration result is not checked; the sign-in below is what the tests rely on.
        await(c -> accounts.register(signUp, c));
        Map<String, String> signIn = new HashMap<>();
        signIn.put("username", "dee@example.org");
        signIn.put("password", "secret-pass");
        Response<co.tallato.domain.model.authentication.SignInResponse> session = await(c -> accounts.getLoginOAuthToken(signIn, c));
        // From here each request from any TestBackend client carries this token in its
        // Authorization header, including requests from the stores built afterwards.
        TestBackend.signedInAs(session.getData().getOauthToken());
        OvertureRestApi rx = TestBackend.rxOverture(OvertureRestApi.class);
        CoroutineOvertureApi coroutines = TestBackend.coroutineOverture(CoroutineOvertureApi.class);
        fareMedia = new FareMediumRemoteEntityStoreImpl(app, rx, coroutines,
                app.getSharedPreferences("test", Context.MODE_PRIVATE));
        manage = new ManageRemoteEntityStoreImpl(app, rx, coroutines);
    }

    private String link(String number) throws Exception {
        // The nickname and the third field stay fixed; only the printed number varies between
        // tests.
        Response<AddSmartCard> linked = await(c -> manage.linkExistingCardsAsync(new LinkExistingCard(number, "Work", "000"), c));
        assertEquals(null, linked.getErrorIfAny());
        // The id of the linked card is what updateFareMediumState, transferBalance,
        // transferVirtualCardAsync and the capping lookup take as the card's uuid.
        return linked.getData().getId();
    }

    private List<FareMedium> list() {
        TestSubscriber<List<FareMedium>> subscriber = new TestSubscriber<>();
        // The loop below idles the main looper in 10 ms steps so work posted there can run, and it
        // stops at the first item, the first error or after 10 seconds.
        fareMedia.getFareMediums(Collections.emptyMap()).subscribe(subscriber);
        long end = System.currentTimeMillis() + 10_000;
        while (subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        subscriber.assertNoErrors();
        // Only the first emitted list is returned; if the wait timed out with no events, get(0)
        // throws and fails the test.
        return subscriber.getOnNextEvents().get(0);
    }

    @Test
    public void linkedCardIsListedWithItsBalanceAndCanBeBlocked() throws Exception {
        // A single card is linked, so the list below holds exactly that card.
        String uuid = link("12345678");

        List<FareMedium> cards = list();
        assertEquals(1, cards.size());
        assertEquals("12345678", cards.get(0).getPrintedCardNumber());
        // 3600 is the stored value the server reports for the newly linked card; it is asserted
        // here, not computed.
        assertEquals(3600, cards.get(0).getStoredValue());

        // State 2 is sent as is, and the second listing checks that the server now reports that
        // same state.
        Response<Object> blocked = await(c -> fareMedia.updateFareMediumState(uuid, 2, c));
        assertEquals(null, blocked.getErrorIfAny());
        assertEquals(2, list().get(0).getState());
    }

    @Test
    public void balanceMovesBetweenCardsButNeverBeyondWhatTheSourceHolds() throws Exception {
        String from = link("11111111");
        String to = link("22222222");

        // A transfer of 500 is expected to succeed and one of 10,000 to fail with code 100.
        Response<kotlin.Unit> moved = await(c -> fareMedia.transferBalance(new TransferBalanceRequestData(from, to, 500), c));
        Response<kotlin.Unit> tooMuch = await(c -> fareMedia.transferBalance(new TransferBalanceRequestData(from, to, 10_000), c));

        assertEquals(null, moved.getErrorIfAny());
        assertEquals(100, tooMuch.getErrorIfAny().getCode());
        // Each card is matched by uuid: after both calls the source must hold 300 and the
        // destination 2100.
        for (FareMedium card : list()) {
            assertEquals(card.getUuid().equals(from) ? 300 : 2100, card.getStoredValue());
        }
    }

    @Test
    public void listingWithoutSigningInEndsWithTheServersError() {
        // A null token makes the interceptor send an empty Authorization header, so the listing
        // goes out without the rider's token.
        TestBackend.signedInAs(null);
        TestSubscriber<List<FareMedium>> subscriber = new TestSubscriber<>();
        fareMedia.getFareMediums(Collections.emptyMap()).subscribe(subscriber);
        long end = System.currentTimeMillis() + 10_000;
        // Only an error ends this wait; if a list is emitted instead, the loop keeps spinning
        // until the 10 second limit and the check below then fails.
        while (subscriber.getOnErrorEvents().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        if (subscriber.getOnErrorEvents().isEmpty()) {
            fail("no error");
        }
        // Either the raw HTTP error or the app's own exception is accepted.
        assertTrue(subscriber.getOnErrorEvents().get(0) instanceof retrofit2.HttpException
                || subscriber.getOnErrorEvents().get(0) instanceof TallatoException);
    }

    /** A new session of the same rider, as on another phone; later calls carry its token. */
    private static void onAnotherPhone() throws Exception {
        CoroutineAccountApi accounts = TestBackend.coroutineAccount(CoroutineAccountApi.class);
        Map<String, String> signIn = new HashMap<>();
        signIn.put("username", "dee@example.org");
        signIn.put("password", "secret-pass");
        Response<co.tallato.domain.model.authentication.SignInResponse> session = await(c -> accounts.getLoginOAuthToken(signIn, c));
        // The shared token is replaced, so every store built in setUp now acts as this second
        // session.
        TestBackend.signedInAs(session.getData().getOauthToken());
    }

    private BMResponse transfer(String uuid) throws Exception {
        // transferVirtualCardAsync returns a value whose own await takes the continuation, so the
        // transfer runs to its end inside TestBackend.await.
        return await(c -> fareMedia.transferVirtualCardAsync(uuid).await(c));
    }

    @Test
    public void aVirtualCardMovesToTheAskingPhoneWhileItsTransfersLast() throws Exception {
        // A virtual card is created under the setUp session, and its uuid is taken from the first
        // fare medium in the response.
        Response<Data> made = await(c -> manage.createVirtualCardAsync(new VirtualCard(null, "1", "Phone card"), c));
        String card = made.getData().getFareMediums().get(0).getUuid();
        // The token of the phone that made the card is kept so the test can switch back to it.
        String first = TestBackend.token();
        onAnotherPhone();
        String second = TestBackend.token();

        // The sequence runs as follows: the second phone takes the card (success), asks again
        // while holding it (code 100), the first phone takes it back (success), the second takes
        // it again (success), and the first then fails with code 100.
        assertTrue(transfer(card).getData().getSuccess());
        assertEquals(100, transfer(card).getErrors().get(0).getCode());
        TestBackend.signedInAs(first);
        assertTrue(transfer(card).getData().getSuccess());
        TestBackend.signedInAs(second);
        assertTrue(transfer(card).getData().getSuccess());
        TestBackend.signedInAs(first);
        assertEquals(100, transfer(card).getErrors().get(0).getCode());
        // The listing runs as the first session, the last one signedInAs set, and must show no
        // transfers left after the three successful moves.
        assertEquals(0, list().get(0).getRemainingTransferCount());
    }

    @Test
    public void theCardsCappingPotsFillWithTodaysRides() throws Exception {
        // Runs TestRider's backend setup and signs up a new rider, eve, whose token then drives
        // the stores through signedInAs.
        TestRider.backend();
        String token = TestRider.signUp("eve@example.org", "secret-pass");
        TestBackend.signedInAs(token);
        String card = link("33333333");
        // A voucher POT1 for the first product the server lists is added and redeemed through
        // voucher_orders, and the first pass that results is used twice.
        TicketingServer.addVoucher("POT1", TicketingServer.products().get(0).get("uuid").getAsString());
        TestRider.call("PUT", "/v3.0/voucher_orders", token, "{\"voucher_code\":\"POT1\"}");
        String pass = TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes")
                .get(0).getAsJsonObject().get("uuid").getAsString();
        TestRider.call("POST", "/passes/" + pass + "/uses", token, "{}");
        TestRider.call("POST", "/passes/" + pass + "/uses", token, "{}");

        // The capping lookup is made for the linked card and for an id the server does not know.
        Response<InitFareCappingData> pots = await(c -> manage.getInitFareCappings(card, c));
        Response<InitFareCappingData> noSuchCard = await(c -> manage.getInitFareCappings("no-such-card", c));

        InitFareCapping daily = pots.getData().getFareCappingList().get(0);
        // As a worked check, an amount of 600 and a current value of 500 leave a missing value of
        // 600 - 500 = 100.
        assertEquals(Integer.valueOf(600), daily.getAmount());
        assertEquals(Integer.valueOf(500), daily.getCurrentValue());
        assertEquals(Integer.valueOf(100), daily.getMissingValue());
        // The unknown card ends with code 105 rather than an empty pot list.
        assertEquals(105, noSuchCard.getErrorIfAny().getCode());
    }

    /** A medium's barcode settings, as the server sends them, come through a parcel whole. */
    @Test
    public void barcodeSettingsSurviveAParcel() {
        // The JSON uses the server's snake_case keys, including the digit-led 2d_barcode_type, and
        // is read through the app's Gson setup.
        BarcodeValidationV2 sent = GsonFactory.getGson().fromJson("{\"media_scheme\":\"S1\",\"media_type\":\"QR\","
                + "\"barcode_expiration\":60,\"2d_barcode_type\":\"QR\",\"payload_type\":\"INIT Payload\","
                + "\"refresh_rate\":\"30\",\"payload_data\":\"abc\"}", BarcodeValidationV2.class);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // The position must be rewound to the start before reading, or the creator would read from
        // the end of the written data.
        parcel.setDataPosition(0);
        BarcodeValidationV2 read = BarcodeValidationV2.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the object is read, since the creator reads from it.
        parcel.recycle();

        // Beyond equality, the field checks show that barcode_expiration arrives as a Long of 60
        // while refresh_rate stays the string "30".
        assertEquals(sent, read);
        assertEquals(Long.valueOf(60), read.getBarcodeExpiration());
        assertEquals("QR", read.getBarcodeType());
        assertEquals("INIT Payload", read.getPayloadType());
        assertEquals("30", read.getRefreshRate());
        assertEquals("abc", read.getPayloadData());
    }
}
