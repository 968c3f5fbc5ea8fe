/*
 * Holds the pass UUID and receiver email that SendPassUseCase sends.
 */
package co.tallato.domain.interactor.product.send_pass

import co.tallato.domain.interactor.UseCase

data class SendPassUseCaseValue(val passUuid: String, val receiverEmail: String) : UseCase.RequestValues
