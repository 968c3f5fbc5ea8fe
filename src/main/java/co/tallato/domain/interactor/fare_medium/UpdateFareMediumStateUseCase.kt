/*
 * Changes a fare medium's state. execute forwards the id and the integer newState to
 * FareMediumRepository.updateFareMediumState and returns its Response<Any> unchanged.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject

class UpdateFareMediumStateUseCase @Inject constructor(
        val repository: FareMediumRepository,
        val handler: ErrorHandler) : UseCaseV2<UpdateFareMediumStateUseCase.UpdateFareMediumRequestValue, Any>(handler) {

    override suspend fun execute(requestValues: UpdateFareMediumRequestValue): Response<Any> {
        return repository.updateFareMediumState(requestValues.fareMediumId, requestValues.newState)
    }

    /**
     * Declared inner, so each request value must be created from an existing
     * UpdateFareMediumStateUseCase instance. newState is passed on without any range check.
     */
    inner class UpdateFareMediumRequestValue internal constructor(val fareMediumId: String,
                                                                  val newState: Int) {
    }
}
