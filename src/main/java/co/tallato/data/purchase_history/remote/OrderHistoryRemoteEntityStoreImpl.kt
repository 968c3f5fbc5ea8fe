/*
 * Remote receipt-history store built on OvertureRestApiStore, which supplies the application and
 * both API clients to subclasses.
 */
package co.tallato.data.purchase_history.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class OrderHistoryRemoteEntityStoreImpl @Inject constructor(application: Application, overtureRestApi: OvertureRestApi, coroutineOvertureApi: CoroutineOvertureApi)
    : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), OrderHistoryRemoteEntityStore{
    /**
     * Delegates straight to the coroutine API client. The Deferred is returned as is, without
     * being awaited, so errors only show up when the caller awaits it.
     */
    override fun getReceiptsAsync(perPage: Int, pageNo: Int, sortBy: String, order: String): Deferred<BMResponse> {
        return coroutineOvertureApi.getReceiptsAsync(perPage, pageNo, sortBy, order)
    }
}
