/*
 * Registers a new user by passing a parameter map unchanged to the authentication repository and
 * returning its Response; the ErrorHandler is handed to UseCaseV2.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject

/**
 * Use case to register a new user
 */
class RegisterNewUserUseCase @Inject constructor(
        val repository: AuthenticationRepository,
        val handler: ErrorHandler
) : UseCaseV2<RegisterNewUserUseCase.RegisterNewUserRequestValues, Any>(handler) {

    override suspend fun execute(requestValues: RegisterNewUserRequestValues): Response<Any> = repository.registerNewUser(requestValues.params)

    /**
     * Being inner, the request values can only be built from an existing use case instance.
     */
    inner class RegisterNewUserRequestValues(var params: Map<String, Any?>)

}
