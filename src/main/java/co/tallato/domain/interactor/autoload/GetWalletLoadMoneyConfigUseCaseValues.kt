/*
 * Empty request value for GetWalletLoadMoneyConfigUseCase; it holds no fields.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase

class GetWalletLoadMoneyConfigUseCaseValues//No - op
    : UseCase.RequestValues
