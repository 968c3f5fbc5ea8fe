/*
 * Implements the ticket history remote store by delegating both calls to the inherited
 * CoroutineOvertureApi. One call requests a first page by size and status, and the other follows a
 * full next-page URL. Results come back as Deferred values that have not been awaited.
 */
package co.tallato.data.ticket_history.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import javax.inject.Inject
import kotlinx.coroutines.Deferred

/**
 * {@link TicketHistoryRemoteEntityStore}
 */
class TicketHistoryRemoteEntityStoreImpl

@Inject constructor(application: Application,
                    overtureRestApi: OvertureRestApi,
                    coroutineOvertureApi: CoroutineOvertureApi
)
    : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), TicketHistoryRemoteEntityStore
{
    override fun getTicketHistoryAsync(perPage: Int, status: String): Deferred<BMResponse> {
        return coroutineOvertureApi.getTicketHistoryAsync( perPage, status)
    }

    // The URL is forwarded unchanged, and no paging parameters are added to it here.
    override fun getTicketHistoryPaginatedDataAsync(nextPageURL: String): Deferred<BMResponse> {
        return coroutineOvertureApi.getTicketHistoryPaginatedDataAsync(nextPageURL)
    }
}
