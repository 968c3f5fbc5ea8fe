/*
 * Reads the auto-load configuration through a suspending UseCaseV2 that takes no input. execute
 * forwards to FareMediumRepository.getAutoLoadConfig and returns its Response<LoadConfig> as is,
 * and errorHandler goes only to the base class.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject

class GetAutoLoadConfigUseCase @Inject constructor(
        private val fareMediumRepository: FareMediumRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<Unit, LoadConfig>(errorHandler) {

    override suspend fun execute(requestValues: Unit): Response<LoadConfig> =
            fareMediumRepository.getAutoLoadConfig()

}
