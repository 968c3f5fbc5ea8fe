/*
 * Turns the product repository's PayPal token call into a use case whose result is the token
 * string alone, passing both injected schedulers and the application on to the UseCase base.
 */
package co.tallato.domain.interactor.product.order.paypal

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue
import co.tallato.domain.repository.ProductRepository
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.Scheduler

/**
 * The Braintree client token that PayPal checkout starts with.
 */
class GetPayPalTokenUseCase @Inject constructor(
    repository: ProductRepository,
    @param:Named("Thread") threadScheduler: Scheduler,
    @param:Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<GetPayPalTokenRequestValue, String, ProductRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun buildObservable(requestValues: GetPayPalTokenRequestValue): Observable<String> {
        // Keeps only the token from the response's data; the rest of the response goes no further.
        return repository.payPalToken.map { bmResponse -> bmResponse.data.brainTreeClientToken }
    }
}
