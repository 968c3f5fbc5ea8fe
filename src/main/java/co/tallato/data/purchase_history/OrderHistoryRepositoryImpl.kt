/*
 * Exposes paged receipt history to the domain layer by forwarding every request to the remote
 * store, with no local cache or connectivity check on this path.
 */
package co.tallato.data.purchase_history

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.OrderHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class OrderHistoryRepositoryImpl @Inject constructor(networkManager: NetworkManager,@Remote remoteEntityStore: OrderHistoryRemoteEntityStore, @Local localEntityStore: OrderHistoryLocalEntityStore)
    : RepositoryImpl<OrderHistoryRemoteEntityStore, OrderHistoryLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), OrderHistoryRepository{
    /**
     * Passes the four paging and sorting values through unchanged and in the same order, so the
     * Deferred returned is the remote store's own.
     */
    override fun getReceiptsAsync(perPage: Int, pageNo: Int, sortBy: String, order: String): Deferred<BMResponse> {
        return remoteStore.getReceiptsAsync(perPage, pageNo, sortBy, order)
    }
}
