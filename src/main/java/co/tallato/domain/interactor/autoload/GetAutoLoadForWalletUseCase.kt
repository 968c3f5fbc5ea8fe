/*
 * Fetches a wallet's autoload as a WalletCalendarAutoload. The wallet uuid from
 * GetAutoLoadForWalletRequestValue goes to the payments repository, and the suspending call's
 * Response is returned unmodified to UseCaseV2.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.WalletCalendarAutoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository
import javax.inject.Inject

/**
 * One time implementation of the Use Case using the Kotlin compatible Repository.
 *
 */
class GetAutoLoadForWalletUseCase @Inject constructor(
        private val repository: PaymentsRepository,
        errorHandler: ErrorHandler) : UseCaseV2<GetAutoLoadForWalletRequestValue, WalletCalendarAutoload>(errorHandler) {

    override suspend fun execute(requestValues: GetAutoLoadForWalletRequestValue): Response<WalletCalendarAutoload> {
        // Only the uuid is taken from the request value.
        return repository.getAutoloadForWallet(requestValues?.walletUuid!!)
    }
}
