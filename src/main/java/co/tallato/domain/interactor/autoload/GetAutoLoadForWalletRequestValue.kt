/*
 * Request value carrying the uuid of the wallet whose autoload is fetched.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase

data class GetAutoLoadForWalletRequestValue(

        /**
         * wallet uuid.
         */
        var walletUuid: String
) : UseCase.RequestValues
