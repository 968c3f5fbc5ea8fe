/*
 * Builds the VirtualCard that CreateVirtualCardUseCase sends by copying id and nickname into it.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.manage.VirtualCard

class VirtualCardUseCaseValue(id : String?,nickname : String?) : UseCase.RequestValues {
    var virtualCard : VirtualCard = VirtualCard()
    init {
        // The parameter names differ from the properties, so the bare property names inside run
        // need no this.
        virtualCard.run {
            faremediaId = id
            faremediaNickname = nickname
        }
    }
}
