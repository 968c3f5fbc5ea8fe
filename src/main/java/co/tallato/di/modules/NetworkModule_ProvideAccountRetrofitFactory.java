/*
 * Builds a Retrofit through the module's account method from an OkHttpClient and a Gson drawn from
 * providers, and rejects a null result. get draws both values and then defers to the static proxy,
 * which holds the null check.
 */
package co.tallato.di.modules;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for NetworkModule#provideAccountRetrofit: the module method with its arguments taken from providers.
 */
public final class NetworkModule_ProvideAccountRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideAccountRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is asked before the Gson
    // provider, and both are asked on every call.
    return proxyProvideAccountRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideAccountRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideAccountRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * A null from the module method raises a NullPointerException with the message below instead of
   * reaching the caller.
   */
  public static Retrofit proxyProvideAccountRetrofit(NetworkModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(instance.provideAccountRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
