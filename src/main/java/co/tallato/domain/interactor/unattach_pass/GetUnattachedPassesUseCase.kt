/*
 * Loads the passes that are not yet attached, taking Unit as input and returning the repository's
 * Response as is. The ErrorHandler is only handed on to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.unattach_pass

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import co.tallato.domain.repository.PassesRepository

import javax.inject.Inject

class GetUnattachedPassesUseCase @Inject constructor(
        val repository: PassesRepository,
        handler: ErrorHandler
) : UseCaseV2<Unit, UnAttachPassResponse>(handler) {

    override suspend fun execute(requestValues: Unit): Response<UnAttachPassResponse> {
        return repository.getUnattachedPasses()
    }
}
