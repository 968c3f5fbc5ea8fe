/*
 * Builds a Retrofit through the module's coroutine account method, feeding it an OkHttpClient and
 * a Gson from providers and refusing a null result. It follows the non-coroutine account factory
 * step for step; only the module method it calls differs.
 */
package co.tallato.di.modules;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for NetworkModule#provideCoroutineAccountRetrofit: the module method with its arguments taken from providers.
 */
public final class NetworkModule_ProvideCoroutineAccountRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * Both providers are asked on every get, and this factory keeps none of their results.
   */
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideCoroutineAccountRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client comes first and the Gson second, by Java's left-to-right argument order.
    return proxyProvideCoroutineAccountRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideCoroutineAccountRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideCoroutineAccountRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException with the message below.
   */
  public static Retrofit proxyProvideCoroutineAccountRetrofit(NetworkModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(instance.provideCoroutineAccountRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
