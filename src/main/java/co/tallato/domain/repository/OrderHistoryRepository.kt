/*
 * Fetches receipts one page at a time, with page size, page number, sort field and order passed as
 * plain values.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface OrderHistoryRepository : Repository {
    fun getReceiptsAsync(perPage: Int, pageNo: Int, sortBy: String, order: String)
        : Deferred<BMResponse>
}
