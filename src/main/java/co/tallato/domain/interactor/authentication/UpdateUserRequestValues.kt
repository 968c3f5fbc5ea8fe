/*
 * Holds the string-to-string field map that UpdateUser sends to the repository.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCase

class UpdateUserRequestValues(var params: Map<String, String>) : UseCase.RequestValues
