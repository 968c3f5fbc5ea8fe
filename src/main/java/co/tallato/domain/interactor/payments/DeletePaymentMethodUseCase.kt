/*
 * Deletes a payment method, identified by its UUID string, through the payments repository and
 * exposes the call only as an Rx stream of the raw BMResponse. There is no LiveData override here,
 * so whatever the UseCase base does for getLiveData applies.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class DeletePaymentMethodUseCase @Inject
constructor(repository: PaymentsRepository,
            @param:Named("Thread") threadScheduler: Scheduler,
            @param:Named("PostExecution") postExecutionScheduler: Scheduler,
            application: Application) : UseCase<DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue,
        BMResponse,
        PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun buildObservable(requestValues: DeletePaymentMethodUseCaseValue): Observable<BMResponse> {
        // The repository's observable is returned without mapping, so callers check the BMResponse
        // themselves.
        return repository.deletePaymentMethod(requestValues.paymentUUID)
    }

    class DeletePaymentMethodUseCaseValue(val paymentUUID: String) : UseCase.RequestValues
}
