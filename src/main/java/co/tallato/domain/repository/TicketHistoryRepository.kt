/*
 * Pages ticket history by status with a page size, and nextPageURL is nullable, so a call may pass
 * no next page URL.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface TicketHistoryRepository : Repository {
    fun getTicketHistoryAsync(perPage: Int, status: String, nextPageURL: String?): Deferred<BMResponse>
}
