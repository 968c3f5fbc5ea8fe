/*
 * Serves filter results for the domain's FiltersRepository by passing each request straight to the
 * remote store. The network manager and local store are handed to the RepositoryImpl base, and
 * getResults neither checks connectivity nor reads the local store.
 */
package co.tallato.data.filters;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.filters.local.FiltersLocalEntityStore;
import co.tallato.data.filters.remote.FiltersRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.store.filter.FilterResult;
import co.tallato.domain.repository.FiltersRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/*
This class implements the implementation of FiltersRepository from the domain layer.
We only need to override the methods that are declared in the specific interface
 */

@Singleton
public class FiltersRespositoryImpl
        extends RepositoryImpl<FiltersRemoteEntityStore, FiltersLocalEntityStore>
        implements FiltersRepository {

    @Inject
    public FiltersRespositoryImpl(NetworkManager networkManager,
                                  @Remote FiltersRemoteEntityStore remoteStore,
                                  @Local FiltersLocalEntityStore localStore
    ) {
        super(networkManager, remoteStore, localStore);
    }



    @Override
    public Observable<List<FilterResult>> getResults(Filter filter) {
        // There is no caching or offline fallback here, so the returned Observable's emissions and
        // errors are exactly those of the remote store.
        return remoteStore.getResults(filter);
    }
}
