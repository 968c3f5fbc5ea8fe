/*
 * Passes the fragment's page request (page size, page number, sort field and order) to
 * OrderHistoryUseCase and returns the LiveData it produces; the view model holds no state of its
 * own.
 */
package co.tallato.purchase_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import javax.inject.Inject

class OrderHistoryViewModel @Inject constructor(private val orderHistoryUseCase: OrderHistoryUseCase) : ViewModel() {

    fun getOrders(perPage: Int, pageNo: Int, sortBy: String, order: String): LiveData<Result<Data>> {
        return orderHistoryUseCase.getLiveData(OrderHistoryUseCaseValue(perPage, pageNo, sortBy, order))
    }

}
