/*
 * Updates a fare medium's autoload by handing the request's postAutoload to ManageRepository and
 * returning its Response.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository

import javax.inject.Inject

/**
 * Use case for updating autoload.
 */
class UpdateFareMediumAutoloadUseCase @Inject constructor(
    private val repository: ManageRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<FareMediaAutoloadRequestValues, Autoload>(errorHandler) {
    override suspend fun execute(requestValues: FareMediaAutoloadRequestValues): Response<Autoload> {
        // No mapping or validation happens here, so the repository's Response, success or error,
        // reaches the caller unchanged.
        return repository.updateAutoload(requestValues.postAutoload)
    }
}
