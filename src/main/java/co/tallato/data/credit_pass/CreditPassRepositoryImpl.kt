/*
 * Exposes credit pass operations to the domain layer through the RepositoryImpl base, which
 * receives the network manager and the remote and local stores. The one operation here reads only
 * remoteStore. It uses neither the local store nor the network manager, and it returns the remote
 * Deferred unchanged.
 */
package co.tallato.data.credit_pass

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.credit_pass.CreditPassRequest
import co.tallato.domain.repository.CreditPassRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class CreditPassRepositoryImpl @Inject constructor(
    networkManager: NetworkManager,
    @Remote remoteEntityStore: CreditPassRemoteEntityStore,
    @Local localEntityStore: CreditPassLocalEntityStore
) : RepositoryImpl<CreditPassRemoteEntityStore, CreditPassLocalEntityStore>(
    networkManager, remoteEntityStore, localEntityStore
), CreditPassRepository {
    /**
     * Returns the remote Deferred directly, so the request's outcome and any failure surface only
     * when the caller awaits it.
     */
    override fun creditPassAsync(
        creditPassRequest: CreditPassRequest,
        deeplinkJWTToken: String
    ): Deferred<BMResponse> {
        return remoteStore.creditPassAsync(creditPassRequest, deeplinkJWTToken)
    }
}
