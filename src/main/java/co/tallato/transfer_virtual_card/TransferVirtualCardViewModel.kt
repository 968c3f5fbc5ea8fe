/*
 * Gives the transfer screen two use-case calls as LiveData: loading all virtual cards and
 * transferring one card by its id. Each method returns the LiveData its use case builds, so the
 * caller observes a Result instead of getting the value directly.
 */
package co.tallato.transfer_virtual_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues
import co.tallato.domain.interactor.fare_medium.GetAllVirtualCardsUseCase
import co.tallato.domain.interactor.fare_medium.TransferVirtualCardUseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import javax.inject.Inject

class TransferVirtualCardViewModel @Inject constructor(
  private val getAllVirtualCardsUseCase: GetAllVirtualCardsUseCase,
  private val transferVirtualCardUseCase: TransferVirtualCardUseCase
) : ViewModel() {

  fun getVirtualCards(): LiveData<Result<List<FareMedium>>> {
    return getAllVirtualCardsUseCase.getLiveData(null)
  }

  fun transferVirtualCard(
    fareMediumId: String
  ): LiveData<Result<Boolean>> {
    // The request values carry only the fare medium id given by the caller.
    return transferVirtualCardUseCase.getLiveData(
        FareMediumRequestValues(
            fareMediumId = fareMediumId
        ))
  }
}
