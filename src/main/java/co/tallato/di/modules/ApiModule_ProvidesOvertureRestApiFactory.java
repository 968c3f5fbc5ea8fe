/*
 * Produces the OvertureRestApi for the graph, the type the remote entity store factories above
 * take as their second argument. Each get resolves the Retrofit provider and delegates to
 * proxyProvidesOvertureRestApi with the stored ApiModule. That static method also serves callers
 * holding a Retrofit.
 */
package co.tallato.di.modules;

import co.tallato.data.net.OvertureRestApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for ApiModule#providesOvertureRestApi: the module method with its arguments taken from providers.
 */
public final class ApiModule_ProvidesOvertureRestApiFactory implements Factory<OvertureRestApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesOvertureRestApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OvertureRestApi get() {
    return proxyProvidesOvertureRestApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesOvertureRestApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesOvertureRestApiFactory(module, retrofitProvider);
  }

  public static OvertureRestApi proxyProvidesOvertureRestApi(ApiModule instance, Retrofit retrofit) {
    // A null from providesOvertureRestApi becomes a NullPointerException carrying this message, so
    // this factory never returns null.
    return Preconditions.checkNotNull(instance.providesOvertureRestApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
