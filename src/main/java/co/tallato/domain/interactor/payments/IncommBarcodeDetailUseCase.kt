/*
 * Fetches barcode details for one Incomm item. The request value is a bare String passed unchanged
 * to the payments repository, and that Response is returned as is. The ErrorHandler is only handed
 * to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject

class IncommBarcodeDetailUseCase @Inject constructor(
        private val repository: PaymentsRepository,
        errorHandler: ErrorHandler) : UseCaseV2<String, IncommBarcodeDetail>(errorHandler) {

    override suspend fun execute(requestValues: String): Response<IncommBarcodeDetail> {
        return repository.getIncommBarcodeDetails(requestValues)
    }

}
