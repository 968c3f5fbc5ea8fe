/*
 * Forwards receipt resend requests for one order to the remote store. The local store is injected
 * for RepositoryImpl but is never used here.
 */
package co.tallato.data.resend_receipt

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.ResendReceiptRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class ResendReceiptRepositoryImpl @Inject constructor(networkManager: NetworkManager,@Remote remoteEntityStore: ResendReceiptRemoteEntityStore, @Local localEntityStore: ResendReceiptLocalEntityStore)
    : RepositoryImpl<ResendReceiptRemoteEntityStore, ResendReceiptLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), ResendReceiptRepository{
    /**
     * The order UUID is passed through unchanged and unchecked, so an empty or malformed value
     * reaches the remote call as it is.
     */
    override fun resendReceiptAsync(orderUUID: String): Deferred<BMResponse> {
        return remoteStore.resendReceiptAsync(orderUUID)
    }
}
