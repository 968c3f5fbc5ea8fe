/*
 * Provides NotificationSettingsRemoteEntityStore by feeding the implementation from its provider
 * into the module's providesNotificationSettingsRemoteEntityStore. The factory must exist, through
 * create or the constructor, before get() is used. Each get() walks the provider, the module
 * method and the null check in that order. It holds no state besides the two final fields.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesNotificationSettingsRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory implements Factory<NotificationSettingsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Resolved lazily inside get() rather than in the constructor, so building the factory does not
   * build the implementation.
   */
  private final Provider<NotificationSettingsRemoteEntityStoreImpl> notificationSettingsRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NotificationSettingsRemoteEntityStoreImpl> notificationSettingsRemoteEntityStoreProvider) {
    this.module = module;
    this.notificationSettingsRemoteEntityStoreProvider = notificationSettingsRemoteEntityStoreProvider;
  }

  /**
   * For example, two get() calls make two provider calls and two module calls. Any sharing of the
   * returned store comes from the provider binding or the module, not from this class.
   */
  @Override
  public NotificationSettingsRemoteEntityStore get() {
    return proxyProvidesNotificationSettingsRemoteEntityStore(module, notificationSettingsRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NotificationSettingsRemoteEntityStoreImpl> notificationSettingsRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory(module, notificationSettingsRemoteEntityStoreProvider);
  }

  public static NotificationSettingsRemoteEntityStore proxyProvidesNotificationSettingsRemoteEntityStore(RemoteEntityStoreModule instance, NotificationSettingsRemoteEntityStoreImpl notificationSettingsRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesNotificationSettingsRemoteEntityStore(notificationSettingsRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
