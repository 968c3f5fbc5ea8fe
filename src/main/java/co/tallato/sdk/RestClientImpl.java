/*
 * Builds the Retrofit API used by the SDK from static configuration that setApplication must
 * supply before getRestClient is called. Each call creates a new OkHttp client with a 12 MB disk
 * cache, 60-second timeouts, optional body logging and an interceptor that adds Accept-Language
 * and Authorization headers to every request. Gson maps camelCase fields to snake_case JSON. The
 * base URL comes from the configuration: the accounts URL only for non-static builds whose
 * customer mobile client uses native authentication, and the overture URL otherwise.
 */
package co.tallato.sdk;

import android.app.Application;

import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.network_impl.API;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The RestClient class provides a HTTP client built on top of OkHttp.
 */
public class RestClientImpl {

    private static final String AUTHORIZATION = "Authorization";
    /**
     * Static state shared by every client built here; until setApplication runs, application and
     * conf are null and getRestClient fails.
     */
    private static Application application;
    private static Conf conf;
    private static boolean debug;
    private static String TAG = "RestClientImpl";

    public static void setApplication(Application application, Conf conf, boolean debug) {
        RestClientImpl.application = application;
        RestClientImpl.conf = conf;
        RestClientImpl.debug = debug;
    }

    /**
     * Builds the Retrofit API client for the configured base URL.
     */
    static API getRestClient(boolean staticRelease) {
        // The cache directory comes from the application, and every call builds a new Cache over
        // the same directory.
        Cache cache = new Cache(application.getCacheDir(), 12 * 1024 * 1024); // 12 MB

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(60_000, TimeUnit.MILLISECONDS)
                .readTimeout(60_000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();
                    // Evaluated per request, so a token obtained after the client was built is
                    // still sent.
                    String oauthToken = RestClientImpl.getAuthorizationHeader();
                    Request requestWithHeader = originalRequest.newBuilder()
                            .header("Accept-Language", RestClientImpl.supportedTransactionLocale(conf))
                            .addHeader(AUTHORIZATION, oauthToken)
                            .build();
                    return chain.proceed(requestWithHeader);
                })
                .cache(cache);

        if (debug) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added after the header interceptor, so logged requests include the added headers.
            okHttpClientBuilder.addInterceptor(interceptor);
        }

        final OkHttpClient okHttpClient = okHttpClientBuilder.build();

        final GsonBuilder gsonBuilder = new GsonBuilder();

        // For example, a field tokenType is read from and written to JSON as token_type.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        Gson gson = gsonBuilder.create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));

        if (staticRelease) {
            retrofitBuilder.baseUrl(conf.getDomain().getOvertureUrl());
        } else {
            // Any exception in the configuration chain, such as a missing client entry, falls back
            // to the overture URL.
            try {
                if (conf.getClients().getCustomerMobile().getAuthenticationMethod().equals("native"))
                    retrofitBuilder.baseUrl(conf.getDomain().getAccountsUrl());
                else
                    retrofitBuilder.baseUrl(conf.getDomain().getOvertureUrl());
            } catch (Exception e) {
                retrofitBuilder.baseUrl(conf.getDomain().getOvertureUrl());
            }
        }

        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(API.class);
    }

    /**
     * Prefers the bearer token, falls back to the client id scheme and otherwise sends an empty
     * Authorization value.
     */
    private static String getAuthorizationHeader() {
        if (TallatoSDK.SDKUtility.getAuthToken() != null)
            return " Bearer " + TallatoSDK.SDKUtility.getAuthToken();
        if (TallatoSDK.SDKUtility.getClientId() != null)
            return " Client client_id=" + TallatoSDK.SDKUtility.getClientId();
        return "";
    }

    /**
     * Matches device locale strings such as en_US against each supported language_country pair;
     * for example, with en_US and fr_FR supported and a device set to fr_FR, the result is fr-FR.
     * The default entry is remembered during the same loop, and if several are marked default, the
     * last one wins.
     */
    private static String supportedTransactionLocale(Conf conf) {
        List<SupportedLocale> supportedLocales = conf.getOrganization().getSupportedLocales();
        Locale deviceLocale = Locale.getDefault();
        String deviceLocaleTag = deviceLocale.toLanguageTag();
        Locale supportedTransactionLocale = null;
        Locale defaultSupportedLocale = null;
        for (SupportedLocale supportedLocale : supportedLocales) {
            String languageCountyCode = supportedLocale.getLanguageCode().concat("_" + supportedLocale.getCountryCode());
            if (languageCountyCode.equals(deviceLocale.toString())) {
                supportedTransactionLocale = deviceLocale;
            }
            if (supportedLocale.isDefault()) {
                defaultSupportedLocale = new Locale(supportedLocale.getLanguageCode(), supportedLocale.getCountryCode());
            }
        }

        // With no match, the default supported locale is used; without one, the tag is rebuilt
        // from the device locale.
        if (supportedTransactionLocale == null) {
            supportedTransactionLocale = defaultSupportedLocale != null ? defaultSupportedLocale : Locale.forLanguageTag(deviceLocaleTag);
        }

        return supportedTransactionLocale.toLanguageTag();
    }
}
