/*
 * Passes the PayPal token from the request values to PaymentsRepository.deletePayPalAccount and
 * emits the resulting Data. RxUseCase applies the schedulers, so the call runs on the thread
 * scheduler and delivers on the post-execution one.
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
 * Removes the rider's PayPal account that the token names (the payment methods screen's remove).
 */
class DeletePayPalAccountUseCase @Inject
constructor(repository: PaymentsRepository,
            @param:Named("Thread") threadScheduler: Scheduler,
            @param:Named("PostExecution") postExecutionScheduler: Scheduler,
            application: Application) : UseCase<DeletePayPalAccountUseCaseValue,
        Data,
        PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    // The token reaches the repository unchanged, and requestValues must not be null, so execute,
    // which passes null, can't drive this use case.
    override fun buildObservable(requestValues: DeletePayPalAccountUseCaseValue): Observable<Data> {
        return repository.deletePayPalAccount(requestValues.payPalToken)
    }
}
