/*
 * Deletes one fare medium's autoload by passing the fareMediaId of a
 * GetAutoLoadForFareMediumRequestValue to the manage repository; GetAutoloadForFareMediumUseCase
 * takes the same request type.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository
import javax.inject.Inject

class DeleteFareMediumAutoloadUseCase  @Inject constructor(
        private val repository: ManageRepository,
        errorHandler:ErrorHandler) : UseCaseV2<GetAutoLoadForFareMediumRequestValue, DeleteAutoload>(errorHandler) {

    /**
     * The expression body returns the repository's Response unchanged.
     */
    override suspend fun execute(requestValues: GetAutoLoadForFareMediumRequestValue): Response<DeleteAutoload> =
            repository.deleteAutoload(requestValues?.fareMediaId!!)
}
