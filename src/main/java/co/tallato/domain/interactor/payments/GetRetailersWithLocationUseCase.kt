/*
 * Looks up retailer stores around a latitude and longitude for an order. It passes the
 * coordinates, radius and order UUID to the payments repository and returns that Response as is.
 * The ErrorHandler goes only to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject

class GetRetailersWithLocationUseCase @Inject constructor(private val repository: PaymentsRepository,
                                                          errorHandler: ErrorHandler) : UseCaseV2<GetRetailersWithLocationUseCaseValue, IncommStoreListResponse>(errorHandler) {

    override suspend fun execute(requestValues: GetRetailersWithLocationUseCaseValue): Response<IncommStoreListResponse> {
        // The first three arguments are all positional Doubles, so lattitude must stay before
        // logitude and both before radius.
        return repository.getIncommRetailerWithLocation(
                requestValues.lattitude,
                requestValues.logitude,
                requestValues.radius,
                requestValues.orderUuid)

    }

}
