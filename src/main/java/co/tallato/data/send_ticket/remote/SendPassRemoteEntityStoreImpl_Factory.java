/*
 * Builds SendPassRemoteEntityStoreImpl objects for Dagger from providers of the Application, the
 * OvertureRestApi and the CoroutineOvertureApi. Making the factory resolves nothing; create and
 * the constructor only store the providers for later get calls.
 */
package co.tallato.data.send_ticket.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendPassRemoteEntityStoreImpl_Factory implements Factory<SendPassRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  /**
   * Supplies the coroutine-based API, which is the store's third constructor argument.
   */
  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public SendPassRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public SendPassRemoteEntityStoreImpl get() {
    // Each call resolves the three providers left to right and passes their values in the store
    // constructor's parameter order, so every call yields a new store.
    return new SendPassRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static SendPassRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new SendPassRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
