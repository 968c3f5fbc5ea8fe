/*
 * Loads the wallet load money configuration as an RxJava Observable of Data. It uses the
 * Observable-based UseCase base, which receives the repository, the named Thread and PostExecution
 * schedulers, and the Application.
 */
package co.tallato.domain.interactor.autoload

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Data
import co.tallato.domain.repository.PaymentsRepository
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.Scheduler

class GetWalletLoadMoneyConfigUseCase @Inject constructor(repository: PaymentsRepository, @Named("Thread") threadScheduler: Scheduler, @Named("PostExecution") postExecutionScheduler: Scheduler, application: Application)
    : UseCase<GetWalletLoadMoneyConfigUseCaseValues, Data, PaymentsRepository?>(repository, threadScheduler, postExecutionScheduler, application) {

    /**
     * The request values carry nothing and are never read.
     */
    override fun buildObservable(requestValues: GetWalletLoadMoneyConfigUseCaseValues): Observable<Data> = repository!!.getWalletLoadMoneyConfiguration()
}
