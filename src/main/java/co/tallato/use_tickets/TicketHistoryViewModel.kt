/*
 * Wraps each call's arguments in a use-case value object and returns that use case's LiveData of
 * Result<Data>, so callers observe results rather than receive them directly; no state is held
 * beyond the two injected use cases.
 */
package co.tallato.use_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCaseValue
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCase
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result

import javax.inject.Inject

class TicketHistoryViewModel @Inject constructor(private val orderHistoryUseCase: TicketHistoryUseCase, private  val resendReceiptUseCase:ResendReceiptUseCase) : ViewModel() {


    /**
     * The perPage, status and nullable nextPageURL values pass to the history use case unchanged.
     */
    fun getTicketHistory(perPage: Int, status: String, nextPageURL: String?): LiveData<Result<Data>> {
        return orderHistoryUseCase.getLiveData(TicketHistoryUseCaseValue(perPage = perPage, status = status, nextPageURL = nextPageURL))
    }


    fun resendReceipt(orderUUID: String): LiveData<Result<Data>> {
        // The !! operator throws NullPointerException if the use case returns null instead of
        // LiveData.
        return resendReceiptUseCase.getLiveData(ResendReceiptUseCaseValue(orderUUID = orderUUID))!!
    }
}
