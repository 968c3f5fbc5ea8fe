/*
 * Transfers a pass to a destination through the remote store alone, as a suspend call whose
 * Response<TransferPassResponse> is returned unchanged. The network manager and local store go to
 * RepositoryImpl, but this class neither checks connectivity nor writes anything locally.
 */
package co.tallato.data.ticket_storage

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.ticket_storage.TransferPassResponse
import co.tallato.domain.repository.TransferPassRepository
import javax.inject.Inject

/**
 * Concrete implementation for repository that provides access to data
 * models from various sources.
 */
class TransferPassRepositoryImpl

@Inject constructor(networkManager: NetworkManager,
                    @Remote remoteStore: TransferPassRemoteEntityStore,
                    @Local localStore: TransferPassLocalEntityStore)
    : RepositoryImpl<TransferPassRemoteEntityStore, TransferPassLocalEntityStore>(networkManager,
        remoteStore, localStore), TransferPassRepository
{
    // Errors are not inspected here, so whatever the remote store reports reaches the caller as it
    // is.
    override suspend fun transferPass(passUuid: String, destination: String): Response<TransferPassResponse> =
        remoteStore.transferPass(passUuid, destination)
}
