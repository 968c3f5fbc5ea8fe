package co.tallato.domain.interactor.product.order.ideal

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues
import co.tallato.domain.interactor.product.order.MakePaymentUseCase
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.domain.repository.ProductRepository
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.Scheduler

/**
 * Pays an order by a web method (iDEAL, DotPay, PayNearMe) or Incomm: the payment's answer names
 * the page that finishes it, with the data to post there, or the barcode that Incomm pays by.
 */
class GetPaymentUrlUseCase @Inject constructor(
    repository: ProductRepository,
    @param:Named("Thread") threadScheduler: Scheduler,
    @param:Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application,
    private val makePaymentUseCase: MakePaymentUseCase
) : UseCase<MakePaymentRequestValues, GetPaymentUrlUseCase.ReturnValue, ProductRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {

    class ReturnValue(
        @JvmField val url: String?,
        @JvmField val postData: String?,
        @JvmField val incommBarcodeDetail: IncommBarcodeDetail?
    )

    override fun buildObservable(requestValues: MakePaymentRequestValues): Observable<ReturnValue> {
        return makePaymentUseCase.buildObservable(requestValues).map { data ->
            val payment = data.payment.orEmpty()
            val barcode = payment["account_number"]?.let {
                IncommBarcodeDetail(it, payment["icon_url"] ?: "", payment["org_name"] ?: "")
            }
            ReturnValue(payment["url"], payment["post_data"], barcode)
        }
    }
}
