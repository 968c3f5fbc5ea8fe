/*
 * Fetches one page of ticket history on a coroutine and reports loading, success or failure
 * through LiveData; the Rx path gives no data. getLiveData returns a MediatorLiveData at once with
 * Loading posted. The coroutine later posts Success with the response data, Failure with the error
 * list from the base class helpers, or a one-item error list if the call throws. Each call starts
 * a new fetch and returns a new LiveData, so callers must observe the returned instance.
 */
package co.tallato.domain.interactor.ticket_history

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.TicketHistoryRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class TicketHistoryUseCase @Inject constructor(
    repository: TicketHistoryRepository,
    @Named("Thread")
    threadScheduler: Scheduler,
    @Named("PostExecution")
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<TicketHistoryUseCaseValue, Data, TicketHistoryRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    /**
     * Build observable to get [Observable<Data>]
     * @param requestValues object
     * @return [Observable<Data>]
     */
    override fun buildObservable(requestValues: TicketHistoryUseCaseValue): Observable<Data> {
        // Completes at once without emitting, so an Rx subscriber receives no ticket history; the
        // data comes from getLiveData.
        return Observable.empty()
    }

    override fun getLiveData(requestValue: TicketHistoryUseCaseValue): LiveData<Result<Data>> {
        val resultData = MediatorLiveData<Result<Data>>()
        // postValue queues the state for the main thread, so this method can be called from any
        // thread.
        resultData.postValue(Result.Loading(null))
        // GlobalScope is not tied to any lifecycle, so the request runs to the end and posts its
        // result even if no one observes anymore.
        GlobalScope.launch {
            try {
                val async = repository.getTicketHistoryAsync(requestValue.perPage, requestValue.status, requestValue.nextPageURL)
                val response = async.await()

                // hasErrors and getErrorList come from the UseCase base; a response with errors
                // becomes Failure even if it carries data.
                if (hasErrors(response))
                    resultData.postValue(Result.Failure(getErrorList(response)))
                else
                    resultData.postValue(Result.Success(response.data))

            } catch (exception: Throwable) {
                // Every Throwable, cancellation included, is logged and turned into Failure, so
                // observers always leave the Loading state.
                Timber.e(exception.message)
                resultData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return resultData
    }
}
