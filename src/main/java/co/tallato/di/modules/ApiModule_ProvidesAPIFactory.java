/*
 * Produces the API object for the graph by calling the given ApiModule with a Retrofit taken from
 * its provider. get resolves the provider on each call and delegates to proxyProvidesAPI, which
 * also serves callers that already hold a Retrofit.
 */
package co.tallato.di.modules;

import co.tallato.sdk.network_impl.API;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for ApiModule#providesAPI: the module method with its arguments taken from providers.
 */
public final class ApiModule_ProvidesAPIFactory implements Factory<API> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public API get() {
    return proxyProvidesAPI(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesAPIFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAPIFactory(module, retrofitProvider);
  }

  public static API proxyProvidesAPI(ApiModule instance, Retrofit retrofit) {
    // A null from providesAPI becomes a NullPointerException carrying this message instead of
    // reaching the graph.
    return Preconditions.checkNotNull(instance.providesAPI(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
