/*
 * Fetches fare-capping data through a suspending UseCaseV2 that takes no input and returns the
 * Response from FareCappingRepository.getFareCapping unchanged. errorHandler is only forwarded to
 * the base class.
 */
package co.tallato.domain.interactor.fare_capping

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareCappingRepository

import javax.inject.Inject

class GetFareCappingUseCase @Inject constructor(
        private val repository: FareCappingRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<Unit, FareCappingResponse>(errorHandler) {

    override suspend fun execute(requestValues: Unit): Response<FareCappingResponse> =
            repository.getFareCapping()
}
