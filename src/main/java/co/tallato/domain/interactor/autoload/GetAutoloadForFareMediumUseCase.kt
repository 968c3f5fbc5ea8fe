/*
 * Fetches one fare medium's autoload from the manage repository, keyed by the fareMediaId in
 * GetAutoLoadForFareMediumRequestValue, the same request type that DeleteFareMediumAutoloadUseCase
 * takes.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.FareMediumAutoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository
import javax.inject.Inject

class GetAutoloadForFareMediumUseCase @Inject constructor(
        private val repository: ManageRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<GetAutoLoadForFareMediumRequestValue, FareMediumAutoload>(errorHandler) {

    override suspend fun execute(requestValues: GetAutoLoadForFareMediumRequestValue): Response<FareMediumAutoload> {
        // The repository's Response of FareMediumAutoload is returned without change.
        return repository.getAutoload(requestValues?.fareMediaId!!)
    }
}
