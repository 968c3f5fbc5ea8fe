/*
 * Loads one page of transactions for a fare medium. It forwards fareMediaId and pageIndex from
 * TransactionRequestValues to ManageRepository.getTransactionsAsync and returns its Response
 * unchanged.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.TransactionsResponse
import co.tallato.domain.repository.ManageRepository

import javax.inject.Inject

class TransactionsUseCase @Inject constructor(val repository: ManageRepository, handler : ErrorHandler) : UseCaseV2<TransactionRequestValues, TransactionsResponse>(handler) {

    /**
     * The page range is not checked here, so any pageIndex, including a negative one, reaches the
     * repository.
     */
    override suspend fun execute(requestValues: TransactionRequestValues): Response<TransactionsResponse> {
        return repository.getTransactionsAsync(requestValues.fareMediaId, requestValues.pageIndex)
    }
}
