/*
 * Builds PaymentsRemoteEntityStoreImpl for injection from providers of the Application, the Rx
 * OvertureRestApi and the CoroutineOvertureApi.
 */
package co.tallato.data.payments.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentsRemoteEntityStoreImpl_Factory implements Factory<PaymentsRemoteEntityStoreImpl> {
  /**
   * First constructor argument; the store receives the Application itself, not an Activity
   * context.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public PaymentsRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public PaymentsRemoteEntityStoreImpl get() {
    // Each call reads all three providers anew, in the constructor's order, and returns a new
    // store; nothing is cached in this factory.
    return new PaymentsRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  /**
   * Wraps the given providers; none is read until get is called.
   */
  public static PaymentsRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new PaymentsRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
