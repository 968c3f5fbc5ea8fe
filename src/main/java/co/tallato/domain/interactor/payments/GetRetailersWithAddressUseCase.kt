/*
 * Looks up retailer stores near a text address for an order. It passes the address, radius and
 * order UUID from the request value straight to the payments repository and returns that Response
 * unchanged. The ErrorHandler is only passed up to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject

class GetRetailersWithAddressUseCase @Inject constructor(
        private val repository: PaymentsRepository,
        errorHandler: ErrorHandler) : UseCaseV2<GetRetailersWithAddressUseCaseValue, IncommStoreListResponse>(errorHandler) {

    override suspend fun execute(requestValues: GetRetailersWithAddressUseCaseValue): Response<IncommStoreListResponse> {
        return repository.getIncommRetailerWithAddress(
                requestValues.address,
                requestValues.radius,
                requestValues.orderUuid)

    }

}
