/*
 * Gives the subscriptions screen two LiveData operations: loading subscriptions for a fare media
 * id, and cancelling one subscription by UUID with a JSON body. Each method wraps its arguments in
 * a use-case value object and returns the use case's LiveData directly. The view model keeps no
 * state of its own.
 */
package co.tallato.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCaseValue
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result

import com.google.gson.JsonObject

import javax.inject.Inject

class SubscriptionsViewModel @Inject constructor(private val subscriptionsUseCase: SubscriptionsUseCase,
                                                 private val cancelSubscriptionsUseCase: CancelSubscriptionsUseCase) : ViewModel() {

    /**
     * A null fareMediaId is passed through unchanged, for the use case to interpret.
     */
    fun getSubscriptions(fareMediaId: String?): LiveData<Result<Data>> {
        return subscriptionsUseCase.getLiveData(SubscriptionsUseCaseValue(fareMediaId))
    }

    /**
     * The JSON body is forwarded as given, alongside the UUID.
     */
    fun cancelSubscriptions(subscriptionUuid: String, jsonObject: JsonObject): LiveData<Result<Data>> {
        return cancelSubscriptionsUseCase.getLiveData(CancelSubscriptionsUseCaseValue(subscriptionUuid, jsonObject))
    }
}
