/*
 * Declares loading the stored PrivateKey list and saving a list, each as an Observable emitting
 * keys.
 */
package co.tallato.domain.repository;

import co.tallato.domain.model.private_key.PrivateKey;

import java.util.List;

import rx.Observable;

public interface PrivateKeyRepository extends Repository {

    Observable<List<PrivateKey>> getPrivateKeys();
    Observable<List<PrivateKey>> savePrivateKeys(List<PrivateKey> privateKeyList);
}
