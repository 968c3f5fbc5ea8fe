/*
 * Fetches the autoload configuration through the payments repository as a suspending use case. It
 * takes no input, and the repository's Response goes straight back to UseCaseV2, which was given
 * the error handler.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository
import javax.inject.Inject

class AutoLoadConfigurationUseCase @Inject constructor(
        private val repository: PaymentsRepository,
        errorHandler: ErrorHandler
): UseCaseV2<UseCase.EmptyRequestValues, LoadConfig>(errorHandler){

    override suspend fun execute(requestValues: UseCase.EmptyRequestValues): Response<LoadConfig> {
        return repository.getAutoLoadConfiguration()
    }

}
