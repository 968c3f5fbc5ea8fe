/*
 * Updates a wallet's autoload by sending the CreateWalletAutoload held in
 * UpdateAutoLoadForWalletUseCaseValue to the payments repository's update method. The suspending
 * call's Response of Autoload is returned to UseCaseV2 as is.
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
class UpdateAutoLoadForWalletUseCase @Inject constructor(
        private val repository: PaymentsRepository,
        errorHandler: ErrorHandler) : UseCaseV2<UpdateAutoLoadForWalletUseCaseValue, Autoload>(errorHandler) {

    override suspend fun execute(requestValues: UpdateAutoLoadForWalletUseCaseValue): Response<Autoload> {
        // Only the dto is read from the request value.
        return repository.updateAutoloadForWallet(requestValues?.createWalletAutoload!!)
    }
}
