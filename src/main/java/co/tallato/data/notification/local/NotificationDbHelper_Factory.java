/*
 * Builds NotificationDbHelper for dependency injection from the Application supplied by a
 * provider.
 */
package co.tallato.data.notification.local;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationDbHelper_Factory implements Factory<NotificationDbHelper> {
  private final Provider<Application> applicationProvider;

  public NotificationDbHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationDbHelper get() {
    // The Application is fetched from the provider on each call, and a new helper is made every
    // time; this factory caches nothing.
    return new NotificationDbHelper(applicationProvider.get());
  }

  public static NotificationDbHelper_Factory create(Provider<Application> applicationProvider) {
    return new NotificationDbHelper_Factory(applicationProvider);
  }
}
