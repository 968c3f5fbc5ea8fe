/*
 * Declares the local cache store for fare media. It inherits every method of
 * FareMediumRemoteEntityStore and LocalEntityStore, so it can be used wherever the remote store
 * type is expected. It adds uuid-keyed deletes whose Observables carry a Boolean, and saves whose
 * Observables are typed to the saved list or contents.
 */
package co.tallato.data.fare_medium.local;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;

import java.util.List;

import rx.Observable;

public interface FareMediumLocalEntityStore extends FareMediumRemoteEntityStore,
    LocalEntityStore {
  Observable<Boolean> deleteFareMedia(String uuid);

  Observable<Boolean> deleteFareMediumContents(String uuid);

  Observable<List<FareMedium>> saveFareMediums(List<FareMedium> fareMediums);

  Observable<FareMediumContents> saveFareMediumContents(String uuid, FareMediumContents fareMediumContents);

}
