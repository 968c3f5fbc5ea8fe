package co.tallato.data.ticket_history.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

/**
 * Interface that declares methods to get ticket history list
 * remoteStore.
 */
interface TicketHistoryRemoteEntityStore : RemoteEntityStore {
    /**
     * Requests a page by size and status.
     */
    fun getTicketHistoryAsync(perPage: Int, status: String): Deferred<BMResponse>
    /**
     * Requests a page by its URL instead of by perPage and status.
     */
    fun getTicketHistoryPaginatedDataAsync(nextPageURL: String): Deferred<BMResponse>
}
