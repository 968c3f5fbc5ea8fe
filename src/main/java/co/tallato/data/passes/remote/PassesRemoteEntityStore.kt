/*
 * Declares the network calls for passes.
 */
package co.tallato.data.passes.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

interface PassesRemoteEntityStore : RemoteEntityStore {
    /**
     * Unlike the other two calls, this returns a Deferred of a raw Gson JsonObject instead of a
     * typed Response, so callers await it and read the fields themselves.
     */
    fun transferPassAsync(passUuid: String, destination: String): Deferred<JsonObject>

    suspend fun getUnattachedPass():Response<UnAttachPassResponse>

    suspend fun attachPassesToFareMedium(request: AttachPassRequest):Response<AttachPassResponse>


}
