/*
 * Carries out pass requests over the network by forwarding each one to the coroutine API of the
 * OvertureRestApiStore base class. Where the store's method names differ from the API's, each is
 * mapped to the matching API call.
 */
package co.tallato.data.passes.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class PassesRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi : CoroutineOvertureApi
) :
    OvertureRestApiStore(application, overtureRestApi,coroutineOvertureApi),
    PassesRemoteEntityStore {
    /**
     * The constructor parameter is also named coroutineOvertureApi, but it is not declared as a
     * property. Inside these methods the name therefore resolves to the member inherited from
     * OvertureRestApiStore.
     */
    override fun transferPassAsync(passUuid: String, destination: String): Deferred<JsonObject> {
        return coroutineOvertureApi.transferPassAsync(passUuid, destination)
    }

    override suspend fun getUnattachedPass(): Response<UnAttachPassResponse> {
        // The unattached-pass listing is served by the API's legacyPasses call.
        return coroutineOvertureApi.legacyPasses()
    }

    override suspend fun attachPassesToFareMedium(request: AttachPassRequest): Response<AttachPassResponse> {
        return coroutineOvertureApi.attachPassToFareMedium(request)
    }

}
