/*
 * Chains the two calls of the new orders endpoint. CreateOrderUseCase's observable runs first, and
 * each Data it emits starts one MakePaymentUseCase call with that Data's order uuid and the
 * prebuilt makePayment body. The inner buildObservable methods are called directly, so only this
 * use case's schedulers apply to the whole chain.
 */
package co.tallato.domain.interactor.product.order.card

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.product.order.CreateOrderUseCase
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues
import co.tallato.domain.interactor.product.order.MakePaymentUseCase
import co.tallato.domain.interactor.product.order.PurchaseRequestValues
import co.tallato.domain.repository.ProductRepository
import co.tallato.sdk.network_impl.BMNetwork
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.Scheduler

/**
 * A purchase paid at once (stored card, PayPal, Google Pay, wallet): creates the order, then pays
 * it, and answers true once the payment went through.
 */
class CardPurchaseUseCase @Inject constructor(
    repository: ProductRepository,
    @param:Named("Thread") threadScheduler: Scheduler,
    @param:Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application,
    private val createOrderUseCase: CreateOrderUseCase,
    private val makePaymentUseCase: MakePaymentUseCase,
    private val bmNetwork: BMNetwork?
) : UseCase<PurchaseRequestValues, Boolean, ProductRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    /**
     * If creating the order fails, no payment is attempted and the error goes to the subscriber.
     * The payment's Data is replaced by true, so the caller learns only that the payment finished.
     * The same deep-link token goes to both calls.
     */
    override fun buildObservable(requestValues: PurchaseRequestValues): Observable<Boolean> {
        return createOrderUseCase.buildObservable(requestValues)
            .flatMap { data ->
                makePaymentUseCase.buildObservable(
                    MakePaymentRequestValues(data.orderUuid, requestValues.makePayment, requestValues.deepLinkJwtToken))
            }
            .map { true }
    }
}
