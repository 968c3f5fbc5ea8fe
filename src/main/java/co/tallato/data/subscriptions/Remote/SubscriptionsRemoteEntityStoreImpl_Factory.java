/*
 * Builds SubscriptionsRemoteEntityStoreImpl objects for Dagger from providers of the Application,
 * the OvertureRestApi and the CoroutineOvertureApi. The providers are held as given and are not
 * asked for values until get is called. Creating the factory therefore triggers no other
 * construction.
 */
package co.tallato.data.subscriptions.Remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubscriptionsRemoteEntityStoreImpl_Factory implements Factory<SubscriptionsRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  /**
   * Source of the third constructor argument.
   */
  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public SubscriptionsRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public SubscriptionsRemoteEntityStoreImpl get() {
    // Each call resolves all three providers and builds a new store with their values, in
    // constructor order.
    return new SubscriptionsRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static SubscriptionsRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new SubscriptionsRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
