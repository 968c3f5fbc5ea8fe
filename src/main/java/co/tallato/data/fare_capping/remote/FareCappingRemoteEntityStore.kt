/*
 * Contract for fetching fare capping as a suspending call that returns a Response.
 */
package co.tallato.data.fare_capping.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.model.common.Response

interface FareCappingRemoteEntityStore : RemoteEntityStore {
    suspend fun getFareCapping(): Response<FareCappingResponse>
}
