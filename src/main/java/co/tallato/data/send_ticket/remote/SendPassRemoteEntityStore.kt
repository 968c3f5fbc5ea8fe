/*
 * Declares the remote pass-sending call. It is a plain function returning a Deferred that the
 * caller awaits for the BMResponse.
 */
package co.tallato.data.send_ticket.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.send_pass.SendPassRequest

import kotlinx.coroutines.Deferred

interface SendPassRemoteEntityStore: RemoteEntityStore {
    fun sendPassAsync(passUuid: String, sendPassRequest: SendPassRequest): Deferred<BMResponse>
}
