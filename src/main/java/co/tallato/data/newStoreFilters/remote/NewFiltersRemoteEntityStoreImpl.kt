/*
 * Remote filter store that answers getStoreFilters by posting the search body through the
 * coroutine API kept by OvertureRestApiStore. In this file the OvertureRestApi passed in only goes
 * on to that base class.
 */
package co.tallato.data.newStoreFilters.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.sdk.post_body.PostSearch

import javax.inject.Inject

class NewFiltersRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi,coroutineOvertureApi),
    NewFiltersRemoteEntityStore {
    /**
     * The API's Response is returned as is, with no mapping or error handling here.
     */
    override suspend fun getStoreFilters(postSearch: PostSearch): Response<SearchResponseData> {
        return coroutineOvertureApi.postSearch(postSearch)
    }
}
