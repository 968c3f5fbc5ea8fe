/*
 * Sends the prebuilt CreateOrder body to ProductRepository.purchaseProducts and emits only the
 * data of the response. All of the body's content is fixed when PurchaseOrderRequestValues is
 * constructed.
 */
package co.tallato.domain.interactor.product

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Data
import co.tallato.domain.repository.ProductRepository
import co.tallato.sdk.network_impl.BMNetwork
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.Scheduler

/**
 * Buys the cart on the old orders endpoint: the order is created and paid in one call.
 */
class PurchaseOrderUseCase @Inject constructor(
    repository: ProductRepository,
    @param:Named("Thread") threadScheduler: Scheduler,
    @param:Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application,
    private val bmNetwork: BMNetwork?
) : UseCase<PurchaseOrderRequestValues, Data, ProductRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    /**
     * The empty HashMap adds no query parameters. The map keeps bmResponse.data and drops the rest
     * of the response.
     */
    override fun buildObservable(requestValues: PurchaseOrderRequestValues): Observable<Data> {
        return repository.purchaseProducts(requestValues.createOrder, HashMap())
            .map { bmResponse -> bmResponse.data }
    }
}
