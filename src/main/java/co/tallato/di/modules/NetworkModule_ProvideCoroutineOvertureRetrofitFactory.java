/*
 * Builds a Retrofit through the module's coroutine overture method from a provided OkHttpClient
 * and Gson, and rejects a null result. The same two provider types feed the other Retrofit
 * factories, so this one differs from them only in the module method it calls.
 */
package co.tallato.di.modules;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for NetworkModule#provideCoroutineOvertureRetrofit: the module method with its arguments taken from providers.
 */
public final class NetworkModule_ProvideCoroutineOvertureRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideCoroutineOvertureRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each call draws a new value from both providers, the client before the Gson.
    return proxyProvideCoroutineOvertureRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideCoroutineOvertureRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideCoroutineOvertureRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Lets a caller that already has a client and a Gson skip the factory; a null result throws
   * NullPointerException with the message below.
   */
  public static Retrofit proxyProvideCoroutineOvertureRetrofit(NetworkModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(instance.provideCoroutineOvertureRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
