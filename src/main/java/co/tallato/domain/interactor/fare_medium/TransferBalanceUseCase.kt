/*
 * Transfers balance between fare media. execute sends the TransferBalanceRequestData unchanged to
 * FareMediumRepository.transferBalance and returns its Response<Unit>, with no checks on the
 * amount or the identifiers here.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject

class TransferBalanceUseCase @Inject constructor(
        private val fareMediumRepository: FareMediumRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<TransferBalanceRequestData, Unit>(errorHandler) {

    override suspend fun execute(requestValues: TransferBalanceRequestData): Response<Unit> =
            fareMediumRepository.transferBalance(requestValues)
}
