/*
 * Holds the string parameters passed unchanged to the repository's password change.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCase

data class ChangePasswordRequestValues(var params: Map<String, String>) : UseCase.RequestValues
