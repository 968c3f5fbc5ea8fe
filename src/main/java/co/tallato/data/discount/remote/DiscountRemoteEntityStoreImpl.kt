/*
 * Remote discount store that forwards discount calculations to the coroutine-based API client,
 * passing the Application and both API clients up to the OvertureRestApiStore base class.
 */
package co.tallato.data.discount.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.discount.DiscountCalculationRequest
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class DiscountRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), DiscountRemoteEntityStore {
    /**
     * A plain constructor parameter is out of scope inside a function body, so
     * coroutineOvertureApi here is the member inherited from the base class.
     */
    override fun discountCalculation(discountCalculationRequest: DiscountCalculationRequest, deeplinkJWTToken: String): Deferred<BMResponse> =
        coroutineOvertureApi.discountCalculation(discountCalculationRequest, deeplinkJWTToken)
}
