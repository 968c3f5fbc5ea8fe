/*
 * Builds NotificationLocalEntityStoreImpl for injection from an Application provider and a
 * NotificationDbHelper provider.
 */
package co.tallato.data.notification.local;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationLocalEntityStoreImpl_Factory implements Factory<NotificationLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<NotificationDbHelper> dbHelperProvider;

  public NotificationLocalEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<NotificationDbHelper> dbHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public NotificationLocalEntityStoreImpl get() {
    // Both providers are read on every call, application first and helper second, so each new
    // store gets whatever helper the helper provider yields at that moment.
    return new NotificationLocalEntityStoreImpl(applicationProvider.get(), dbHelperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is built until get.
   */
  public static NotificationLocalEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<NotificationDbHelper> dbHelperProvider) {
    return new NotificationLocalEntityStoreImpl_Factory(applicationProvider, dbHelperProvider);
  }
}
