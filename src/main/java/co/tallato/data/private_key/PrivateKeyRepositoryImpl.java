/*
 * Serves private keys to the domain layer from either the encrypted local store or the remote API,
 * depending on network state. When online, a read first queries the local store, then fetches the
 * remote list and writes it through savePrivateKeys, so subscribers receive the freshly saved
 * remote keys. Offline, only the local copy is returned.
 */
package co.tallato.data.private_key;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.private_key.local.PrivateKeyLocalEntityStore;
import co.tallato.data.private_key.remote.PrivateKeyRemoteEntityStore;
import co.tallato.domain.model.private_key.PrivateKey;
import co.tallato.domain.repository.PrivateKeyRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PrivateKeyRepositoryImpl
        extends RepositoryImpl<PrivateKeyRemoteEntityStore, PrivateKeyLocalEntityStore>
        implements PrivateKeyRepository {

    @Inject
    public PrivateKeyRepositoryImpl(NetworkManager networkManager,
                                    @Remote PrivateKeyRemoteEntityStore remoteStore,
                                    @Local PrivateKeyLocalEntityStore localStore) {

        super(networkManager, remoteStore, localStore);
    }

    @Override
    public Observable<List<PrivateKey>> getPrivateKeys() {
        // When online, the local result is discarded and only gates the remote call, so an error
        // from the local read stops the remote fetch as well.
        return networkManager.isNetworkAvailable() ? localStore.getPrivateKeys()
                .flatMap(privateAccessEntities -> remoteStore.getPrivateKeys()
                        .flatMap(this::savePrivateKeys))
                : localStore.getPrivateKeys();
    }

    @Override
    public Observable<List<PrivateKey>> savePrivateKeys(List<PrivateKey> privateKeys) {
        return localStore.savePrivateKeys(privateKeys);
    }
}
