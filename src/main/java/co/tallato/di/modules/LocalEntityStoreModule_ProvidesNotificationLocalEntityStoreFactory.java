/*
 * Produces NotificationLocalEntityStore by fetching a NotificationLocalEntityStoreImpl from its
 * provider and passing it through the held LocalEntityStoreModule's
 * providesNotificationLocalEntityStore, returning the result after a null check. Every get()
 * repeats the fetch and the module call. The factory keeps nothing besides its two constructor
 * arguments.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesNotificationLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory implements Factory<NotificationLocalEntityStore> {
  private final LocalEntityStoreModule module;
  private final Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreProvider) {
    this.module = module;
    this.notificationLocalEntityStoreProvider = notificationLocalEntityStoreProvider;
  }

  @Override
  public NotificationLocalEntityStore get() {
    // The implementation is obtained first, so if its provider throws, the module method is not
    // reached.
    return proxyProvidesNotificationLocalEntityStore(module, notificationLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory(module, notificationLocalEntityStoreProvider);
  }

  public static NotificationLocalEntityStore proxyProvidesNotificationLocalEntityStore(LocalEntityStoreModule instance, NotificationLocalEntityStoreImpl notificationLocalEntityStore) {
    // Static so the same null-checked call can be made without building a factory; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesNotificationLocalEntityStore(notificationLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
