/*
 * Defines the remote credit pass call. It takes a request and a deeplinkJWTToken and returns a
 * Deferred BMResponse that the caller awaits.
 */
package co.tallato.data.credit_pass.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.credit_pass.CreditPassRequest
import kotlinx.coroutines.Deferred

interface CreditPassRemoteEntityStore : RemoteEntityStore {

    fun creditPassAsync(
        creditPassRequest: CreditPassRequest,
        deeplinkJWTToken: String
    ): Deferred<BMResponse>
}
