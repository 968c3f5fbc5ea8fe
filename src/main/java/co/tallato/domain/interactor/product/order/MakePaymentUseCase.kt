/*
 * Sends a payment for an existing order to ProductRepository.makePayment and emits only the Data
 * of the response. The order uuid, payment body and deep-link token all come from
 * MakePaymentRequestValues unchanged.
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
 * Pays an order that CreateOrderUseCase created.
 */
class MakePaymentUseCase @Inject constructor(
    repository: ProductRepository,
    @param:Named("Thread") threadScheduler: Scheduler,
    @param:Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<MakePaymentRequestValues, Data, ProductRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun buildObservable(requestValues: MakePaymentRequestValues): Observable<Data> {
        // orderUuid is nullable and isn't checked here, so a null uuid from CreateOrderUseCase's
        // Data goes to the repository as null.
        return repository.makePayment(requestValues.orderUuid, requestValues.makePayment, requestValues.deepLinkJwtToken)
            .map { bmResponse -> bmResponse.data }
    }
}
