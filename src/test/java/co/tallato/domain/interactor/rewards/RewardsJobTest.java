/*
 * Checks the rewards sign-in use case against TestBackend, using an authentication repository
 * built from the rx and coroutine account and overture clients. setUp starts the backend but signs
 * no one in, so each test chooses its own session state. The first test signs a rider in and
 * expects a redirect URL whose lat and lon query parameters echo the location and whose session
 * parameter is not empty. The second calls without a session and expects a Failure.
 */
package co.tallato.domain.interactor.rewards;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.domain.interactor.authentication.Location;
import co.tallato.domain.interactor.authentication.VelociaLoginRequest;
import co.tallato.domain.model.authentication.VelociaLoginData;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signing in to the rewards programme: a signed-in rider gets the programme's page for where the
 * rider is; without a session the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardsJobTest {

    /**
     * A fresh use case per test, built before any sign-in.
     */
    private VelociaLoginUseCase signIn;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.start(app);
        CoroutineAccountApi accounts = TestBackend.coroutineAccount(CoroutineAccountApi.class);
        AuthenticationRemoteEntityStoreImpl remote = new AuthenticationRemoteEntityStoreImpl(
                TestBackend.rxAccount(AccountRestApi.class), TestBackend.rxOverture(OvertureRestApi.class), app,
                accounts, key -> null);
        signIn = new VelociaLoginUseCase(new AuthenticationRepositoryImpl(new NetworkManagerImpl(app), remote,
                new AuthenticationLocalEntityStoreImpl()), new BmErrorHandler());
    }

    @Test
    public void aSignedInRiderGetsTheProgrammesPageForTheirPlace() throws Exception {
        // Only this test signs a rider in; the other test relies on setUp leaving no session.
        TestBackend.riderSignedIn("ivy@example.org");

        // Location 32.71, -117.16 is what the page's query must carry back.
        Result<VelociaLoginData> result = await(c -> signIn.invoke(new VelociaLoginRequest(new Location(32.71, -117.16)), c));

        // The cast throws ClassCastException if the server refused.
        Uri page = Uri.parse(((Result.Success<VelociaLoginData>) result).getData().getRedirectUrl());
        // Compared as strings, so the URL must carry "32.71" exactly, not for example "32.710".
        assertEquals("32.71", page.getQueryParameter("lat"));
        assertEquals("-117.16", page.getQueryParameter("lon"));
        // Only the presence of a session value is checked, not its content; a missing parameter
        // yields null and a NullPointerException here.
        assertTrue(page.getQueryParameter("session").length() > 0);
    }

    @Test
    public void withoutASessionTheServerRefuses() throws Exception {
        Result<VelociaLoginData> result = await(c -> signIn.invoke(new VelociaLoginRequest(new Location(32.71, -117.16)), c));

        // Only the Failure type is checked, not an error code.
        assertTrue(result instanceof Result.Failure);
    }
}
