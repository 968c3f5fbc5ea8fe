/*
 * Contract for asking the backend to resend the receipt of one order, identified by its UUID
 * string.
 */
package co.tallato.data.resend_receipt.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface ResendReceiptRemoteEntityStore: RemoteEntityStore {
    fun resendReceiptAsync(orderUUID: String): Deferred<BMResponse>
}
