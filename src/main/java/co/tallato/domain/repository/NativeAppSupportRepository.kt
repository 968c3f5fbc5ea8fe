/*
 * Sends an app support email from a string map of fields, suspending until a Response wrapping
 * BMResponse returns.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response

interface NativeAppSupportRepository : Repository {
    suspend fun sendAppSupportEmailAsync(params: Map<String, String>): Response<BMResponse>
}
