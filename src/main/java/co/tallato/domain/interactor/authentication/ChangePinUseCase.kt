/*
 * Changes the PIN by forwarding a ChangePinRequest to AuthenticationRepository. UseCaseV2.invoke
 * turns the returned Response into Success or Failure and maps any thrown error through the
 * injected BmErrorHandler.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.ChangePinData
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject

class ChangePinUseCase @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<ChangePinRequest, ChangePinData>(errorHandler) {

    override suspend fun execute(requestValues: ChangePinRequest): Response<ChangePinData> {
        return authenticationRepository.changePin(requestValues)
    }

}
