/*
 * Asks the authentication repository to send the verification email again and returns its
 * Response; it takes Unit because the call needs no input, and the ErrorHandler goes to UseCaseV2.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject

/**
 * Use case to resend the verification email
 */
class ResendVerificationEmailUseCase @Inject constructor(
        val repository: AuthenticationRepository,
        val handler: ErrorHandler
) : UseCaseV2<Unit, Any>(handler) {

    override suspend fun execute(requestValues:Unit): Response<Any> = repository.resentVerificationEmail()

}
