/*
 * Applies a promo code through ProductRepository and emits only the OfferServe nested in the
 * response. The constructor hands the repository, both named schedulers and the application
 * unchanged to the base UseCase.
 */
package co.tallato.domain.interactor.product.order

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.order.OfferServe
import co.tallato.domain.repository.ProductRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class ApplyPromoCodeUseCase @Inject constructor(
    repository: ProductRepository,
    @param:Named("Thread")
    threadScheduler: Scheduler,
    @param:Named("PostExecution")
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<ApplyPromoCodeRequestValues, OfferServe, ProductRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {

  override fun buildObservable(requestValues: ApplyPromoCodeRequestValues?): Observable<OfferServe> {
    // A null requestValues is not rejected here: the safe call passes null on to applyPromoCode.
    // The map then drops the response envelope and keeps data.offerServe.
    return repository.applyPromoCode(requestValues?.applyPromoCode)
        .map { bmResponse -> bmResponse.data.offerServe }
  }

}
