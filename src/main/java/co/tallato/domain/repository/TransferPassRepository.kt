/*
 * Moves a pass, identified by UUID, to a destination string, suspending until a Response with
 * TransferPassResponse returns.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.ticket_storage.TransferPassResponse

interface TransferPassRepository : Repository{
    suspend fun transferPass(passUuid: String, destination: String): Response<TransferPassResponse>
}
