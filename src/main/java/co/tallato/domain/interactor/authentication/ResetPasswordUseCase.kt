/*
 * Resets a password by forwarding a string-to-string parameter map to the authentication
 * repository and returning its Response; the ErrorHandler is handed to UseCaseV2.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
        val repository: AuthenticationRepository,
        val handler: ErrorHandler
) : UseCaseV2<ResetPasswordUseCase.ResetPasswordRequestValues, Any>(handler) {

    /**
     * The map is passed as is; which keys it must contain is decided by the repository.
     */
    override suspend fun execute(requestValues: ResetPasswordRequestValues): Response<Any> = repository.resetPassword(requestValues.params)

    /**
     * Inner class, so it is built through a use case instance.
     */
    inner class ResetPasswordRequestValues(var params: Map<String, String>)

}
