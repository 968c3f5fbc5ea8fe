/*
 * Produces the CoroutineAccountApi for the graph by calling the given ApiModule with a Retrofit
 * from its provider. The same module instance is used for every call, while the Retrofit provider
 * is asked again on each get. The work goes through proxyProvidesCoroutineAccountApi, which
 * callers with a Retrofit in hand can also call directly.
 */
package co.tallato.di.modules;

import co.tallato.data.net.CoroutineAccountApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for ApiModule#providesCoroutineAccountApi: the module method with its arguments taken from providers.
 */
public final class ApiModule_ProvidesCoroutineAccountApiFactory implements Factory<CoroutineAccountApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesCoroutineAccountApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoroutineAccountApi get() {
    return proxyProvidesCoroutineAccountApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesCoroutineAccountApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesCoroutineAccountApiFactory(module, retrofitProvider);
  }

  public static CoroutineAccountApi proxyProvidesCoroutineAccountApi(ApiModule instance, Retrofit retrofit) {
    // A null result from providesCoroutineAccountApi makes checkNotNull throw a
    // NullPointerException with this message, so no null reaches the graph from this factory.
    return Preconditions.checkNotNull(instance.providesCoroutineAccountApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
