/*
 * Declares the local private-key cache, which reads every stored key and saves a list, each
 * returned as an Observable of the key list.
 */
package co.tallato.data.private_key.local;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.domain.model.private_key.PrivateKey;

import java.util.List;

import rx.Observable;

public interface PrivateKeyLocalEntityStore extends LocalEntityStore {

    Observable<List<PrivateKey>> getPrivateKeys();

    Observable<List<PrivateKey>> savePrivateKeys(List<PrivateKey> privateKeys);
}
