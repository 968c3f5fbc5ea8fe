/*
 * Declares the single suspend remote call that moves the pass identified by passUuid to
 * destination and returns a Response wrapping a TransferPassResponse.
 */
package co.tallato.data.ticket_storage.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.ticket_storage.TransferPassResponse

/**
 * Interface that declares methods to Transfer Pass
 * remoteStore.
 */
interface TransferPassRemoteEntityStore : RemoteEntityStore
{
    suspend fun transferPass(passUuid: String, destination: String): Response<TransferPassResponse>
}
