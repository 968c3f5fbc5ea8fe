/*
 * Gives the domain layer three pass operations: transferring a pass, listing passes not yet
 * attached, and attaching passes to a fare medium. Each method passes straight through to the
 * remote store held by RepositoryImpl. The local store and network manager are only given to the
 * base class.
 */
package co.tallato.data.passes

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.passes.local.PassesLocalEntityStore
import co.tallato.data.passes.remote.PassesRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import co.tallato.domain.repository.PassesRepository
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class PassesRepositoryImpl @Inject constructor(networkManager: NetworkManager,
                                               @Remote remoteEntityStore: PassesRemoteEntityStore,
                                               @Local localEntityStore: PassesLocalEntityStore)
    : RepositoryImpl<PassesRemoteEntityStore, PassesLocalEntityStore>
    (networkManager, remoteEntityStore, localEntityStore), PassesRepository {
    /**
     * This is not a suspend function. It returns the remote Deferred without awaiting it, so the
     * caller must await it and handle any failure.
     */
    override fun transferPassAsync(passUuid: String, destination: String): Deferred<JsonObject> {
        return remoteStore.transferPassAsync(passUuid, destination)
    }

    override suspend fun getUnattachedPasses(): Response<UnAttachPassResponse> {
        return remoteStore.getUnattachedPass()
    }

    override suspend fun attachPassesToFareMedium(request: AttachPassRequest): Response<AttachPassResponse> {
        return remoteStore.attachPassesToFareMedium(request)
    }

}
