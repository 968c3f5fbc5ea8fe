/*
 * Mutable paging and sorting parameters for OrderHistoryUseCase's receipts request.
 */
package co.tallato.domain.interactor.purchase_history

import co.tallato.domain.interactor.UseCase

class OrderHistoryUseCaseValue(
    var perPage: Int,
    var pageNo: Int,
    var sortBy: String,
    var order: String
) : UseCase.RequestValues
