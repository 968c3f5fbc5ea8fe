/*
 * Builds TransferPassRemoteEntityStoreImpl objects for Dagger from providers of the Application,
 * the OvertureRestApi and the CoroutineOvertureApi; the last of these is held in the field
 * apiProvider. The providers are stored untouched until get is called.
 */
package co.tallato.data.ticket_storage.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferPassRemoteEntityStoreImpl_Factory implements Factory<TransferPassRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  private final Provider<CoroutineOvertureApi> apiProvider;

  public TransferPassRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TransferPassRemoteEntityStoreImpl get() {
    // Each call resolves the three providers left to right, passes apiProvider's
    // CoroutineOvertureApi as the third constructor argument, and returns a new store.
    return new TransferPassRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), apiProvider.get());
  }

  public static TransferPassRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> apiProvider) {
    return new TransferPassRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, apiProvider);
  }
}
