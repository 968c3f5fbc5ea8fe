/*
 * Declares the remote discount operation: a calculation request plus a deeplink JWT token yields a
 * Deferred BMResponse for the caller to await.
 */
package co.tallato.data.discount.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.discount.DiscountCalculationRequest
import kotlinx.coroutines.Deferred

interface DiscountRemoteEntityStore :RemoteEntityStore{
    fun discountCalculation(discountCalculationRequest: DiscountCalculationRequest, deeplinkJWTToken: String) : Deferred<BMResponse>
}
