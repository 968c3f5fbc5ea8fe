package co.tallato.data.net;

import android.app.Application;

import co.tallato.data.sdk.SDK;
import co.tallato.data.sdk.Tallato;
import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.TallatoSDK;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.ticketing.TicketingServer;

/**
 * Test helper: the ticketing stand-in started on the port of the app's own config, and the
 * backend clients built on the URLs that the SDK reads from that config, with the rider's token
 * in the Authorization header as the app sends it.
 */
public final class TestBackend {

    private static String token;

    private TestBackend() {
    }

    public static void start(Application app) throws Exception {
        TicketingServer.start(app);
        TicketingServer.reset();
        token = null;
        Tallato.sharedInstance().init(app).setFeaturesConfig("conf.json");
        // The SDK as the app starts it: device and app fields that sign-in sends come from it.
        TallatoSDK.setupEnvironment("0f5f3c1e-4a7b-4c1d-9e2f-3a4b5c6d7e8f", SDK.getClientId(),
                SDK.getOvertureUrl(), SDK.getAccountUrl(), SDK.getAccountUrl() + "oauth/client/callback");
        TallatoSDK.initInBackground(app, "", SDK.getAccountUrl());
    }

    public static void signedInAs(String oauthToken) {
        token = oauthToken;
    }

    /** The token that later calls carry. */
    public static String token() {
        return token;
    }

    /** Signs a new rider up and in through the accounts API; later calls carry the rider's token. */
    public static void riderSignedIn(String email) throws Exception {
        CoroutineAccountApi accounts = coroutineAccount(CoroutineAccountApi.class);
        java.util.Map<String, Object> signUp = new java.util.HashMap<>();
        signUp.put("email", email);
        signUp.put("password", "secret-pass");
        await(c -> accounts.register(signUp, c));
        java.util.Map<String, String> signIn = new java.util.HashMap<>();
        signIn.put("username", email);
        signIn.put("password", "secret-pass");
        co.tallato.domain.model.common.Response<co.tallato.domain.model.authentication.SignInResponse> session =
                await(c -> accounts.getLoginOAuthToken(signIn, c));
        signedInAs(session.getData().getOauthToken());
    }

    private static Retrofit.Builder builder(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("Authorization", token == null ? "" : " Bearer " + token).build()))
                .build();
        return new Retrofit.Builder().client(client).baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()));
    }

    public static <T> T coroutineAccount(Class<T> api) {
        return builder(SDK.getAccountUrl()).addCallAdapterFactory(CoroutineCallAdapterFactory.create()).build().create(api);
    }

    public static <T> T coroutineOverture(Class<T> api) {
        return builder(SDK.getOvertureUrl()).addCallAdapterFactory(CoroutineCallAdapterFactory.create()).build().create(api);
    }

    public static <T> T rxAccount(Class<T> api) {
        return builder(SDK.getAccountUrl()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(api);
    }

    public static <T> T rxOverture(Class<T> api) {
        return builder(SDK.getOvertureUrl()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(api);
    }

    /** Runs a suspend call to its end on the calling thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T await(Function1<Continuation, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.invoke(continuation));
    }
}
