package co.tallato.domain.interactor.authentication

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.AuthenticationRepository
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.Scheduler

/**
 * Redeems a voucher code: the fields of the voucher form go to the server as they were entered.
 */
class SubmitVoucherCode @Inject constructor(
    repository: AuthenticationRepository,
    @param:Named("Thread") threadScheduler: Scheduler,
    @param:Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<Map<String, String>, BMResponse, AuthenticationRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun buildObservable(requestValues: Map<String, String>): Observable<BMResponse> {
        return repository.submitVoucherCode(requestValues)
    }
}
