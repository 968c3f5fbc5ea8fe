/*
 * Dagger factory that builds a NotificationRepositoryImpl from a network manager, a remote store
 * and a local store. The factory stores only providers. get() resolves them and constructs a new
 * repository on each call, and create() is the static way to obtain a factory.
 */
package co.tallato.data.notification;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
    private final Provider<NotificationRemoteEntityStore> cloudStoreProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<NotificationLocalEntityStore> localStoreProvider;

    /**
     * The remote store is kept in the cloudStoreProvider field and the local one in
     * localStoreProvider. Their constructor order is the same as the repository's.
     */
    public NotificationRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<NotificationRemoteEntityStore> cloudStoreProvider, Provider<NotificationLocalEntityStore> localStoreProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.cloudStoreProvider = cloudStoreProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override // javax.inject.Provider
    public NotificationRepositoryImpl get() {
        // Each call yields a new repository, and the dependency instances are whatever the three
        // providers return at that moment.
        return new NotificationRepositoryImpl(this.networkManagerProvider.get(), this.cloudStoreProvider.get(), this.localStoreProvider.get());
    }

    public static NotificationRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<NotificationRemoteEntityStore> cloudStoreProvider, Provider<NotificationLocalEntityStore> localStoreProvider) {
        return new NotificationRepositoryImpl_Factory(networkManagerProvider, cloudStoreProvider, localStoreProvider);
    }
}
