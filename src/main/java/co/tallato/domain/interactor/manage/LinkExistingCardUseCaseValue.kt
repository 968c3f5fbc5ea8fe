/*
 * Copies a card number, nickname and security code into the LinkExistingCard that
 * LinkExistingCardUseCase sends.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.manage.LinkExistingCard

class LinkExistingCardUseCaseValue(cardNumber : String?,cardNickName : String?,securityCode : String?) : UseCase.RequestValues {
    var linkExistingCard : LinkExistingCard = LinkExistingCard()
    init {
        // Inside run, a bare name resolves to the constructor parameter, so this. is needed where
        // a parameter and a property share a name. The model's cardNickname differs in case from
        // cardNickName, so that property needs no this.
        linkExistingCard.run {
            this.cardNumber = cardNumber
            cardNickname = cardNickName
            this.securityCode = securityCode
        }
    }
}
