/*
 * Sends the CreateOrder body from PurchaseRequestValues to ProductRepository.createOrder and emits
 * the response's Data. CardPurchaseUseCase then reads the order uuid from that Data.
 */
package co.tallato.domain.interactor.product.order

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Data
import co.tallato.domain.repository.ProductRepository
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.Scheduler

/**
 * Creates the order of a purchase, unpaid; its data carries the order uuid (and the iDEAL issuers).
 */
class CreateOrderUseCase @Inject constructor(
    repository: ProductRepository,
    @param:Named("Thread") threadScheduler: Scheduler,
    @param:Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<PurchaseRequestValues, Data, ProductRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    /**
     * The deep-link token may be null and is passed through as is. CardPurchaseUseCase calls
     * buildObservable directly, so this use case's schedulers don't apply there.
     */
    override fun buildObservable(requestValues: PurchaseRequestValues): Observable<Data> {
        return repository.createOrder(requestValues.createOrder, requestValues.deepLinkJwtToken)
            .map { bmResponse -> bmResponse.data }
    }
}
