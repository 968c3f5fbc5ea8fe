package co.tallato.data;

import co.tallato.data.net.manager.NetworkManager;

/**
 * Base of the repositories: each one reads from its remote store, its local store, or both,
 * depending on the network.
 */
public abstract class RepositoryImpl<R, L> {

    protected final NetworkManager networkManager;

    protected final R remoteStore;

    protected final L localStore;

    public RepositoryImpl(NetworkManager networkManager, R remoteStore, L localStore) {
        this.networkManager = networkManager;
        this.remoteStore = remoteStore;
        this.localStore = localStore;
    }
}
