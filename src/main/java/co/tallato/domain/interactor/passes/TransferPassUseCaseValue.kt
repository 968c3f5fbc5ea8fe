/*
 * Holds the pass UUID and destination for one pass transfer.
 */
package co.tallato.domain.interactor.passes

import co.tallato.domain.interactor.UseCase

class TransferPassUseCaseValue(val passUuid: String,
                               val destination: String)
    : UseCase.RequestValues
