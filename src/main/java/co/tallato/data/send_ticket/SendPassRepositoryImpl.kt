/*
 * Sends a pass to an email address. The receiver's email is wrapped in a SendPassRequest and
 * handed, together with the pass UUID, to the remote store inherited from RepositoryImpl. The
 * local store and network manager are only passed to the base class.
 */
package co.tallato.data.send_ticket

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.SendPassRepository
import co.tallato.sdk.model.send_pass.SendPassRequest

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class SendPassRepositoryImpl @Inject constructor(networkManager: NetworkManager,
                                                 @Remote remoteEntityStore: SendPassRemoteEntityStore,
                                                 @Local localEntityStore: SendPassLocalEntityStore) :
        RepositoryImpl<SendPassRemoteEntityStore, SendPassLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore),
        SendPassRepository {

    /**
     * Though declared suspend, it returns the remote store's Deferred without awaiting it. The
     * caller must await it to get the BMResponse or to see a failure.
     */
    override suspend fun sendPassAsync(passUuid: String, receiverEmail: String): Deferred<BMResponse> {
        return remoteStore.sendPassAsync(passUuid, SendPassRequest(receiverEmail))
    }
}
