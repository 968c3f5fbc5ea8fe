/*
 * Declares the remote source of private keys, which returns the server's key list as an
 * Observable.
 */
package co.tallato.data.private_key.remote;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.private_key.PrivateKey;

import java.util.List;

import rx.Observable;

public interface PrivateKeyRemoteEntityStore extends RemoteEntityStore {

    Observable<List<PrivateKey>> getPrivateKeys();
}
