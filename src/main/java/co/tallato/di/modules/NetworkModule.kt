/*
 * Builds the shared networking objects for Dagger: a response cache, Gson, one OkHttpClient and
 * four Retrofit instances that all reuse that client. Every request passes the client's
 * interceptor, which sets Accept-Language from the organization's supported locales and adds an
 * Authorization header built from SDK credentials and an optional String tag on the request. The
 * interceptor writes the tag into companion state and the header getter reads it back, so both
 * steps run under one lock. BMNetwork, RxUtils and NetworkManager singletons are handed out here
 * too.
 */
package co.tallato.di.modules

import android.app.Application
import co.tallato.CustomerMobileApp
import co.tallato.data.annotation.Account
import co.tallato.data.annotation.CoroutineAccount
import co.tallato.data.annotation.CoroutineOverture
import co.tallato.data.annotation.Overture
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.net.manager.NetworkManagerImpl
import co.tallato.helpers.GsonFactory
import co.tallato.helpers.RxUtils
import co.tallato.sdk.TallatoSDK.SDKUtility
import co.tallato.sdk.network_impl.API
import co.tallato.sdk.network_impl.BMNetwork
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@Singleton
class NetworkModule(private val baseUrl: String, private val accountUrl: String) {

    companion object {
        private const val AUTHORIZATION = "Authorization"
        /**
         * Holds the tag of the request being intercepted; it is written and read only inside the
         * interceptor's lock, so a concurrent request cannot swap it between the write and the
         * header build.
         */
        private var jwtAuthorizationToken: String? = null

        /**
         * With an SDK auth token this yields a Bearer value, adding a Deep_Link_Token part when
         * the request had a String tag; without a token it uses the client id; with neither it
         * returns an empty string, which is still added as the header value.
         */
        private val authorizationHeader: String
            get() {
                if (SDKUtility.getAuthToken() != null) {
                    // For token abc and tag xyz this gives " Bearer abc;Deep_Link_Token
                    // deep_link_code=xyz", leading space included.
                    return if (jwtAuthorizationToken != null) " Bearer " + SDKUtility.getAuthToken() + ";Deep_Link_Token deep_link_code=" + jwtAuthorizationToken else
                        " Bearer " + SDKUtility.getAuthToken()
                } else if (SDKUtility.getClientId() != null) {
                    return " Client client_id=" + SDKUtility.getClientId()
                }
                return ""
            }
    }

    /**
     * 12 * 1024 * 1024 bytes is 12 MiB of response cache in the app's cache directory.
     */
    @Provides
    @Singleton
    fun providesOkHttpCache(application: Application) =
            Cache(application.cacheDir, 12 * 1024 * 1024)

    @Provides
    @Singleton
    fun providesGson() = GsonFactory.gson

    @Provides
    @Singleton
    fun providesOkHttpClient(cache: Cache): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .addInterceptor { chain ->
                    val newRequest = synchronized(NetworkModule) {
                    // A request without a String tag sets the token back to null, so a deep-link
                    // code is not carried into later requests.
                    jwtAuthorizationToken = chain.request().tag<String>(String::class.java)
                    chain.request().newBuilder()
                            .header("Accept-Language", supportedTransactionLocale())
                            .addHeader(AUTHORIZATION, authorizationHeader)
                            .build()
                    }
                    chain.proceed(newRequest)
                }
                .cache(cache).build()
    }

    /**
     * Returns the device default locale as a language tag when it is supported, e.g. Locale en_US
     * gives "en-US"; otherwise the default supported locale, or the device locale without one.
     */
    private fun supportedTransactionLocale(): String {
        var locale: Locale? = null
        var defaultSupportedLocale: Locale? = null
        // Throws if CustomerMobileApp.conf is still null, so requests must not be sent before the
        // configuration is loaded.
        val conf = CustomerMobileApp.conf!!
        val supportedLocales = conf.organization.supportedLocales
        val defaultLocale = Locale.getDefault()
        val defaultLanguageTag = defaultLocale.toLanguageTag()
        for (supportedLocale in supportedLocales) {
            // Compares with Locale.toString(): languageCode en and countryCode US give "en_US",
            // which matches a device locale en_US; a device locale with a script or variant never
            // matches.
            if ("${supportedLocale.languageCode}_${supportedLocale.countryCode}" == "$defaultLocale") {
                locale = defaultLocale!!
            }
            // If several entries are marked default, the last one in the list wins.
            if (supportedLocale.isDefault) {
                defaultSupportedLocale = Locale(supportedLocale.languageCode, supportedLocale.countryCode)
            }
        }
        if (locale == null)
            // Without a match the organization default is used; without one the device locale's
            // own tag is parsed back, giving the device locale.
            locale = defaultSupportedLocale ?: Locale.forLanguageTag(defaultLanguageTag)
        return locale!!.toLanguageTag()
    }

    /**
     * The four Retrofit providers differ only in base URL and call adapter; the qualifier
     * annotation decides which one an injection site receives.
     */
    @Overture
    @Provides
    @Singleton
    fun provideOvertureRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    /**
     * Same base URL as the Overture client, but service methods return coroutine Deferred values
     * instead of RxJava types.
     */
    @CoroutineOverture
    @Provides
    @Singleton
    fun provideCoroutineOvertureRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    /**
     * Targets accountUrl and returns RxJava types.
     */
    @Account
    @Provides
    @Singleton
    fun provideAccountRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(accountUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    /**
     * Targets accountUrl and returns coroutine Deferred values.
     */
    @CoroutineAccount
    @Provides
    @Singleton
    fun provideCoroutineAccountRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(accountUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    /**
     * Dagger must find a binding for API elsewhere in the graph to satisfy this provider.
     */
    @Provides
    @Singleton
    fun providesBmNetwork(context: Application, api: API): BMNetwork {
        return BMNetwork(context, api)
    }

    /**
     * Returns the existing RxUtils.instance instead of constructing a new one.
     */
    @Provides
    @Singleton
    fun providesRxUtils(): RxUtils {
        return RxUtils.instance
    }

    @Provides
    @Singleton
    fun provideNetworkManger(application: Application): NetworkManager {
        return NetworkManagerImpl(application)
    }
}
