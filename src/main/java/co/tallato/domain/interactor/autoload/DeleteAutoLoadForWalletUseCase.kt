/*
 * Deletes a wallet's autoload by passing the wallet uuid from DeleteAutoLoadForWalletUseCaseValue
 * to the payments repository. The suspending call's Response goes straight back to the UseCaseV2
 * caller.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository
import javax.inject.Inject

/**
 * One time implementation of the Use Case using the Kotlin compatible Repository.
 *
 */
class DeleteAutoLoadForWalletUseCase @Inject constructor(
        private val repository: PaymentsRepository,
        errorHandler: ErrorHandler) : UseCaseV2<DeleteAutoLoadForWalletUseCaseValue, DeleteAutoload>(errorHandler) {

    override suspend fun execute(requestValues: DeleteAutoLoadForWalletUseCaseValue): Response<DeleteAutoload> {
        // The uuid is read from the request value and passed on unchanged.
        return repository.deleteAutoloadForWallet(requestValues?.walletUuid!!)
    }
}
