/*
 * Request value wrapping the CreateWalletAutoload dto that SaveAutoLoadForWalletUseCase sends; the
 * property is internal to the module.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.payments.CreateWalletAutoload

data class SetAutoLoadForWalletUseCaseValue(
        /**
         * Create Wallet Autoload dto
         */
        internal var createWalletAutoload: CreateWalletAutoload
) : UseCase.RequestValues
