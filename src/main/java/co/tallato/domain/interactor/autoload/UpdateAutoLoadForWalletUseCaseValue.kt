/*
 * Request value wrapping the CreateWalletAutoload dto used by UpdateAutoLoadForWalletUseCase; it
 * has the same shape as SetAutoLoadForWalletUseCaseValue but is a separate type.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.payments.CreateWalletAutoload

data class UpdateAutoLoadForWalletUseCaseValue(
        /**
         * Create Wallet Autoload dto
         */
        internal var createWalletAutoload: CreateWalletAutoload
) : UseCase.RequestValues
