/*
 * Links an existing card. It sends the LinkExistingCard assembled in LinkExistingCardUseCaseValue
 * to ManageRepository.linkExistingCardsAsync and returns that Response of AddSmartCard without
 * change.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.repository.ManageRepository

import javax.inject.Inject

class LinkExistingCardUseCase @Inject constructor(val repository: ManageRepository, handler: ErrorHandler) : UseCaseV2<LinkExistingCardUseCaseValue, AddSmartCard>(handler) {
    /**
     * The card fields arrive already copied into the model, so no mapping happens here.
     */
    override suspend fun execute(requestValues: LinkExistingCardUseCaseValue): Response<AddSmartCard> {
        return repository.linkExistingCardsAsync(requestValues.linkExistingCard)
    }
}
