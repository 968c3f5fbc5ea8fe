/*
 * Wraps the Wallet that CreateWalletUseCase sends to createWalletAsync.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.model.payment_methods.Wallet

class CreateWalletUseCaseValue(var wallet: Wallet) : UseCase.RequestValues
