/*
 * Produces the CoroutineOvertureApi for the graph, the type the remote entity store factories
 * above take as their third argument. get resolves the Retrofit provider on each call and passes
 * it with the stored ApiModule to proxyProvidesCoroutineOvertureApi. That static method can also
 * be used directly by a caller that already has a Retrofit.
 */
package co.tallato.di.modules;

import co.tallato.data.net.CoroutineOvertureApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for ApiModule#providesCoroutineOvertureApi: the module method with its arguments taken from providers.
 */
public final class ApiModule_ProvidesCoroutineOvertureApiFactory implements Factory<CoroutineOvertureApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesCoroutineOvertureApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoroutineOvertureApi get() {
    return proxyProvidesCoroutineOvertureApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesCoroutineOvertureApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesCoroutineOvertureApiFactory(module, retrofitProvider);
  }

  public static CoroutineOvertureApi proxyProvidesCoroutineOvertureApi(ApiModule instance, Retrofit retrofit) {
    // If providesCoroutineOvertureApi returns null, checkNotNull throws a NullPointerException
    // with this message rather than letting a null store dependency through.
    return Preconditions.checkNotNull(instance.providesCoroutineOvertureApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
