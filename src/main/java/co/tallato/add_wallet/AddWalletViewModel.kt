/*
 * Exposes wallet creation to the UI. It wraps the Wallet in a CreateWalletUseCaseValue and returns
 * the injected use case's LiveData of Result states.
 */
package co.tallato.add_wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.payments.CreateWalletUseCase
import co.tallato.domain.interactor.payments.CreateWalletUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sdk.model.payment_methods.Wallet

import javax.inject.Inject

class AddWalletViewModel @Inject constructor(private val addWalletUseCase: CreateWalletUseCase) :
    ViewModel() {

    fun addWallet(wallet: Wallet): LiveData<Result<Data>> =
        addWalletUseCase.getLiveData(CreateWalletUseCaseValue(wallet))
}
