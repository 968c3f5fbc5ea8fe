/*
 * Serves paged ticket history by choosing between two remote calls. One builds a first-page
 * request from page size and status; the other reuses a next-page URL. Only the remote store
 * inherited from RepositoryImpl is used, and the Deferred is returned without being awaited.
 */
package co.tallato.data.ticket_history

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.TicketHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred

/**
 * Concrete implementation for repository that provides access to data
 * models from various sources.
 */
class TicketHistoryRepositoryImpl
@Inject constructor(networkManager: NetworkManager,
                    @Remote remoteEntityStore: TicketHistoryRemoteEntityStore,
                    @Local localEntityStore: TicketHistoryLocalEntityStore)
    : RepositoryImpl<TicketHistoryRemoteEntityStore, TicketHistoryLocalEntityStore>(networkManager,
        remoteEntityStore, localEntityStore), TicketHistoryRepository
{
    override fun getTicketHistoryAsync(perPage: Int, status: String, nextPageURL: String?): Deferred<BMResponse> {
        // A non-null URL takes precedence and perPage and status are ignored. For example, (20,
        // status, null) asks for a first page of 20, while any URL string fetches that page and
        // the 20 goes unused.
        return if (nextPageURL != null) {
            remoteStore.getTicketHistoryPaginatedDataAsync(nextPageURL)
        }else{
            remoteStore.getTicketHistoryAsync(perPage, status)
        }
    }
}
