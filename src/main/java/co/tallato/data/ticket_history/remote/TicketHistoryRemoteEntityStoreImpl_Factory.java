/*
 * Builds TicketHistoryRemoteEntityStoreImpl objects for Dagger from providers of the Application,
 * the OvertureRestApi and the CoroutineOvertureApi. The constructor and create store the providers
 * without calling them, so no dependency is built until get runs.
 */
package co.tallato.data.ticket_history.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketHistoryRemoteEntityStoreImpl_Factory implements Factory<TicketHistoryRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public TicketHistoryRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public TicketHistoryRemoteEntityStoreImpl get() {
    // Each call resolves the three providers left to right and passes the values in the store
    // constructor's parameter order, producing a new store. An exception from any provider
    // propagates to the caller.
    return new TicketHistoryRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static TicketHistoryRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new TicketHistoryRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
