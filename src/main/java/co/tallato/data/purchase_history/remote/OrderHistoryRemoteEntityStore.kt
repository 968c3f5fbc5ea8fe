/*
 * Contract for fetching one page of receipts, returned as a Deferred that the caller must await to
 * get the response.
 */
package co.tallato.data.purchase_history.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface OrderHistoryRemoteEntityStore: RemoteEntityStore {
    fun getReceiptsAsync(perPage: Int, pageNo: Int, sortBy: String, order: String): Deferred<BMResponse>
}
