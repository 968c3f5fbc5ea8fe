/*
 * Request value carrying the uuid of the wallet whose autoload is deleted.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase

data class DeleteAutoLoadForWalletUseCaseValue(

        /**
         * wallet uuid.
         */
        var walletUuid: String
) : UseCase.RequestValues
