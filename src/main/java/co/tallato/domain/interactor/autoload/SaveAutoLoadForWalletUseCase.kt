/*
 * Creates a wallet autoload by sending the CreateWalletAutoload from
 * SetAutoLoadForWalletUseCaseValue to the payments repository. UpdateAutoLoadForWalletUseCase
 * sends the same kind of object to a different repository method.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository
import javax.inject.Inject

/**
 * One time implementation of the Use Case using the Kotlin compatible Repository.
 *
 */
class SaveAutoLoadForWalletUseCase @Inject constructor(
        private val repository: PaymentsRepository,
        errorHandler: ErrorHandler) : UseCaseV2<SetAutoLoadForWalletUseCaseValue, Autoload>(errorHandler) {

    override suspend fun execute(requestValues: SetAutoLoadForWalletUseCaseValue): Response<Autoload> {
        // The repository's Response of Autoload is returned unchanged.
        return repository.setAutoloadForWallet(requestValues?.createWalletAutoload!!)
    }
}
