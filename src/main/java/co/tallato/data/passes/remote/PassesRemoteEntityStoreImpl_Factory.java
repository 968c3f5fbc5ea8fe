/*
 * Builds PassesRemoteEntityStoreImpl for injection, handing it the Application and both API
 * clients, OvertureRestApi and CoroutineOvertureApi.
 */
package co.tallato.data.passes.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassesRemoteEntityStoreImpl_Factory implements Factory<PassesRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  /**
   * Rx client whose calls return Observables; it is the second constructor argument.
   */
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  /**
   * Coroutine client, the third constructor argument.
   */
  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public PassesRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public PassesRemoteEntityStoreImpl get() {
    // Each call reads the three providers again, in constructor order, and makes a new store; the
    // factory keeps none.
    return new PassesRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  /**
   * Wraps the providers without reading them; reads happen only in get.
   */
  public static PassesRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new PassesRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
