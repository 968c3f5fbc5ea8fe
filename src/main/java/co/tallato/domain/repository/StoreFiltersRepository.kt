/*
 * Fetches store filter search results for a PostSearch body through a suspend call returning
 * Response.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.sdk.post_body.PostSearch

interface StoreFiltersRepository : Repository {
    suspend fun getStoreFilters(postSearch: PostSearch): Response<SearchResponseData>
}
