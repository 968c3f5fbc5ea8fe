/*
 * Fetches an OAuth token by passing the sign-in parameter map straight to
 * AuthenticationRepository.getOauthToken. UseCaseV2.invoke wraps the Response as Success or
 * Failure and maps exceptions through the injected ErrorHandler.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.SignInResponse
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject

class GetOAuthTokenUseCase @Inject constructor(
    val repository: AuthenticationRepository,
    val handler: ErrorHandler
) : UseCaseV2<GetOAuthTokenUseCase.SignInRequestValues, SignInResponse>(handler) {

    /**
     * This nested request type also implements the older UseCase.RequestValues interface.
     */
    class SignInRequestValues(var params: Map<String, String>) : UseCase.RequestValues

    override suspend fun execute(requestValues: SignInRequestValues): Response<SignInResponse> {
        return repository.getOauthToken(requestValues.params)
    }
}
