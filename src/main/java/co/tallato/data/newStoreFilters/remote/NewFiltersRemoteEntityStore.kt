/*
 * Contract for the remote side of filter search, adding a suspending call that turns a PostSearch
 * into a SearchResponseData response.
 */
package co.tallato.data.newStoreFilters.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.sdk.post_body.PostSearch

interface NewFiltersRemoteEntityStore : RemoteEntityStore {
    suspend fun getStoreFilters(postSearch: PostSearch): Response<SearchResponseData>
}
