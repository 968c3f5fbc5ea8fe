/*
 * Builds NotificationRemoteEntityStoreImpl for injection, passing it the Application plus both the
 * OvertureRestApi and CoroutineOvertureApi clients.
 */
package co.tallato.data.notification.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationRemoteEntityStoreImpl_Factory implements Factory<NotificationRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  /**
   * Feeds the third constructor argument. Its field name differs from the one used by the other
   * remote store factories, but the type is the same.
   */
  private final Provider<CoroutineOvertureApi> apiProvider;

  public NotificationRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRemoteEntityStoreImpl get() {
    // Each call reads all three providers anew and makes a new store. Argument order must match
    // the constructor: application, then OvertureRestApi, then CoroutineOvertureApi.
    return new NotificationRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), apiProvider.get());
  }

  public static NotificationRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> apiProvider) {
    return new NotificationRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, apiProvider);
  }
}
