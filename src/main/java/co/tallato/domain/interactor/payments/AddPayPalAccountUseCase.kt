/*
 * Hands the caller's JsonObject to PaymentsRepository.addPayPalAccount and emits the Data that
 * comes back. RxUseCase supplies the scheduling, so the work runs on the thread scheduler and the
 * result arrives on the post-execution one.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Data
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

/**
 * Adds a PayPal account through the legacy endpoint: the request body carries the Braintree nonce.
 */
class AddPayPalAccountUseCase @Inject
constructor(repository: PaymentsRepository,
            @param:Named("Thread") threadScheduler: Scheduler,
            @param:Named("PostExecution") postExecutionScheduler: Scheduler,
            application: Application) : UseCase<AddPayPalAccountUseCaseValue,
        Data,
        PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    // The body is neither checked nor rebuilt here, so the repository receives exactly the fields
    // the caller put in the JsonObject.
    override fun buildObservable(requestValues: AddPayPalAccountUseCaseValue): Observable<Data> {
        return repository.addPayPalAccount(requestValues.jsonObject)
    }
}
