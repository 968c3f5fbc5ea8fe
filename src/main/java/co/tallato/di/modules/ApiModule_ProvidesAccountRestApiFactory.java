/*
 * Produces the AccountRestApi for the graph from the given ApiModule and a Retrofit supplied by
 * its provider. Each get resolves the Retrofit provider again and delegates to
 * proxyProvidesAccountRestApi. The same static method lets callers that already hold a Retrofit
 * skip the provider.
 */
package co.tallato.di.modules;

import co.tallato.data.net.AccountRestApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for ApiModule#providesAccountRestApi: the module method with its arguments taken from providers.
 */
public final class ApiModule_ProvidesAccountRestApiFactory implements Factory<AccountRestApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAccountRestApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountRestApi get() {
    return proxyProvidesAccountRestApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesAccountRestApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAccountRestApiFactory(module, retrofitProvider);
  }

  public static AccountRestApi proxyProvidesAccountRestApi(ApiModule instance, Retrofit retrofit) {
    // If providesAccountRestApi returns null, checkNotNull throws a NullPointerException with this
    // message, so this factory never hands out a null AccountRestApi.
    return Preconditions.checkNotNull(instance.providesAccountRestApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
