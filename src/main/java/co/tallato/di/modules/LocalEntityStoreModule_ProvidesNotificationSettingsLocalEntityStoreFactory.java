/*
 * Resolves NotificationSettingsLocalEntityStore from a NotificationSettingsLocalEntityStoreImpl.
 * get() asks the provider for the implementation, hands it to the held LocalEntityStoreModule, and
 * returns the module's result once it is checked for null. The factory stores only the module and
 * the provider, uses neither at construction, and keeps no result between calls, so whether the
 * store is shared depends on the provider and the module.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesNotificationSettingsLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory implements Factory<NotificationSettingsLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Called once per get(); it supplies the concrete class that the module method receives.
   */
  private final Provider<NotificationSettingsLocalEntityStoreImpl> notificationSettingsLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NotificationSettingsLocalEntityStoreImpl> notificationSettingsLocalEntityStoreProvider) {
    this.module = module;
    this.notificationSettingsLocalEntityStoreProvider = notificationSettingsLocalEntityStoreProvider;
  }

  @Override
  public NotificationSettingsLocalEntityStore get() {
    return proxyProvidesNotificationSettingsLocalEntityStore(module, notificationSettingsLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NotificationSettingsLocalEntityStoreImpl> notificationSettingsLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory(module, notificationSettingsLocalEntityStoreProvider);
  }

  public static NotificationSettingsLocalEntityStore proxyProvidesNotificationSettingsLocalEntityStore(LocalEntityStoreModule instance, NotificationSettingsLocalEntityStoreImpl notificationSettingsLocalEntityStore) {
    // A null from providesNotificationSettingsLocalEntityStore becomes a NullPointerException with
    // this message, so callers never get null from get() or the proxy.
    return Preconditions.checkNotNull(instance.providesNotificationSettingsLocalEntityStore(notificationSettingsLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
