/*
 * Attaches passes to a fare medium by passing the AttachPassRequest straight to the passes
 * repository and returning its Response unchanged. The ErrorHandler is only handed on to the
 * UseCaseV2 base; this class adds no checks of its own.
 */
package co.tallato.domain.interactor.unattach_pass

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.repository.PassesRepository

import javax.inject.Inject

class AttachPassesUseCase @Inject constructor(
        val repository: PassesRepository,
        handler: ErrorHandler
) : UseCaseV2<AttachPassRequest, AttachPassResponse>(handler) {

    override suspend fun execute(requestValues: AttachPassRequest): Response<AttachPassResponse> {
        return repository.attachPassesToFareMedium(requestValues)
    }
}
