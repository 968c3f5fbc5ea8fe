/*
 * Requests that an order's receipt be sent again, returning a Deferred that the caller awaits.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface ResendReceiptRepository : Repository {
    fun resendReceiptAsync(orderUUID: String): Deferred<BMResponse>
}
