/*
 * Serves fare capping to the domain layer by forwarding each request to the injected remote store.
 * The network manager and local store are passed to the RepositoryImpl base, and no method here
 * reads them.
 */
package co.tallato.data.fare_capping

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareCappingRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FareCappingRepositoryImpl @Inject constructor(
    networkManager: NetworkManager,
    @Remote remoteStore: FareCappingRemoteEntityStore,
    @Local localStore: FareCappingLocalEntityStore
) : RepositoryImpl<FareCappingRemoteEntityStore, FareCappingLocalEntityStore>(networkManager, remoteStore, localStore),
    FareCappingRepository {

    /**
     * Calls the remote store directly, with no network check and no local fallback or caching.
     */
    override suspend fun getFareCapping(): Response<FareCappingResponse> = remoteStore.getFareCapping()
}
