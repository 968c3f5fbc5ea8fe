/*
 * Asks for a pass to be sent to an email address: it wraps the pass id and address in a
 * SendPassUseCaseValue and returns the use case's LiveData of results for the caller to observe.
 */
package co.tallato.use_tickets.send_ticket_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.product.send_pass.SendPassUseCase
import co.tallato.domain.interactor.product.send_pass.SendPassUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result

import javax.inject.Inject

class SendPassViewModel @Inject constructor(private val sendPassUseCase: SendPassUseCase) : ViewModel() {
    fun sendPass(passUuid: String, receiverEmail: String): LiveData<Result<Data>> {
        return sendPassUseCase.getLiveData(SendPassUseCaseValue(passUuid, receiverEmail))
    }
}
