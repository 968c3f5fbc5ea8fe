/*
 * Logs in to the rewards service by passing the login request unchanged to the authentication
 * repository and returning its Response as it is. The error handler is given only to the UseCaseV2
 * base class, and this file does no error mapping itself.
 */
package co.tallato.domain.interactor.rewards

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.model.authentication.VelociaLoginData
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject

class VelociaLoginUseCase @Inject constructor(
        val authenticationRepository: AuthenticationRepository,
        bmErrorHandler: BmErrorHandler,
) : UseCaseV2<VelociaLoginRequest, VelociaLoginData>(bmErrorHandler) {
    override suspend fun execute(requestValues: VelociaLoginRequest): Response<VelociaLoginData> {
        return authenticationRepository.loginToVelocia(requestValues)
    }
}
