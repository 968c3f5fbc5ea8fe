/*
 * A discount calculation is requested with a body and a deeplink JWT token, and the result arrives
 * as a Deferred BMResponse to be awaited.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.discount.DiscountCalculationRequest
import kotlinx.coroutines.Deferred

interface DiscountRepository : Repository {
    fun discountCalculation(discountCalculationRequest: DiscountCalculationRequest, deeplinkJWTToken: String): Deferred<BMResponse>
}
