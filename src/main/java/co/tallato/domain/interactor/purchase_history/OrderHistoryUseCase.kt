/*
 * Loads one page of order receipts from OrderHistoryRepository and delivers the result as
 * LiveData. getLiveData posts Loading and then starts a GlobalScope coroutine that awaits
 * getReceiptsAsync. From the reply it posts Failure with the response's error list or Success with
 * its data. A thrown exception posts a generic Failure. buildObservable only returns an empty
 * Observable.
 */
package co.tallato.domain.interactor.purchase_history

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.OrderHistoryRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class OrderHistoryUseCase @Inject constructor(
    repository: OrderHistoryRepository,
    @param:Named("Thread")
    threadScheduler: Scheduler,
    @param:Named("PostExecution")
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<OrderHistoryUseCaseValue, Data, OrderHistoryRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {
    override fun buildObservable(requestValues: OrderHistoryUseCaseValue): Observable<Data> {
        return Observable.empty()
    }

    override fun getLiveData(requestValue: OrderHistoryUseCaseValue): LiveData<Result<Data>> {
        val liveData = MediatorLiveData<Result<Data>>()
        // Posted at once so observers can show progress before the request starts.
        liveData.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                // Arguments follow the constructor order of OrderHistoryUseCaseValue: perPage,
                // pageNo, sortBy, order.
                repository.getReceiptsAsync(
                    requestValue.perPage,
                    requestValue.pageNo,
                    requestValue.sortBy,
                    requestValue.order
                ).await().also {
                    // A single postValue carries either outcome, chosen by hasErrors on the
                    // awaited response.
                    liveData.postValue(
                        if (hasErrors(it)) {
                            Result.Failure(getErrorList(it))
                        } else {
                            Result.Success(it.data)
                        }
                    )
                }
            }catch (e: Exception){
                Timber.e(e.message)
                // Errors such as a failed await end as a one-item Failure list, so the Loading
                // state is always followed by a result.
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))

            }
        }
        return liveData
    }
}
