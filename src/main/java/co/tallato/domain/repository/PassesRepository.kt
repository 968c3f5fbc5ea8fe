/*
 * Handles passes: transfer returns a Deferred nullable JsonObject, while listing unattached passes
 * and attaching them to a fare medium are suspend calls returning Response.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

interface PassesRepository : Repository {
    /**
     * The result is raw JSON and may be null, so callers must check it before reading fields.
     */
    fun transferPassAsync(
        passUuid: String,
        destination: String
    ) : Deferred<JsonObject?>

    suspend fun getUnattachedPasses(): Response<UnAttachPassResponse>
    suspend fun attachPassesToFareMedium(request: AttachPassRequest): Response<AttachPassResponse>
}
