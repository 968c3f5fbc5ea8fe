/*
 * sendPassAsync both suspends and returns a Deferred, so the caller suspends on the call and then
 * still has to await the result.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface SendPassRepository : Repository {
    suspend fun sendPassAsync(passUUID: String, receiverEmail: String): Deferred<BMResponse>
}
