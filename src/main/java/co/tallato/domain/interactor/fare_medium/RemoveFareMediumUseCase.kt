/*
 * Removes one fare medium by id. execute passes the request's fareMediumId to
 * FareMediumRepository.removeFareMedium and returns its Response<Any> unchanged.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject

class RemoveFareMediumUseCase @Inject constructor(
        val repository: FareMediumRepository,
        val handler: ErrorHandler) : UseCaseV2<RemoveFareMediumUseCase.RemoveFareMediumRequestValue, Any>(handler) {

    override suspend fun execute(requestValues: RemoveFareMediumRequestValue): Response<Any> {
        return repository.removeFareMedium(requestValues.fareMediumId)
    }

    /**
     * The internal constructor means only code in this module can create request values. The id is
     * forwarded as given, with no checks.
     */
    class RemoveFareMediumRequestValue internal constructor(val fareMediumId: String) {

    }
}
