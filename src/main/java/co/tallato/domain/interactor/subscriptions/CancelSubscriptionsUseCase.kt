/*
 * Cancels one subscription and reports progress through LiveData rather than Rx. getLiveData posts
 * Loading, then runs the repository call in a coroutine. It maps the reply to Success or Failure
 * using the error helpers inherited from UseCase.
 */
package co.tallato.domain.interactor.subscriptions

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.SubscriptionsRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class CancelSubscriptionsUseCase @Inject constructor(
    repository: SubscriptionsRepository,
    @Named("Thread") threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<CancelSubscriptionsUseCaseValue, Data, SubscriptionsRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {
    /**
     * The LiveData is returned at once, before the coroutine finishes. Because every update goes
     * through postValue, an observer may see only the last value if Loading and the result arrive
     * close together.
     */
    override fun getLiveData(requestValues: CancelSubscriptionsUseCaseValue): LiveData<Result<Data>> {
        val liveData = MediatorLiveData<Result<Data>>()
        liveData.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                // Both the subscription UUID and the JSON body go to the repository unchanged;
                // await suspends until the reply arrives.
                val response = repository.cancelSubscriptions(
                    requestValues.subscriptionUuid,
                    requestValues.jsonObject
                ).await()

                if (hasErrors(response)) {
                    val errorList = getErrorList(response)
                    liveData.postValue(Result.Failure(errorList))
                    // Ends the coroutine here so a Success is never posted after the Failure.
                    return@launch
                }
                liveData.postValue(Result.Success(response.data))
            } catch (error: Exception) {
                // Any exception from the call or await ends up here, so the observer always
                // receives a terminal Failure instead of waiting on Loading.
                Timber.e(error.message)
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return liveData
    }

    /**
     * Returns an Rx stream that completes without emitting anything.
     */
    override fun buildObservable(requestValues: CancelSubscriptionsUseCaseValue): Observable<Data> {
        return Observable.empty<Data>()
    }

}
