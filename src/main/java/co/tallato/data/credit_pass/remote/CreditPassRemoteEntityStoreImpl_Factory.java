/*
 * Lets the dependency injection graph build CreditPassRemoteEntityStoreImpl lazily. The factory
 * holds three providers, for the application, the REST API and the coroutine API, and resolves
 * them only when get is called. Each get passes whatever those providers return at that moment
 * into a new store.
 */
package co.tallato.data.credit_pass.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditPassRemoteEntityStoreImpl_Factory implements Factory<CreditPassRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public CreditPassRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public CreditPassRemoteEntityStoreImpl get() {
    // Providers are resolved in constructor argument order; whether repeated calls share instances
    // depends on how each provider is scoped, not on this factory.
    return new CreditPassRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static CreditPassRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new CreditPassRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
