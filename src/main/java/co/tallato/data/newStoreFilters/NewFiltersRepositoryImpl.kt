/*
 * Repository for store filter searches. getStoreFilters hands the PostSearch straight to the
 * remote store and returns its response, so neither the local store nor NetworkManager is
 * consulted here.
 */
package co.tallato.data.newStoreFilters

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.domain.repository.StoreFiltersRepository
import co.tallato.sdk.post_body.PostSearch

import javax.inject.Inject

class NewFiltersRepositoryImpl @Inject constructor(
    networkManager: NetworkManager,
    @Remote remoteEntityStore: NewFiltersRemoteEntityStore,
    @Local localEntityStore: NewFiltersLocalEntityStore
) : RepositoryImpl<NewFiltersRemoteEntityStore, NewFiltersLocalEntityStore>(
    networkManager,
    remoteEntityStore,
    localEntityStore
), StoreFiltersRepository {
    /**
     * There is no offline fallback or caching, so a failed or empty remote result reaches the
     * caller unchanged as the Response the remote store built.
     */
    override suspend fun getStoreFilters(postSearch: PostSearch): Response<SearchResponseData> {
        return remoteStore.getStoreFilters(postSearch)
    }
}
