/*
 * Turns a NotificationRemoteEntityStoreImpl into the NotificationRemoteEntityStore binding by
 * calling the module's providesNotificationRemoteEntityStore. Both collaborators are fixed at
 * construction. get() pulls the implementation, passes it through the module and refuses a null
 * outcome, so callers of get() never receive null.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesNotificationRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory implements Factory<NotificationRemoteEntityStore> {
  /**
   * Shared by every get() on this factory. The module method is invoked on it each time rather
   * than once.
   */
  private final RemoteEntityStoreModule module;
  private final Provider<NotificationRemoteEntityStoreImpl> notificationRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NotificationRemoteEntityStoreImpl> notificationRemoteEntityStoreProvider) {
    this.module = module;
    this.notificationRemoteEntityStoreProvider = notificationRemoteEntityStoreProvider;
  }

  @Override
  public NotificationRemoteEntityStore get() {
    return proxyProvidesNotificationRemoteEntityStore(module, notificationRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NotificationRemoteEntityStoreImpl> notificationRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory(module, notificationRemoteEntityStoreProvider);
  }

  /**
   * Can be called directly with any module and implementation. Preconditions.checkNotNull returns
   * the value unchanged when it is non-null, and otherwise throws NullPointerException with the
   * message text.
   */
  public static NotificationRemoteEntityStore proxyProvidesNotificationRemoteEntityStore(RemoteEntityStoreModule instance, NotificationRemoteEntityStoreImpl notificationRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesNotificationRemoteEntityStore(notificationRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
