/*
 * Builds NotificationSettingsRepositoryImpl for injection from providers of the network manager,
 * the remote settings store and the local settings store.
 */
package co.tallato.data.notification_settings;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationSettingsRepositoryImpl_Factory implements Factory<NotificationSettingsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  /**
   * Named for a cloud store but typed as the remote entity store; it fills the constructor's
   * second argument.
   */
  private final Provider<NotificationSettingsRemoteEntityStore> cloudStoreProvider;
  /**
   * The local store type is an empty marker interface, so the repository gets no local calls
   * through it.
   */
  private final Provider<NotificationSettingsLocalEntityStore> localStoreProvider;

  public NotificationSettingsRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<NotificationSettingsRemoteEntityStore> cloudStoreProvider, Provider<NotificationSettingsLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.cloudStoreProvider = cloudStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public NotificationSettingsRepositoryImpl get() {
    // Each call pulls a fresh value from every provider and builds a new repository; nothing is
    // cached here.
    return new NotificationSettingsRepositoryImpl(networkManagerProvider.get(), cloudStoreProvider.get(), localStoreProvider.get());
  }

  public static NotificationSettingsRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<NotificationSettingsRemoteEntityStore> cloudStoreProvider, Provider<NotificationSettingsLocalEntityStore> localStoreProvider) {
    return new NotificationSettingsRepositoryImpl_Factory(networkManagerProvider, cloudStoreProvider, localStoreProvider);
  }
}
