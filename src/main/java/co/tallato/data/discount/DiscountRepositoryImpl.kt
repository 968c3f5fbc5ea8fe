/*
 * Implements the domain discount repository on top of the shared repository base class, which
 * receives the network manager and the remote and local discount stores. Discount calculations are
 * answered by the remote store alone.
 */
package co.tallato.data.discount

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.discount.local.DiscountLocalEntityStore
import co.tallato.data.discount.remote.DiscountRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.discount.DiscountCalculationRequest
import co.tallato.domain.repository.DiscountRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class DiscountRepositoryImpl @Inject constructor(
    networkManager: NetworkManager,
    @Remote remoteEntityStore: DiscountRemoteEntityStore,
    @Local localEntityStore: DiscountLocalEntityStore
) : RepositoryImpl<DiscountRemoteEntityStore, DiscountLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), DiscountRepository {

    override fun discountCalculation(discountCalculationRequest: DiscountCalculationRequest, deeplinkJWTToken: String): Deferred<BMResponse> {
        // The Deferred is returned without awaiting it, so the caller decides when to await it and
        // must handle any failure it carries.
        return remoteStore.discountCalculation(discountCalculationRequest, deeplinkJWTToken)
    }
}
