/*
 * Builds NotificationSettingsRemoteEntityStoreImpl for injection from providers of the
 * Application, the Rx OvertureRestApi and the CoroutineOvertureApi.
 */
package co.tallato.data.notification_settings.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationSettingsRemoteEntityStoreImpl_Factory implements Factory<NotificationSettingsRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  /**
   * Supplies the coroutine client, the third and last constructor argument.
   */
  private final Provider<CoroutineOvertureApi> apiProvider;

  public NotificationSettingsRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationSettingsRemoteEntityStoreImpl get() {
    // Every call reads the three providers again and returns a new store; this factory keeps no
    // instance of its own.
    return new NotificationSettingsRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), apiProvider.get());
  }

  /**
   * Only wraps the providers; no provider is read until get.
   */
  public static NotificationSettingsRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> apiProvider) {
    return new NotificationSettingsRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, apiProvider);
  }
}
