/*
 * Crediting a pass takes the request body plus a deeplink JWT token string, and returns a Deferred
 * that the caller awaits.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.credit_pass.CreditPassRequest
import kotlinx.coroutines.Deferred

interface CreditPassRepository : Repository {
    fun creditPassAsync(creditPassRequest: CreditPassRequest, deeplinkJWTToken: String): Deferred<BMResponse>
}
